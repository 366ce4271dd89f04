package com.torteren.contacts.callhistory.data.forContacts.for_events

import java.io.Serializable

/**
 * date is the event's START_DATE as stored by the contacts provider, unparsed.
 */
data class DataEvent(
    var date: String,
    var type: EventType
) : Serializable
