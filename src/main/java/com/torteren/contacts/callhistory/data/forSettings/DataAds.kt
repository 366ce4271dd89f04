/*
 * Ads-kind settings row; heading defaults to null, so it can be built without arguments.
 */
package com.torteren.contacts.callhistory.data.forSettings

data class DataAds(
    val heading: String? = null
) : CoreSettings() {
    override fun getType(): Int {
        return TYPE_ADS
    }
}
