/*
 * Declares Retrofit GETs for static JSON files under the base URL: call button styles, plus video
 * wallpapers and ringtones split into numbered page files.
 */
package com.torteren.contacts.callhistory.data.service.forWallpaper

import com.torteren.contacts.callhistory.data.forRingtone.DataRingtoneMain
import com.torteren.contacts.callhistory.data.forWallpaper.callButtons.DataCallButtonsMain
import com.torteren.contacts.callhistory.data.forWallpaper.video.DataVideoWallpaperMain
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoWallpaperService {

    @GET("call-button.json")
    fun getCallButtonStyle(): Call<DataCallButtonsMain>

    /**
     * The page number goes unencoded into the file name, so page 3 requests
     * video-wallpaper-3.json.
     */
    @GET("video-wallpaper-{page}.json")
    fun getVideoWallPapers(
        @Path(value = "page", encoded = true) page: Int,
    ): Call<DataVideoWallpaperMain>

    @GET("ringtone-{page}.json")
    fun getRingtones(
        @Path(value = "page", encoded = true) page: Int,
    ): Call<DataRingtoneMain>
}
