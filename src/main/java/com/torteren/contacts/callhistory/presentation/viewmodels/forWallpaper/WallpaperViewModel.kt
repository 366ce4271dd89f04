/*
 * Loads remote image wallpapers, video wallpapers, call-button styles and ringtones through
 * ServiceWallpaper, and gives each kind of result its own LiveData. Each method enqueues a
 * Retrofit call, so the request runs off the main thread with no thread of its own. On response,
 * the callback checks the status and the body, then posts either the body or the response message.
 * All four methods share one error LiveData, so its observer cannot tell which request failed.
 * Only getWallpaper reports transport failures there, and the other three only log them.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torteren.contacts.callhistory.data.forImageWallpapweNew.DataImageWallpaperMainNew
import com.torteren.contacts.callhistory.data.forRingtoneNew.DataRingtoneMainNew
import com.torteren.contacts.callhistory.data.forVideoWallpaperNew.DataVideoWallpaperMainNew
import com.torteren.contacts.callhistory.data.forWallpaper.callButtons.DataCallButtonsMain
import com.torteren.contacts.callhistory.data.service.forWallpaper.ServiceWallpaper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@HiltViewModel
class WallpaperViewModel @Inject constructor(private val mServiceWallpaper: ServiceWallpaper) :
    ViewModel() {

    /**
     * Each content stream is only ever given a non-null body from a successful response.
     */
    private val _stateOfGetWallpaper = MutableLiveData<DataImageWallpaperMainNew>()
    val stateOfGetWallpaper: MutableLiveData<DataImageWallpaperMainNew>
        get() = _stateOfGetWallpaper

    private val _stateOfVideoWallpaper = MutableLiveData<DataVideoWallpaperMainNew>()
    val stateOfVideoWallpaper: MutableLiveData<DataVideoWallpaperMainNew>
        get() = _stateOfVideoWallpaper

    private val _stateOfCallButtons = MutableLiveData<DataCallButtonsMain>()
    val stateOfCallButtons: MutableLiveData<DataCallButtonsMain>
        get() = _stateOfCallButtons

    private val _stateOfRingtone = MutableLiveData<DataRingtoneMainNew>()
    val stateOfRingtone: MutableLiveData<DataRingtoneMainNew>
        get() = _stateOfRingtone

    /**
     * Receives response messages from all four requests, plus getWallpaper's failure messages.
     */
    private val _stateOfGetWallpaperError = MutableLiveData<String>()
    val stateOfGetWallpaperError: MutableLiveData<String>
        get() = _stateOfGetWallpaperError

    fun getWallpaper(page: Int) {
        // The service is called with a fixed page argument of 1.
        mServiceWallpaper.getImageWallpaper(1).enqueue(object :
            Callback<DataImageWallpaperMainNew> {
            override fun onResponse(
                call: Call<DataImageWallpaperMainNew>,
                response: Response<DataImageWallpaperMainNew>
            ) {
                // isSuccessful covers only 2xx status codes, and every other status goes to the
                // error stream.
                if (response.isSuccessful) {
                    val diwmn = response.body()
                    // A 2xx response can still carry no body, and that case also goes to the error
                    // stream.
                    if (diwmn != null) {
                        _stateOfGetWallpaper.postValue(diwmn)
                    } else {
                        _stateOfGetWallpaperError.postValue(response.message())
                    }
                } else {
                    _stateOfGetWallpaperError.postValue(response.message())
                }
            }

            override fun onFailure(call: Call<DataImageWallpaperMainNew>, t: Throwable) {
                // t.message may be null, and that reaches the String stream through Java's
                // platform type, so error observers can receive null.
                _stateOfGetWallpaperError.postValue(t.message)
            }
        })
    }

    fun getVideoWallpaper(page: Int) {
        mServiceWallpaper.getVideoWallpaper().enqueue(object :
            Callback<DataVideoWallpaperMainNew> {
            override fun onResponse(
                call: Call<DataVideoWallpaperMainNew>,
                response: Response<DataVideoWallpaperMainNew>
            ) {
                // This log runs before the status check, so it prints null for non-2xx responses,
                // which have no body.
                Log.d("TAG_VIDEO_WALLPAPER", "onResponse: ${response.body()}")
                if (response.isSuccessful) {
                    val dvwmn = response.body()
                    if (dvwmn != null) {
                        // This goes through the public getter, which returns the same object as
                        // _stateOfVideoWallpaper.
                        stateOfVideoWallpaper.postValue(dvwmn)
                    } else {
                        _stateOfGetWallpaperError.postValue(response.message())
                    }
                } else {
                    _stateOfGetWallpaperError.postValue(response.message())
                }
            }

            override fun onFailure(call: Call<DataVideoWallpaperMainNew>, t: Throwable) {
                // Only logs the failure, without posting to any LiveData, so observers get no
                // signal for it.
                Log.e("TAG_VIDEO_WALLPAPER", "onResponse: ${t.message}")
            }


        })
    }

    /**
     * Takes no arguments and asks the service for the button styles in a single request.
     */
    fun getButtonStyle() {
        mServiceWallpaper.getButtons().enqueue(object : Callback<DataCallButtonsMain> {
            override fun onResponse(
                call: Call<DataCallButtonsMain>,
                response: Response<DataCallButtonsMain>
            ) {
                // Uses the same log tag as the video and ringtone requests, so filtering by that
                // tag shows all three.
                Log.d("TAG_VIDEO_WALLPAPER", "onResponse: ${response.body()}")
                if (response.isSuccessful) {
                    val main = response.body()
                    if (main != null) {
                        _stateOfCallButtons.postValue(main)
                    } else {
                        _stateOfGetWallpaperError.postValue(response.message())
                    }
                } else {
                    _stateOfGetWallpaperError.postValue(response.message())
                }
            }

            override fun onFailure(call: Call<DataCallButtonsMain>, t: Throwable) {
                // Only logs the failure, without posting to any LiveData.
                Log.e("TAG_VIDEO_WALLPAPER", "onResponse: ${t.message}")
            }
        })
    }

    fun getRingtone(page: Int) {
        // As in getWallpaper, the service receives a fixed page of 1.
        mServiceWallpaper.getRingtone(1).enqueue(object : Callback<DataRingtoneMainNew> {
            override fun onResponse(
                call: Call<DataRingtoneMainNew>,
                response: Response<DataRingtoneMainNew>
            ) {
                Log.d("TAG_VIDEO_WALLPAPER", "onResponse: ${response.body()}")
                if (response.isSuccessful) {
                    val drmn = response.body()
                    if (drmn != null) {
                        _stateOfRingtone.postValue(drmn)
                    } else {
                        _stateOfGetWallpaperError.postValue(response.message())
                    }
                } else {
                    _stateOfGetWallpaperError.postValue(response.message())
                }
            }

            override fun onFailure(call: Call<DataRingtoneMainNew>, t: Throwable) {
                // Only logs the failure, so the ringtone and error streams keep their previous
                // values.
                Log.e("TAG_VIDEO_WALLPAPER", "onResponse: ${t.message}")
            }
        })
    }
}
