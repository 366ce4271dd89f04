/*
 * Call-button entry built in code, holding only a title and always typed as default.
 */
package com.torteren.contacts.callhistory.data.forWallpaper.callButtons

data class DataDefaultCallButton(
    val title:String
):CoreCallButtons() {
    override val type: Int
        get() = CoreCallButtons.Companion.TYPE_DEFAULT
}
