/*
 * Declares the Room database that owns the contact, call-log and quick-response tables and exposes
 * one DAO for each. Room generates the implementation of this abstract class.
 */
package com.torteren.contacts.callhistory.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torteren.contacts.callhistory.data.forCallLogs.dao.CallLogDAO
import com.torteren.contacts.callhistory.data.forContacts.dao.ContactDAO
import com.torteren.contacts.callhistory.data.forQuickResponse.dao.QuickResponseDAO
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse
import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog

/**
 * If the columns of any listed entity change, version must be raised, because Room rejects an
 * existing database whose schema does not match.
 */
@Database(entities = [DataContact::class, DataCallLog::class, DataQuickResponse::class], version = 1)
abstract class ContactDatabase : RoomDatabase()
{
    abstract fun contactDAO(): ContactDAO
    abstract fun callLogDAO(): CallLogDAO
    abstract fun quickResponseDAO(): QuickResponseDAO
}
