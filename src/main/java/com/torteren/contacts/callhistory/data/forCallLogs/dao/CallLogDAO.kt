/*
 * Room data access interface for the call_log table that reads all DataCallLog rows, inserts one
 * or many, and deletes one row or the whole table.
 */
package com.torteren.contacts.callhistory.data.forCallLogs.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog

@Dao
interface CallLogDAO {

    /**
     * The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * from call_log")
    fun getCallLog(): List<DataCallLog>

    /**
     * Room returns the new row id of the inserted entry as this Long.
     */
    @Insert
    fun addCallLog(callLog: DataCallLog) :Long

    @Insert
    fun addAllHistory(media: List<DataCallLog>)

    // Replaces the stored entry by deleting it and inserting it again
    @Update
    fun refreshAccounts(callLog: DataCallLog) {
        deleteCallLog(callLog)
        addCallLog(callLog)
    }

    @Delete
    fun deleteCallLog(callLog: DataCallLog)

    @Query("DELETE from call_log")
    fun deleteAllCallLog()
}
