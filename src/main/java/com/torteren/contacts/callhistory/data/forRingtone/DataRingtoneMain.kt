/*
 * Gson model of one page of ringtones, with a response code, a status and an integer next-page
 * flag.
 */
package com.torteren.contacts.callhistory.data.forRingtone

import com.google.gson.annotations.SerializedName

data class DataRingtoneMain(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val ringtone: List<DataRingtone>,
    @SerializedName("have_next_page")
    val haveNextPage: Int?,
    @SerializedName("status")
    val status: String?
)
