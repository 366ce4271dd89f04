/*
 * Loads the audio list off the main thread with LoadAllAudioUseCase and publishes it through
 * stateOfAllAudio.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torteren.contacts.callhistory.data.forAudio.DataAudio
import com.torteren.contacts.callhistory.domain.forAudio.LoadAllAudioUseCase
import java.util.ArrayList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AudioListViewModel @Inject constructor() : ViewModel() {

    private val _stateOfAllAudio = MutableLiveData<ArrayList<DataAudio>>()
    val stateOfAllAudio = _stateOfAllAudio

    fun getAllAudio(context: Context) {
        // Every call starts a new thread. Overlapping calls post in the order they finish, so the
        // last value observed may come from an earlier call.
        Thread {
            _stateOfAllAudio.postValue(LoadAllAudioUseCase(context))
        }.start()
    }

}
