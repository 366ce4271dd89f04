/*
 * Section title row in the settings list, typed TYPE_HEADING.
 */
package com.torteren.contacts.callhistory.data.forCaller

data class DataHeading(val heading: String) : CoreSettings() {
    override val type: Int
        get() = TYPE_HEADING
}
