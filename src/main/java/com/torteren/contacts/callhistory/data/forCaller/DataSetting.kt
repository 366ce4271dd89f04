/*
 * Setting row pairing an icon resource id with its display title.
 */
package com.torteren.contacts.callhistory.data.forCaller

data class DataSetting(
    val icon: Int,
    val title: String
) : CoreSettings() {
    override val type: Int
        get() = TYPE_SETTINGS
}
