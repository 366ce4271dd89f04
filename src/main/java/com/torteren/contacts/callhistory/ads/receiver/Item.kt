/*
 * Holds one notification entry that Gson reads from the stored JSON.
 */
package com.torteren.contacts.callhistory.ads.receiver

data class Item(
    val title: String,
    val description: String,
    val media: String
)
