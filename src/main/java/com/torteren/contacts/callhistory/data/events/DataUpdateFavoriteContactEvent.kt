/*
 * Immutable event value carrying an optional text message, null when omitted.
 */
package com.torteren.contacts.callhistory.data.events

data class DataUpdateFavoriteContactEvent(val message: String? = null)
