/*
 * Serializable phone entry holding raw and normalized numbers; isDefault is nullable and defaults
 * to false.
 */
package com.torteren.contacts.callhistory.data.forContacts.for_phone

import java.io.Serializable

data class DataPhoneNumber(

    var value: String,
    var type: PhoneNumberType,
    var label: String,
    var normalizedNumber: String,
    var isDefault: Boolean? = false,

    ) : Serializable
