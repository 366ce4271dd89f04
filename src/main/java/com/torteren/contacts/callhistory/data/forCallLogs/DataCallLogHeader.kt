/*
 * A call-log list item that carries only header text and always has type TYPE_HEADER.
 */
package com.torteren.contacts.callhistory.data.forCallLogs

data class DataCallLogHeader(
    val header: String
) : CoreCallLog() {
    override val type: Int
        get() = TYPE_HEADER
}
