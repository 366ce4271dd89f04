package com.torteren.contacts.callhistory.data.database

import androidx.room.RoomDatabase
import com.torteren.contacts.callhistory.data.forCallLogs.dao.CallLogDAO
import com.torteren.contacts.callhistory.data.forContacts.dao.ContactDAO
import com.torteren.contacts.callhistory.data.forQuickResponse.dao.QuickResponseDAO

/**
 * Room generates the concrete class, and callers reach each table only through these DAO
 * accessors.
 */
abstract class ContactDatabase : RoomDatabase()
{
    abstract fun contactDAO(): ContactDAO
    abstract fun callLogDAO(): CallLogDAO
    abstract fun quickResponseDAO(): QuickResponseDAO
}
