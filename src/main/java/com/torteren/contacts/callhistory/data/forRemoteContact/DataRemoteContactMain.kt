/*
 * Gson wrapper for a remote contact response: the contact under data, plus a message and a res
 * flag, each nullable.
 */
package com.torteren.contacts.callhistory.data.forRemoteContact

import com.google.gson.annotations.SerializedName

data class DataRemoteContactMain(
    @SerializedName("data")
    val remoteContact: DataRemoteContact?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("res")
    val res: Boolean?
)
