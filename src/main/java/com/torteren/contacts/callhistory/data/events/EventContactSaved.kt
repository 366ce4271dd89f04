/*
 * Immutable event value carrying a DataCallLog, which defaults to null when omitted.
 */
package com.torteren.contacts.callhistory.data.events

import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog

data class EventContactSaved(val message: DataCallLog? = null)
