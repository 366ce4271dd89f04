/*
 * Keeps the quick-response list and the results of adding and deleting entries, each in its own
 * LiveData that the UI observes. Every request starts a new background thread that calls the DAO
 * and hands the return value to its LiveData with postValue, which delivers it on the main thread.
 * The three streams are independent, so a delete or add does not refresh the list by itself.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse
import com.torteren.contacts.callhistory.data.forQuickResponse.dao.QuickResponseDAO

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class QuickResponseViewModel @Inject constructor(private val contactDAO: QuickResponseDAO) :
    ViewModel() {

    /**
     * Holds whatever getAllQuickResponse last read, and stays empty until the first load
     * completes.
     */
    private val _stateOfQuickResponse = MutableLiveData<List<DataQuickResponse>>()
    val stateOfQuickResponse: MutableLiveData<List<DataQuickResponse>>
        get() = _stateOfQuickResponse

    /**
     * Carries the DAO's delete and add return values unchanged.
     */
    private val _stateOfDeleteQuickResponse = MutableLiveData<Int>()
    val stateOfDeleteQuickResponse: MutableLiveData<Int>
        get() = _stateOfDeleteQuickResponse

    private val _stateOfAddQuickResponse = MutableLiveData<Long>()
    val stateOfAddQuickResponse: MutableLiveData<Long>
        get() = _stateOfAddQuickResponse

    fun getAllQuickResponse() {
        Thread {
            // postValue is needed here because this runs on a worker thread, and setValue throws
            // off the main thread.
            _stateOfQuickResponse.postValue(contactDAO.getAllQuickResponse())
        }.start()
    }

    fun deleteQuickResponse(dataQuickResponse: DataQuickResponse) {
        Thread {
            _stateOfDeleteQuickResponse.postValue(contactDAO.deleteQuickResponse(dataQuickResponse))
        }.start()
    }

    fun addQuickResponse(dataQuickResponse: DataQuickResponse) {
        Thread {
            _stateOfAddQuickResponse.postValue(contactDAO.addQuickResponse(dataQuickResponse))
        }.start()
    }

}
