/*
 * Pairs a heading text with a contact and always reports TYPE_HEADER.
 */
package com.torteren.contacts.callhistory.data.forContacts

data class DataContactHeader(
    val contactHeading: String,
    val mContact: DataContact,
) : CoreContact() {

    override val type: Int
        get() = TYPE_HEADER
}
