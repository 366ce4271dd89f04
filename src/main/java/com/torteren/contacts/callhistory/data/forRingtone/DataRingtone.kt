/*
 * Gson model of one ringtone entry; is_premium arrives as a nullable integer, not a boolean.
 */
package com.torteren.contacts.callhistory.data.forRingtone

import com.google.gson.annotations.SerializedName

data class DataRingtone(
    @SerializedName("is_premium")
    val isPremium: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("path")
    val path: String?
)
