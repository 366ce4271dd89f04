/*
 * Gson response wrapper holding the call-button list under "data", plus a status string.
 */
package com.torteren.contacts.callhistory.data.forWallpaper.callButtons

import com.google.gson.annotations.SerializedName

data class DataCallButtonsMain(

    @SerializedName("data")
    val callButtons: List<DataCallButton>,

    @SerializedName("status")
    val status: String?
)
