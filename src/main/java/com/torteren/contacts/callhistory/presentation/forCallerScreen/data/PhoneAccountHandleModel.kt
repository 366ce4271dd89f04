/*
 * Holds a phone account's package, class and id as plain strings, compared by value.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.data

data class PhoneAccountHandleModel(
    val packageName: String,
    val className: String,
    val id: String
)
