/*
 * Round-trips one DataContact with list columns (numbers, emails, events, websites, longs, notes)
 * through the contact DAO. The contact is read back by id "7" and as the only favourite, replaced
 * through refreshAccounts, then deleted by raw id 7, which leaves the table empty.
 */
package com.torteren.contacts.callhistory.data

import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.for_email.DataEmail
import com.torteren.contacts.callhistory.data.forContacts.for_email.EmailType
import com.torteren.contacts.callhistory.data.forContacts.for_events.DataEvent
import com.torteren.contacts.callhistory.data.forContacts.for_events.EventType
import com.torteren.contacts.callhistory.data.forContacts.for_phone.DataPhoneNumber
import com.torteren.contacts.callhistory.data.forContacts.for_phone.PhoneNumberType
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactDAOTest {
    @Test
    fun contactsWithListColumnsAreStoredAndReadBack() {
        val db = BasicModule.provideContactDatabase(RuntimeEnvironment.getApplication())
        val dao = BasicModule.provideContactDao(db)
        val contact = DataContact(
            null, 7, 3, "", "Ann", "Ann Lee", "", "Lee", "", null, null, true, null,
            arrayListOf(DataPhoneNumber("+1 555 0100", PhoneNumberType.MOBILE, "", "+15550100", true)),
            arrayListOf(DataEmail("ann@example.com", EmailType.WORK, "")),
            arrayListOf(DataEvent("1990-04-01", EventType.BIRTH_DAY)),
            arrayListOf("https://example.com"), arrayListOf(5L), "ann@gmail.com", arrayListOf("met at work"),
            "", "", "", null, null, null
        )
        offMainThread {
            val rowId = dao.addContact(contact)
            val stored = dao.getContactWithId("7")!!
            // addContact returns the new row id; copying it into id makes this equality check
            // every other field, lists included.
            assertEquals(contact.copy(id = rowId.toInt()), stored)
            assertEquals(listOf(stored), dao.getAllFavoriteContacts())
            // refreshAccounts deletes the row and adds the given contact in its place.
            dao.refreshAccounts(stored.copy(company = "Acme"))
            // single() fails unless exactly one row is left, so refreshAccounts must have replaced
            // the row rather than added a second.
            assertEquals("Acme", dao.getAllContacts().single().company)
            // deleteContactByRawId returns the count of deleted rows, here the one contact.
            assertEquals(1, dao.deleteContactByRawId(7))
            assertEquals(emptyList<DataContact>(), dao.getAllContacts())
        }
        db.close()
    }
}
