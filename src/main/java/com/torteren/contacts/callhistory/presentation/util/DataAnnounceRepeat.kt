/*
 * Pairs a repeat option's label with its interval value.
 */
package com.torteren.contacts.callhistory.presentation.util

data class DataAnnounceRepeat(val name:String, val interval: Long)
