/*
 * Two contact name orders, each carrying an integer selection code.
 */
package com.torteren.contacts.callhistory.data.forContacts

enum class ContactNameFormatType(val selectedType: Int) {
    FIRST_NAME_FIRST(0),
    SURNAME_FIRST(1),
}
