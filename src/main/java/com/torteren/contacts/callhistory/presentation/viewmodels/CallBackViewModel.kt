/*
 * Contact lookups, number blocking and contact lookup-URI building. Except for
 * getLookupUriFromContactId, each method runs on a new Thread and reports through a LiveData with
 * postValue. getLookupUriFromContactId runs synchronously on the caller's thread and returns its
 * result directly.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.dao.ContactDAO
import com.torteren.contacts.callhistory.presentation.forCallerScreen.data.CallContact
import com.torteren.contacts.callhistory.presentation.util.addBlockedNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CallBackViewModel @Inject constructor(private val contactDAO: ContactDAO) : ViewModel() {

    private val _stateOfCallContact = MutableLiveData<List<DataContact>>()
    val stateOfCallContact = _stateOfCallContact

    private val _stateOfBlockNumber = MutableLiveData<Boolean>()
    val stateOfBlockNumber = _stateOfBlockNumber

    fun deleteContact(context: Context, contact: CallContact) {
        Thread {
            val data = contactDAO.getContactWithSimpleId(contact.contactId.toString())
            _stateOfCallContact.postValue(data)
        }.start()
    }

    /**
     * Does the same as the CallContact overload, but takes the id already as a string.
     */
    fun deleteContact(contactId: String) {
        Thread {
            val data = contactDAO.getContactWithSimpleId(contactId)
            _stateOfCallContact.postValue(data)
        }.start()
    }

    fun blockNumber(context: Context, dataBlockedNumber: DataContact) {
        Thread {
            // Each number posts separately, so observers may see only the final result. An empty
            // list posts nothing.
            dataBlockedNumber.contactNumber.forEach {
                _stateOfBlockNumber.postValue(
                    context.addBlockedNumber(it.normalizedNumber)
                )
            }
        }.start()
    }

    fun blockNumber(context: Context, dataBlockedNumber: String) {
        Thread {
            _stateOfBlockNumber.postValue(context.addBlockedNumber(dataBlockedNumber))
        }.start()
    }

    /**
     * This queries the contacts provider on the calling thread, so calling it from the main thread
     * blocks that thread.
     */
    fun getLookupUriFromContactId(contentResolver: ContentResolver, contactId: String): String? {
        val cursor = contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts.LOOKUP_KEY),
            ContactsContract.Contacts._ID + " = ?",
            arrayOf(contactId),
            null
        )

        // The result is null when the query returns no cursor or no row matches the id. use closes
        // the cursor in both cases.
        val lookupKey = cursor?.use {
            if (it.moveToFirst()) {
                // LOOKUP_KEY is the only column in the projection, so it is always present in the
                // cursor.
                val lookupKeyIndex = it.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)
                it.getString(lookupKeyIndex)
            } else {
                null
            }
        }

        return lookupKey?.let {
            ContactsContract.Contacts.CONTENT_LOOKUP_URI.toString() + "/" + it
        }
    }


}
