/*
 * Gson fills one ringtone entry from a JSON object; each field is nullable, so a key absent from
 * the JSON leaves it null.
 */
package com.torteren.contacts.callhistory.data.forRingtoneNew

import com.google.gson.annotations.SerializedName

data class DataRingtoneNew(
    @SerializedName("cat_id")
    val catId: Int?,
    @SerializedName("download")
    val download: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("tags")
    val tags: String?,
    @SerializedName("time")
    val time: Int?,
    @SerializedName("url")
    val url: String?
)
