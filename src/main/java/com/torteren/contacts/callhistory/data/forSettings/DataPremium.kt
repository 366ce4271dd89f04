/*
 * Premium-kind settings row holding a background Int plus title and subtitle text.
 */
package com.torteren.contacts.callhistory.data.forSettings

data class DataPremium(
    val background: Int,
    val title: String,
    val subTitle: String
) : CoreSettings() {
    override fun getType(): Int {
        return TYPE_PREMIUM
    }
}
