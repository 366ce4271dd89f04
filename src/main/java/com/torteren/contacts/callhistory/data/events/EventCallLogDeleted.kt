/*
 * Immutable event value carrying the affected DataCallLog, or null when omitted.
 */
package com.torteren.contacts.callhistory.data.events

import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog

data class EventCallLogDeleted(val message: DataCallLog? = null)
