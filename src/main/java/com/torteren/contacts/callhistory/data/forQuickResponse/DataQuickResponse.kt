/*
 * Room row holding one quick-response message; a null id lets Room generate the key.
 */
package com.torteren.contacts.callhistory.data.forQuickResponse

import androidx.room.Entity
import androidx.room.PrimaryKey

 @Entity(tableName = "tbl_quick_response_data")
 data class DataQuickResponse(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val message: String,
    val type: Int
    )
