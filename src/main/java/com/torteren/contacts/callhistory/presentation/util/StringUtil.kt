package com.torteren.contacts.callhistory.presentation.util

import android.telephony.PhoneNumberUtils

/** The last path segment of the URL without its query, e.g. "a/b/tone.mp3?x=1" gives "tone.mp3". */
fun String.getFileNameFromUrl(): String = substringBefore('?').substringAfterLast('/')

@JvmName("fileNameFromUrl")
fun getFileNameFromUrl(url: String): String = url.getFileNameFromUrl()

/** Keeps the dial characters only: "+1 (555) 010-0" gives "+15550100". */
fun String.normalizeString(): String = PhoneNumberUtils.normalizeNumber(this)
