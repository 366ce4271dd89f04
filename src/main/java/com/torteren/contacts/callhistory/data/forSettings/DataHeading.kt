/*
 * Heading-kind settings row carrying a required, non-null section title string.
 */
package com.torteren.contacts.callhistory.data.forSettings

data class DataHeading(
    val heading: String
) : CoreSettings() {
    override fun getType(): Int {
        return TYPE_HEADING
    }
}
