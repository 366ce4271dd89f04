/*
 * Tests LoadAllContactUseCase against FakeContactsProvider, which Robolectric registers under the
 * contacts authority and which answers queries from maps of column to value. The first test gives
 * raw contact 7 of a registered account a name, phone, email, birthday and website row. It checks
 * each loaded field, with contactId taken from the raw contact id and contactIdSimple from the
 * contact id. The second test checks that a raw contact with only an Organization row is loaded,
 * with an empty name, next to a named one.
 */
package com.torteren.contacts.callhistory.data

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.CommonDataKinds.Website
import android.provider.ContactsContract.Data
import com.torteren.contacts.callhistory.data.forContacts.for_email.DataEmail
import com.torteren.contacts.callhistory.data.forContacts.for_email.EmailType
import com.torteren.contacts.callhistory.data.forContacts.for_events.DataEvent
import com.torteren.contacts.callhistory.data.forContacts.for_events.EventType
import com.torteren.contacts.callhistory.data.forContacts.for_phone.DataPhoneNumber
import com.torteren.contacts.callhistory.data.forContacts.for_phone.PhoneNumberType
import com.torteren.contacts.callhistory.domain.forContact.LoadAllContactUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Stands in for the contacts provider: answers each query with the rows of the asked MIMETYPE
 * (from the URI, or the first argument for the Data table) and, when the selection names
 * accounts, of those accounts; the cursor has exactly the asked projection.
 */
class FakeContactsProvider : ContentProvider() {
    /**
     * Holds one map per Data row and is public, so each test adds rows after setupContentProvider;
     * query reads the list and update rewrites it.
     */
    val rows = ArrayList<Map<String, Any>>()

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        // Phone and Email have their own content URIs, so the MIMETYPE comes from the URI. Any
        // other URI must pass the MIMETYPE as the first selection argument.
        val mimetype = when (uri) {
            Phone.CONTENT_URI -> Phone.CONTENT_ITEM_TYPE
            Email.CONTENT_URI -> Email.CONTENT_ITEM_TYPE
            else -> args!![0]
        }
        // A non-null selection is required. When it names ACCOUNT_NAME IN, a row must also carry
        // one of the argument values as its account name.
        val byAccount = selection!!.contains("${ContactsContract.RawContacts.ACCOUNT_NAME} IN")
        val cursor = MatrixCursor(projection)
        // Values are emitted in projection order, and a column the row lacks gives null. For
        // example, projecting GIVEN_NAME and FAMILY_NAME over the name row gives its two name
        // values.
        rows.filter { it[Data.MIMETYPE] == mimetype && (!byAccount || it[ContactsContract.RawContacts.ACCOUNT_NAME] in args!!) }
            .forEach { row -> cursor.addRow(projection!!.map { row[it] }) }
        return cursor
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    /** Stars or unstars a contact (Contacts/<id>), as the favourite button writes it. */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        // For Contacts/3 the id is 3: every row with CONTACT_ID 3 gets the new STARRED value, and
        // the count of those rows is returned.
        val id = uri.lastPathSegment!!.toInt()
        rows.replaceAll { if (it[Data.CONTACT_ID] == id) it + (Data.STARRED to values!!.getAsInteger(Data.STARRED)) else it }
        return rows.count { it[Data.CONTACT_ID] == id }
    }
}

@RunWith(RobolectricTestRunner::class)
class LoadAllContactUseCaseTest {
    @Test
    fun contactsOfTheProviderAreLoadedWithTheirDetails() {
        val context = RuntimeEnvironment.getApplication()
        val account = Account("ann@gmail.com", "com.google")
        // The account is added to the shadow AccountManager and made syncable for the contacts
        // authority. Its name is on every row, so an account filter in the query keeps them.
        shadowOf(AccountManager.get(context)).addAccount(account)
        ContentResolver.setIsSyncable(account, ContactsContract.AUTHORITY, 1)
        val provider = Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        // Columns shared by every row of raw contact 7; each row adds its own MIMETYPE and data.
        val inAccount = mapOf(Data.RAW_CONTACT_ID to 7, ContactsContract.RawContacts.ACCOUNT_NAME to account.name)
        // Only the name row carries CONTACT_ID 3, LOOKUP_KEY and STARRED 1.
        provider.rows += inAccount + mapOf(
            Data.MIMETYPE to StructuredName.CONTENT_ITEM_TYPE, Data.CONTACT_ID to 3, Data._ID to 70,
            Data.LOOKUP_KEY to "ann", StructuredName.GIVEN_NAME to "Ann", StructuredName.FAMILY_NAME to "Lee", Data.STARRED to 1
        )
        provider.rows += inAccount + mapOf(Data.MIMETYPE to Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to "+1 555 0100",
            Phone.NORMALIZED_NUMBER to "+15550100", Phone.TYPE to Phone.TYPE_MOBILE)
        provider.rows += inAccount + mapOf(Data.MIMETYPE to Email.CONTENT_ITEM_TYPE, Email.DATA to "ann@example.com", Email.TYPE to Email.TYPE_WORK)
        provider.rows += inAccount + mapOf(Data.MIMETYPE to Event.CONTENT_ITEM_TYPE, Event.START_DATE to "1990-04-01", Event.TYPE to Event.TYPE_BIRTHDAY)
        provider.rows += inAccount + mapOf(Data.MIMETYPE to Website.CONTENT_ITEM_TYPE, Website.URL to "https://example.com")

        // single() fails unless the five rows of raw contact 7 come out as exactly one contact.
        val contact = LoadAllContactUseCase(context).single()

        assertEquals("Ann Lee", contact.getNameToDisplay())
        assertEquals(7 to 3, contact.contactId to contact.contactIdSimple)
        assertEquals(true, contact.contactIsStared)
        assertEquals(listOf(DataPhoneNumber("+1 555 0100", PhoneNumberType.MOBILE, "", "+15550100", true)), contact.contactNumber)
        assertEquals(listOf(DataEmail("ann@example.com", EmailType.WORK, "", true)), contact.contactEmail)
        assertEquals(listOf(DataEvent("1990-04-01", EventType.BIRTH_DAY)), contact.contactEvent)
        assertEquals(listOf("https://example.com"), contact.websites)
    }

    @Test
    fun aContactWithOnlyAnOrganizationRowIsLoadedBesideNamedOnes() {
        val context = RuntimeEnvironment.getApplication()
        val provider = Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        // No account is registered and no row has an account name; raw contact 8 has only an
        // Organization row.
        provider.rows += mapOf(Data.MIMETYPE to Organization.CONTENT_ITEM_TYPE, Data.RAW_CONTACT_ID to 8, Data.CONTACT_ID to 4)
        provider.rows += mapOf(Data.MIMETYPE to Organization.CONTENT_ITEM_TYPE, Data.RAW_CONTACT_ID to 7, Data.CONTACT_ID to 3)
        provider.rows += mapOf(Data.MIMETYPE to StructuredName.CONTENT_ITEM_TYPE, Data.RAW_CONTACT_ID to 7, Data.CONTACT_ID to 3,
            StructuredName.GIVEN_NAME to "Ann")

        // Sorting by contactId fixes the order, so raw contact 7 comes before 8 whatever order the
        // loader returns.
        val contacts = LoadAllContactUseCase(context).sortedBy { it.contactId }

        assertEquals(listOf(7 to "Ann", 8 to ""), contacts.map { it.contactId to it.getNameToDisplay() })
    }
}
