/*
 * Gson model of one wallpaper entry: category, id, name, image string and creation time.
 */
package com.torteren.contacts.callhistory.data.forWallpaper

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataWallpaper(
    @SerializedName("cat_id")
    val catId: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?
):Serializable
