/*
 * Common base for settings-list rows, each subclass reporting one of these type codes.
 */
package com.torteren.contacts.callhistory.data.forCaller

sealed class CoreSettings {
    abstract val type: Int

    companion object {
        const val TYPE_PREMIUM = 0
        const val TYPE_HEADING = 1
        const val TYPE_SETTINGS = 2
        const val TYPE_ADS = 3
    }
}
