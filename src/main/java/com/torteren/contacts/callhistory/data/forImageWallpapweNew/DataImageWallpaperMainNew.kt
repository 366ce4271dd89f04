/*
 * Maps a wallpaper list response read by Gson, where the data, msg and res keys become nullable
 * fields.
 */
package com.torteren.contacts.callhistory.data.forImageWallpapweNew

import com.google.gson.annotations.SerializedName

data class DataImageWallpaperMainNew(

        @SerializedName("data")
        val wallpaper: List<DataWallpaperNew>?,

        @SerializedName("msg")
        val msg: String?,

        @SerializedName("res")
        val res: Boolean?
)
