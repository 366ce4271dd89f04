/*
 * Room queries for the quick-response table: inserting, reading all rows, and deleting one or all.
 */
package com.torteren.contacts.callhistory.data.forQuickResponse.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse

@Dao
interface QuickResponseDAO {

    /**
     * Rows with an existing primary key are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addQuickResponse(media: List<DataQuickResponse>)

    /**
     * On a key clash nothing is inserted and Room returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addQuickResponse(callLog: DataQuickResponse) : Long

    @Query("SELECT * FROM tbl_quick_response_data")
    fun getAllQuickResponse() : List<DataQuickResponse>

    @Query("DELETE FROM tbl_quick_response_data")
    fun deleteAllQuickResponse()


    @Delete
    fun deleteQuickResponse(callLog: DataQuickResponse) : Int

}
