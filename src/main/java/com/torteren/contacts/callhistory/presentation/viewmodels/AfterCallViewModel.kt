/*
 * Background lookups and number blocking for CallContact and DataContact. Each method starts a new
 * Thread and hands its result to a LiveData through postValue. Observers therefore receive the
 * result on the main thread, while the DAO and blocking calls stay off it.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.dao.ContactDAO
import com.torteren.contacts.callhistory.presentation.forCallerScreen.data.CallContact
import com.torteren.contacts.callhistory.presentation.util.addBlockedNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AfterCallViewModel @Inject constructor(private val contactDAO: ContactDAO) : ViewModel() {

    private val _stateOfCallContact = MutableLiveData<List<DataContact>>()
    val stateOfCallContact = _stateOfCallContact

    private val _stateOfBlockNumber = MutableLiveData<Boolean>()
    val stateOfBlockNumber = _stateOfBlockNumber

    fun deleteContact(context: Context, contact: CallContact) {
        Thread {
            // Posts whatever getContactWithSimpleId returns for the contact id converted to a
            // string.
            val data = contactDAO.getContactWithSimpleId(contact.contactId.toString())
            _stateOfCallContact.postValue(data)
        }.start()
    }

    fun blockNumber(context: Context, dataBlockedNumber: DataContact) {
        Thread {
            // Each number gets its own postValue. LiveData delivers only the latest value when
            // several posts arrive before the main thread runs, so observers may see only the last
            // number's result. An empty number list posts nothing.
            dataBlockedNumber.contactNumber.forEach {
                _stateOfBlockNumber.postValue(
                    context.addBlockedNumber(it.normalizedNumber)
                )
            }
        }.start()
    }

    fun blockNumber(context: Context, dataBlockedNumber: String) {
        Thread {
            // Posts the Boolean that addBlockedNumber returns for this single number.
            _stateOfBlockNumber.postValue(context.addBlockedNumber(dataBlockedNumber))
        }.start()
    }
}
