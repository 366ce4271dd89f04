/*
 * Favorite toggling, sharing, updating and deleting for a single DataContact. Each method runs on
 * a new Thread. Except shareContact, which reports nothing, each posts its outcome to a LiveData
 * that observers read on the main thread.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.dao.ContactDAO
import com.torteren.contacts.callhistory.domain.forContact.DeleteContactsUseCase
import com.torteren.contacts.callhistory.domain.forContact.ShareContactUseCase
import com.torteren.contacts.callhistory.domain.forContact.UpdateFavoriteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContactDetailsViewModel @Inject constructor(private val contactDAO: ContactDAO) : ViewModel() {

    private val _stateOfFavoriteUnFavorite = MutableLiveData<Boolean>()
    val stateOfFavoriteUnFavorite = _stateOfFavoriteUnFavorite

    private val _stateOfDeleteContact = MutableLiveData<Boolean>()
    val stateOfDeleteContact = _stateOfDeleteContact

    private val _stateOfUpdateContact = MutableLiveData<Int>()
    val stateOfUpdateContact = _stateOfUpdateContact

    fun shareContact(context: Context, contact: DataContact) {
        Thread {
            // The single contact is wrapped in a list to match what ShareContactUseCase accepts.
            // No result is posted.
            ShareContactUseCase(context, mutableListOf(contact))
        }.start()
    }

    fun updateFavorite(context: Context, contacts: List<DataContact>, isStarred: Int) {
        Thread {
            UpdateFavoriteUseCase(context, contacts, isStarred)
            // true is posted once UpdateFavoriteUseCase returns, without checking any result from
            // it.
            _stateOfFavoriteUnFavorite.postValue(true)
        }.start()
    }

    fun updateContact(contact: DataContact) {
        Thread {
            // Posts the Int that updateContact returns.
            _stateOfUpdateContact.postValue(contactDAO.updateContact(contact))
        }.start()
    }

    fun deleteContact(context: Context, contact: DataContact) {
        Thread {
            // The use case runs first. The DAO delete by contactId is then called inside the log
            // message, so removing that log line also removes the DAO call. Only the use case's
            // result is posted.
            val delete = DeleteContactsUseCase(context, mutableListOf(contact))
            Log.d("_MainActivity", "deleteContact :: ${contactDAO.deleteContactByRawId(contact.contactId)}")
            _stateOfDeleteContact.postValue(delete)
        }.start()
    }
}
