/*
 * Supplies the app-wide Room database and its three DAOs to Hilt's singleton component. The
 * database is built once under a fixed file name. Each DAO provider receives that one instance, so
 * every injected DAO reads and writes the same database.
 */
package com.torteren.contacts.callhistory.presentation.dependancies

import android.content.Context
import androidx.room.Room
import com.torteren.contacts.callhistory.data.database.ContactDatabase
import com.torteren.contacts.callhistory.data.forCallLogs.dao.CallLogDAO
import com.torteren.contacts.callhistory.data.forContacts.dao.ContactDAO
import com.torteren.contacts.callhistory.data.forQuickResponse.dao.QuickResponseDAO
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BasicModule
{
    @Provides
    @Singleton
    fun provideContactDatabase(@ApplicationContext app: Context): ContactDatabase
    {
        // The name string is the database file name, so changing it makes Room open a new, empty
        // database.
        return Room.databaseBuilder(app, ContactDatabase::class.java, "contact_iCaller_Dialer").build()
    }

    @Provides
    @Singleton
    fun provideContactDao(db: ContactDatabase): ContactDAO
    {
        return db.contactDAO()
    }

    @Provides
    @Singleton
    fun provideCallLogDao(db: ContactDatabase): CallLogDAO
    {
        return db.callLogDAO()
    }

    @Provides
    @Singleton
    fun provideQuickResponseDao(db: ContactDatabase): QuickResponseDAO
    {
        return db.quickResponseDAO()
    }

}
