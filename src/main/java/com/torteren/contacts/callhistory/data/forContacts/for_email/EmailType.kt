package com.torteren.contacts.callhistory.data.forContacts.for_email

/**
 * emailType is a fixed English label, separate from the constant name, and is not localized.
 */
enum class EmailType(val emailType: String) {
    HOME("Home"),
    WORK("Work"),
    MOBILE("Mobile"),
    MAIN("Main"),
    OTHER("Other"),
}
