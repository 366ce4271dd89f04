/*
 * Gson maps the JSON keys data, msg and res onto this ringtone list wrapper.
 */
package com.torteren.contacts.callhistory.data.forRingtoneNew

import com.google.gson.annotations.SerializedName

data class DataRingtoneMainNew(

    @SerializedName("data")
    val ringtone: List<DataRingtoneNew>,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("res")
    val res: Boolean?
)
