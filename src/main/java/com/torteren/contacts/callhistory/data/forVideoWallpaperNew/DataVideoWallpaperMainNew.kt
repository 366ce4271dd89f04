/*
 * Gson model of a video wallpaper page: code, status, entries and a next-page flag.
 */
package com.torteren.contacts.callhistory.data.forVideoWallpaperNew

import com.google.gson.annotations.SerializedName

data class DataVideoWallpaperMainNew(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val videoWallpaper: List<DataVideoWallpaperNew>?,
    @SerializedName("have_next_page")
    val haveNextPage: Int?,
    @SerializedName("status")
    val status: String?
)
