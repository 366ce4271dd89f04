package com.torteren.contacts.callhistory.data.forContacts.for_phone

/**
 * phoneType is a fixed English label, separate from the constant name, and is not localized.
 */
enum class PhoneNumberType(val phoneType: String) {
    MOBILE("Mobile"),
    HOME("Home"),
    WORK("Work"),
    MAIN("Main"),
    OTHER("Other"),
}
