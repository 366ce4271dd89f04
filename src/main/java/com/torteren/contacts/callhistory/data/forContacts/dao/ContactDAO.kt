/*
 * Declares data-access operations for stored contacts, covering bulk and single inserts, lookups,
 * deletes and updates. Only refreshAccounts has a body, which calls deleteContact and then
 * addContact on the same object.
 */
package com.torteren.contacts.callhistory.data.forContacts.dao

import androidx.room.Dao
import com.torteren.contacts.callhistory.data.forContacts.DataContact

@Dao
interface ContactDAO {

    fun addAllContacts(media: List<DataContact>)

    fun getAllContacts(): List<DataContact>

    fun getAllFavoriteContacts(): List<DataContact>

    fun getLimitedContacts(): List<DataContact>

    fun getContactWithId(id: String): DataContact?

    fun getContactWithSimpleId(contactIdSimple: String): List<DataContact>

    fun addContact(contact: DataContact): Long

    fun deleteContact(contact: DataContact): Int

    fun deleteContactByRawId(contact: Int): Int

    fun deleteAllContact(): Int

    fun updateContact(contact: DataContact): Int

    /**
     * Replaces the stored contact by deleting it and adding it again.
     * @param callLog the contact to store again
     */
    fun refreshAccounts(callLog: DataContact) {
        // apply runs addContact whatever count deleteContact returns, so a contact that was not
        // stored is still inserted, and the delete count is discarded.
        deleteContact(contact = callLog).apply { addContact(contact = callLog) }
    }
}
