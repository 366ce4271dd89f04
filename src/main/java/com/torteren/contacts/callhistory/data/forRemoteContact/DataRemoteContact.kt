/*
 * Gson model of a contact from a remote lookup; any field is null when the JSON omits it.
 */
package com.torteren.contacts.callhistory.data.forRemoteContact

import com.google.gson.annotations.SerializedName

data class DataRemoteContact(
    @SerializedName("first_name_original")
    val firstNameOriginal: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("normalized_number")
    val normalizedNumber: String?
)
