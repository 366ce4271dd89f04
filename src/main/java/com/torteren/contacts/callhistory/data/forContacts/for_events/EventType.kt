/*
 * Event kinds, each carrying a text name such as "Birthday".
 */
package com.torteren.contacts.callhistory.data.forContacts.for_events

enum class EventType(val eventType: String) {
    BIRTH_DAY("Birthday"),
    ANNIVERSARY("Anniversary"),
    OTHER("Other"),
}
