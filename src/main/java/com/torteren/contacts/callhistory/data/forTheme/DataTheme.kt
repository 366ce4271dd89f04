/*
 * Holds one theme choice: drawable id, shown label and a fixed key.
 */
package com.torteren.contacts.callhistory.data.forTheme

data class DataTheme(
    val icon: Int,
    val name: String,
    val type: String

)
