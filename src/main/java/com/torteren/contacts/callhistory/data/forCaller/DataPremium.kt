/*
 * Premium banner row holding a background value plus title and subtitle text.
 */
package com.torteren.contacts.callhistory.data.forCaller

data class DataPremium(
    val background: Int,
    val title: String,
    val subTitle: String
) : CoreSettings() {
    override val type: Int
        get() = TYPE_PREMIUM
}
