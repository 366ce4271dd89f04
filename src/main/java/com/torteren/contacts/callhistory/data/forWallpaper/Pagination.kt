/*
 * Gson model of paging details for wallpaper lists.
 */
package com.torteren.contacts.callhistory.data.forWallpaper

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("currentPage")
    val currentPage: String?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("pages")
    val pages: Int?,
    @SerializedName("total")
    val total: Int?
)
