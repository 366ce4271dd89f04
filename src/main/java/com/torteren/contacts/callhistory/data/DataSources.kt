/*
 * Plain value holder pairing a name and type with a background color int.
 */
package com.torteren.contacts.callhistory.data

data class DataSources(
    val name: String,
    val type: String,
    val bgColor: Int
)
