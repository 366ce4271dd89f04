/*
 * Paged Gson response for video wallpapers; the list and each item may be null, and have_next_page
 * is an integer flag.
 */
package com.torteren.contacts.callhistory.data.forWallpaper.video

import com.google.gson.annotations.SerializedName

data class DataVideoWallpaperMain(

    @SerializedName("code")
    val code: Int?,

    @SerializedName("data")
    val videoWallpaper: List<DataVideoWallpaper?>?,

    @SerializedName("have_next_page")
    val haveNextPage: Int?,

    @SerializedName("status")
    val status: String?
)
