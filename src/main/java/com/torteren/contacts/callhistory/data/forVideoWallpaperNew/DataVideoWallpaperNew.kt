/*
 * Gson model of one video wallpaper: integer premium flag, thumbnail and video strings.
 */
package com.torteren.contacts.callhistory.data.forVideoWallpaperNew

import com.google.gson.annotations.SerializedName

data class DataVideoWallpaperNew(
    @SerializedName("is_premium")
    val isPremium: Int?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("video")
    val video: String?
)
