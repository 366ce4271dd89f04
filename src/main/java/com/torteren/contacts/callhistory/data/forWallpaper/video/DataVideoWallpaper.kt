/*
 * Single video wallpaper item parsed by Gson; it implements Serializable so instances can go
 * through Java serialization.
 */
package com.torteren.contacts.callhistory.data.forWallpaper.video

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataVideoWallpaper(

    @SerializedName("is_premium")
    val isPremium: Int?,

    @SerializedName("thumbnail")
    val thumbnail: String?,

    @SerializedName("video")
    val video: String?
):Serializable
