/*
 * Gson model of a wallpaper list response: base URL, entries, message, paging details and a result
 * flag.
 */
package com.torteren.contacts.callhistory.data.forWallpaper

import com.google.gson.annotations.SerializedName

data class DataMainWallpaper(
    @SerializedName("base_url")
    val baseUrl: String?,
    @SerializedName("data")
    val dataWallpaper: List<DataWallpaper>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("pagination")
    val pagination: Pagination?,
    @SerializedName("res")
    val res: Boolean?
)
