package com.torteren.contacts.callhistory.domain.forCallLogs

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torteren.contacts.callhistory.data.forCallLogs.CoreCallLog
import java.io.Serializable

/**
 * One call-log row, stored in the DataCallLog table. dummyId is the table's own key; id is the
 * _ID of the row in the system call log.
 */
@Entity
data class DataCallLog(
    @PrimaryKey(autoGenerate = true)
    var dummyId: Int? = null,
    val id: Int,
    val contactId: String,
    val phoneNumber: String,
    var name: String,
    val photoUri: String?,
    val startTS: Int,
    val duration: Int,
    val callType: Int,
    val simID: Int,
    val specificNumber: String,
    val specificType: String,
    val callLogType: String,
    val callLogTime: Long,
    val bgColor: Int?
) : CoreCallLog(), Serializable {
    override val type: Int
        get() = TYPE_CALL_LOG
}
