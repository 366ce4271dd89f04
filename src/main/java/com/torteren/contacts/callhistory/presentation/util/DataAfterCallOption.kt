/*
 * Holds the icon, label and colours for one after-call action.
 */
package com.torteren.contacts.callhistory.presentation.util

data class DataAfterCallOption(
    val icon: Int, val name: String, val bgColor: Int,
    val tintColor: Int
)
