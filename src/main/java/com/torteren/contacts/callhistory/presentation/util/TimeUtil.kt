/*
 * Formats epoch-millisecond timestamps as English 12-hour clock text, adding month and day for
 * older entries, in the device's default time zone.
 */
package com.torteren.contacts.callhistory.presentation.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatDate(): String {
    val date = Date(this)
    // KK counts hours from 0 to 11, so 13:05 gives "01:05 PM".
    val format = SimpleDateFormat("KK:mm a", Locale.ENGLISH)
    return format.format(date)
}

fun Long.formatDateOlder(): String {
    val date = Date(this)
    val format = SimpleDateFormat("MMM dd  KK:mm a", Locale.ENGLISH)
    return format.format(date)
}
