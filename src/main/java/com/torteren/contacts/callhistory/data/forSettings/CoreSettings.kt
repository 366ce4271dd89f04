/*
 * Each settings row kind extends this base and returns its own type code from getType.
 */
package com.torteren.contacts.callhistory.data.forSettings

abstract class CoreSettings {
    companion object {
        const val TYPE_PREMIUM = 0
        const val TYPE_HEADING = 1
        const val TYPE_SETTINGS = 2
        const val TYPE_ADS = 3
    }

    abstract fun getType(): Int
}
