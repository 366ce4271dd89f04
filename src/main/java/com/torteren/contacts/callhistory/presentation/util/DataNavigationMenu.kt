/*
 * Pairs a drawable resource id with a title for a menu entry.
 */
package com.torteren.contacts.callhistory.presentation.util

data class DataNavigationMenu(
    val icon: Int,
    val title: String
)
