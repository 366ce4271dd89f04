/*
 * Row marking an ad slot, with an optional heading that defaults to null.
 */
package com.torteren.contacts.callhistory.data.forCaller

data class DataAds(val heading: String? = null) : CoreSettings() {
    override val type: Int
        get() = TYPE_ADS
}
