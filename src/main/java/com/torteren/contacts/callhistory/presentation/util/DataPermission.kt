/*
 * Pairs a permission title with the reason shown for asking.
 */
package com.torteren.contacts.callhistory.presentation.util

data class DataPermission(val title: String, val reasonForAsk: String)
