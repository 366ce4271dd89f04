/*
 * Base type for call-log list items, told apart by an integer kind.
 */
package com.torteren.contacts.callhistory.data.forCallLogs

abstract class CoreCallLog() {
    /**
     * Each subclass returns one of the constants below; for example, DataCallLogHeader returns
     * TYPE_HEADER (0).
     */
    abstract val type: Int

    companion object {
        const val TYPE_CALL_LOG = 1
        const val TYPE_HEADER = 0
    }
}
