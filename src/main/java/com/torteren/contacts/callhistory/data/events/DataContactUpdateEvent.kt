/*
 * Immutable event value whose optional text message defaults to null when omitted.
 */
package com.torteren.contacts.callhistory.data.events

data class DataContactUpdateEvent(val message: String? = null)
