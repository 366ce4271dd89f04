/*
 * Immutable event value holding an optional text message, null by default.
 */
package com.torteren.contacts.callhistory.data.events

data class DataCallLogUpdateEvent(val message: String? = null)
