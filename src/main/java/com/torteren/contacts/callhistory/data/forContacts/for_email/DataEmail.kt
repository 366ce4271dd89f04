/*
 * Serializable email entry; isDefault is nullable and starts as false.
 */
package com.torteren.contacts.callhistory.data.forContacts.for_email

import java.io.Serializable

data class DataEmail(
    var value: String,
    var type: EmailType,
    var label: String,
    var isDefault: Boolean? = false,
) : Serializable
