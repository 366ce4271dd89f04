/*
 * Reads, adds and removes blocked phone numbers through the Context helper functions and publishes
 * each outcome to a LiveData. Every call starts its own thread, so the helpers never run on the
 * main thread, and the Context is used only inside that thread and never stored in a field.
 * Blocking from a contact and blocking from call history both report on the same Boolean stream.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torteren.contacts.callhistory.data.forBlock.DataBlockedNumber
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.presentation.util.addBlockedNumber
import com.torteren.contacts.callhistory.presentation.util.deleteBlockedNumber
import com.torteren.contacts.callhistory.presentation.util.getBlockedNumbers

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BlockContactViewModel @Inject constructor() : ViewModel() {

    /**
     * Receives the ArrayList from getBlockedNumbers as is.
     */
    private val _stateOfBlockContacts = MutableLiveData<ArrayList<DataBlockedNumber>>()
    val stateOfBlockContacts: MutableLiveData<ArrayList<DataBlockedNumber>>
        get() = _stateOfBlockContacts

    private val _stateOfBlockNumber = MutableLiveData<Boolean>()
    val stateOfBlockNumber: MutableLiveData<Boolean>
        get() = _stateOfBlockNumber

    private val _stateOfUnblockContact = MutableLiveData<Boolean>()
    val stateOfUnblockContact: MutableLiveData<Boolean>
        get() = _stateOfUnblockContact

    fun getAllBlockContacts(context: Context) {
        Thread {
            _stateOfBlockContacts.postValue(context.getBlockedNumbers())
        }.start()
    }

    /**
     * Blocks every number a contact holds, one helper call per number, each using the normalized
     * form.
     */
    fun blockNumber(context: Context, dataBlockedNumber: DataContact) {
        Thread {
            for (i in dataBlockedNumber.contactNumber) {
                // Each number posts its own result, but LiveData merges posts made before the main
                // thread handles them, so observers may see only the last one. A contact with no
                // numbers posts nothing.
                _stateOfBlockNumber.postValue(context.addBlockedNumber(i.normalizedNumber))
            }
        }.start()
    }

    /**
     * The history number is passed exactly as given, without the normalization used in
     * blockNumber.
     */
    fun blockHistoryNumber(context: Context, dataBlockedNumber: String) {
        Thread {
            _stateOfBlockNumber.postValue(context.addBlockedNumber(dataBlockedNumber))
        }.start()
    }

    /**
     * Unblocking reports on a separate stream so the UI can tell it apart from a block result.
     */
    fun removeFromBlock(context: Context, dataContact: DataBlockedNumber) {
        Thread {
            _stateOfUnblockContact.postValue(context.deleteBlockedNumber(dataContact))
        }.start()
    }
}
