/*
 * Holds a blocked number in raw, normalized and comparison forms, plus an optional contact name.
 */
package com.torteren.contacts.callhistory.data.forBlock

data class DataBlockedNumber(
    val id: Long,
    val number: String,
    val normalizedNumber: String,
    val numberToCompare: String,
    val contactName: String? = null
)
