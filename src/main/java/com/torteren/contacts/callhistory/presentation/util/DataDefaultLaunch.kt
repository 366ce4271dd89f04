/*
 * Pairs a page's display name with its page number.
 */
package com.torteren.contacts.callhistory.presentation.util

data class DataDefaultLaunch(val name: String, val pageNumber: Int)
