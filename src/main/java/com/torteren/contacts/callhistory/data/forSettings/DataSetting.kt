/*
 * Settings-entry row pairing an icon drawable id with a title.
 */
package com.torteren.contacts.callhistory.data.forSettings

data class DataSetting(
    val icon: Int,
    val title: String
) : CoreSettings() {
    override fun getType(): Int {
        return TYPE_SETTINGS
    }
}
