/*
 * Pairs a display name with a length of time in milliseconds.
 */
package com.torteren.contacts.callhistory.presentation.util

data class TimeInterval(val name: String, val durationInMillis: Long)
