/*
 * Holds one wallpaper entry from the JSON data array, and each field is null when its key is
 * absent; Serializable lets it go into a Bundle.
 */
package com.torteren.contacts.callhistory.data.forImageWallpapweNew

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataWallpaperNew(

        @SerializedName("cat_id")
        val catId: Int?,

        @SerializedName("id")
        val id: Int?,

        @SerializedName("url")
        val url: String?

): Serializable
