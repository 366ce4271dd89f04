/*
 * Gson-mapped call-button record whose fields are all nullable, since the JSON may omit any key.
 */
package com.torteren.contacts.callhistory.data.forWallpaper.callButtons

import com.google.gson.annotations.SerializedName

data class DataCallButton(

    @SerializedName("answer")
    val answer: String?,

    @SerializedName("decline")
    val decline: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("is_premium")
    val isPremium: Int?,

    @SerializedName("type")
    val imageType: String?,

    @SerializedName("zip")
    val zip: String?
) : CoreCallButtons() {
    /**
     * A getter with no backing field stays out of equals, hashCode and copy, and Gson never sets
     * it, so the value is always online.
     */
    override val type: Int
        get() = CoreCallButtons.Companion.TYPE_ONLINE


}
