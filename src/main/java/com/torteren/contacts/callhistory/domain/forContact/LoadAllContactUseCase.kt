/*
 * Builds the full contact list from ContactsContract.Data rows, keyed by raw contact id in an
 * object-level SparseArray. After both mimetype queries fill that map, the emails, phones, events
 * and websites fetched by the detail use cases are attached to the entries that have matching
 * keys. Each row also gets a thumbnail color, taken in turn from the thumb_color resource array.
 * The map and the last cursor are fields of the object, so they persist between calls.
 */
package com.torteren.contacts.callhistory.domain.forContact

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.util.Log
import android.util.SparseArray

import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.domain.LoadAllSourcesUseCase
import com.torteren.contacts.callhistory.domain.forContact.contact_details.ContactEmailUseCase
import com.torteren.contacts.callhistory.domain.forContact.contact_details.ContactEventsUseCase
import com.torteren.contacts.callhistory.domain.forContact.contact_details.ContactPhoneUseCase
import com.torteren.contacts.callhistory.domain.forContact.contact_details.ContactWebsitesUseCase
import com.torteren.contacts.callhistory.presentation.util.asList
import com.torteren.contacts.callhistory.presentation.util.getIntValue
import com.torteren.contacts.callhistory.presentation.util.getLongValue
import com.torteren.contacts.callhistory.presentation.util.sortingForAllContacts
import com.torteren.contacts.callhistory.presentation.util.getStringValue

/**
 * This is a single shared instance, so the map and cursor fields are reused by every call.
 */
@SuppressLint("Range", "MissingPermission")
object LoadAllContactUseCase {
    private const val TAG = "LoadAllContactUseCase"
    /**
     * Keys are RAW_CONTACT_ID values, and the detail merge below looks up entries by the keys of
     * its own SparseArrays.
     */
    private val listOfContacts: SparseArray<DataContact> = SparseArray()
    /**
     * Closed at the start of the next loop pass or the next call, so the last query's cursor stays
     * open after invoke returns.
     */
    private var cursor: Cursor? = null
    /**
     * Columns requested for every Data row; the StructuredName name parts are read only when the
     * row's mimetype is StructuredName.
     */
    private val projection = arrayOf(
        ContactsContract.CommonDataKinds.Contactables.MIMETYPE,
        ContactsContract.CommonDataKinds.Contactables.CONTACT_ID,
        ContactsContract.Data.RAW_CONTACT_ID,
        ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP,
        ContactsContract.CommonDataKinds.StructuredName.PREFIX,
        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
        ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
        ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
        ContactsContract.Contacts.PHOTO_URI,
        ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
        ContactsContract.Data.STARRED,
        ContactsContract.Data.CUSTOM_RINGTONE,
        ContactsContract.RawContacts.ACCOUNT_NAME,
        ContactsContract.RawContacts.ACCOUNT_TYPE,
        ContactsContract.Data._ID,
        ContactsContract.Data.LOOKUP_KEY,
        ContactsContract.Data.MIMETYPE
    )

    operator fun invoke(context: Context): List<DataContact> {
        // Palette of thumbnail colors; each row takes the next index and wraps back to 0 at the
        // end of the array.
        val thumbColor = context.resources.getIntArray(R.array.thumb_color)
        // Not reset between the two queries, and incremented before use. With a five-color
        // palette, rows get indexes 1, 2, 3, 4, 0, 1 and so on, with the count carrying on across
        // both queries.
        var randomTextColorCount = 0
        val arrayColumns = arrayOf(
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        )
        // Runs one Data query per mimetype into one list, cleared once per call: a StructuredName
        // row replaces the Organization row of its raw contact, and organization-only contacts stay.
        listOfContacts.clear()
        for (column in arrayColumns) {
            cursor?.close()
            // Selects Data rows whose mimetype column equals the current CONTENT_ITEM_TYPE,
            // ordered by sortingForAllContacts.
            cursor = context.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                "${ContactsContract.CommonDataKinds.Note.MIMETYPE} = ?",
                arrayOf(column),
                sortingForAllContacts
            )
            Log.d(TAG, "selectedContactUri: :::: $cursor")
            // If the query returns a null cursor, this mimetype is skipped without any error.
            cursor?.apply {
                Log.d(TAG, "selectedContactUri: :::: $count")
                while (moveToNext()) {
                    // Cycle through the thumbnail colors
                    randomTextColorCount++
                    if (randomTextColorCount >= thumbColor.size) {
                        randomTextColorCount = 0
                    }
                    val isFavoriteIndex = getColumnIndex(ContactsContract.Data.STARRED)
                    val contactPhotoUriIndex = getColumnIndex(ContactsContract.Contacts.PHOTO_URI)
                    val contactPhotoUriSmallIndex = getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)
                    val displayPrefixIndex =
                        getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PREFIX)
                    val displayFirstNameIndex =
                        getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                    val displayMiddleNameIndex =
                        getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME)
                    val displayDisplayNameIndex =
                        getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
                    val displaySuffixIndex =
                        getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.SUFFIX)

                    val mimetypeIndex =
                        getColumnIndex(ContactsContract.CommonDataKinds.Contactables.MIMETYPE)
                    val contactUpdateTime =
                        getColumnIndex(ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP)
                    val contactAccountName = getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME)
                    val contactId =
                        getColumnIndex(ContactsContract.CommonDataKinds.Contactables.CONTACT_ID)

                    var firstName = ""
                    var displayNameFamily = ""
                    var suffixName = ""
                    var prefixName = ""
                    var middleName = ""
                    val fullName: String
                    val mimetype = getString(mimetypeIndex)
                    // getColumnIndex returns -1 when the timestamp column is absent, and -1 is
                    // then stored as the update time.
                    val createdLastUpdatedTime = if (contactUpdateTime != -1) getLong(
                        contactUpdateTime
                    ) else -1
                    val contactAccountNameStr = getString(contactAccountName) ?: ""
                    // Aggregate CONTACT_ID, read as an Int and passed as the third DataContact
                    // argument, separate from the raw contact id used as the key.
                    val contactIdString = getInt(contactId)
                    // Only StructuredName rows fill the name parts. Organization rows and any
                    // other rows keep empty strings, so their fullName becomes " " and then trims
                    // to empty.
                    when (mimetype) {
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                            prefixName = getString(displayPrefixIndex) ?: ""
                            firstName = getString(displayFirstNameIndex) ?: ""
                            middleName = getString(displayMiddleNameIndex) ?: ""
                            displayNameFamily = getString(displayDisplayNameIndex) ?: ""
                            suffixName = getString(displaySuffixIndex) ?: ""

                        }

                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> {}
                        else -> {}
                    }
                    // Only the given and family names form fullName; prefix, middle name and
                    // suffix are left out. For example, "Ann" with no family name gives "Ann ",
                    // which the trim below reduces to "Ann".
                    fullName = "$firstName $displayNameFamily"

                    var contactLookupUri = ""
                    // Built from this Data row's _ID and LOOKUP_KEY; any exception leaves the URI
                    // as an empty string.
                    try {
                        contactLookupUri = ContactsContract.Contacts.getLookupUri(
                            getLongValue(ContactsContract.CommonDataKinds.Contactables._ID),
                            getStringValue(ContactsContract.Data.LOOKUP_KEY)
                        ).toString()

                    } catch (_: Exception) {
                    }

                    Log.d(TAG, "selectedContactUri: :::: $contactLookupUri")
                    // The raw contact id is read again here by column name. The collection
                    // arguments start empty, and some of them are replaced by the detail merge
                    // below. The last argument is the cycled palette color.
                    val dataContact = DataContact(
                        null,
                        getIntValue(ContactsContract.Data.RAW_CONTACT_ID),
                        contactIdString,
                        prefixName.trim(),
                        firstName.trim(),
                        fullName.trim().trim(),
                        middleName.trim(),
                        displayNameFamily.trim(),
                        suffixName.trim(),
                        getString(contactPhotoUriIndex),
                        getString(contactPhotoUriSmallIndex),
                        getInt(isFavoriteIndex) == 1,
                        null,
                        arrayListOf(),
                        arrayListOf(),
                        arrayListOf(),
                        arrayListOf(),
                        arrayListOf(),
                        contactAccountNameStr,
                        arrayListOf(),
                        "",
                        "",
                        "",
                        mimetype,
                        contactLookupUri,
                        createdLastUpdatedTime,
                        thumbColor[randomTextColorCount]
                    )
                    // Because the key is RAW_CONTACT_ID rather than CONTACT_ID, two raw contacts
                    // joined into one aggregate contact give two separate entries.
                    listOfContacts.put(
                        getIntValue(ContactsContract.Data.RAW_CONTACT_ID),
                        dataContact
                    )
                }
            }
        }
        // Any exception while fetching or attaching details is swallowed. Contacts keep whatever
        // details were attached before the failure, and the list is still returned.
        try {
            // Email, event and website lookups are limited to the names of accounts whose type is
            // com.google.
            val getConcreteAccount =
                LoadAllSourcesUseCase.invoke(context).filter { it.type == "com.google" }.map { it.name }
            val getEmailsDetails =
                ContactEmailUseCase.invoke(
                    context,
                    null,
                    ArrayList(getConcreteAccount)
                )
            // Phone lookups use the names of all accounts, so the account sources are loaded a
            // second time.
            val getAllAccount = LoadAllSourcesUseCase.invoke(context).map { it.name }
            val getPhoneDetails =
                ContactPhoneUseCase.invoke(context, null, ArrayList(getAllAccount))
            val getEventDetails = ContactEventsUseCase.invoke(
                context,
                null,
                ArrayList(getConcreteAccount)
            )
            val getContactsWebsites = ContactWebsitesUseCase.invoke(
                context,
                null,
                ArrayList(getConcreteAccount)
            )

            // Each detail SparseArray is walked by index. A key with no entry in listOfContacts is
            // ignored through the safe call, and a later value replaces the whole list for that
            // key.
            val getEmailDetailsSize = getEmailsDetails.size()
            for (i in 0 until getEmailDetailsSize) {
                val contactId = getEmailsDetails.keyAt(i)
                listOfContacts[contactId]?.contactEmail = getEmailsDetails.valueAt(i)
            }

            val getPhoneDetailsSize = getPhoneDetails.size()
            for (i in 0 until getPhoneDetailsSize) {
                val contactId = getPhoneDetails.keyAt(i)
                listOfContacts[contactId]?.contactNumber = getPhoneDetails.valueAt(i)
            }

            val getEventDetailsSize = getEventDetails.size()
            for (i in 0 until getEventDetailsSize) {
                val contactId = getEventDetails.keyAt(i)
                listOfContacts[contactId]?.contactEvent = getEventDetails.valueAt(i)
            }
            val getContactsWebsitesSize = getContactsWebsites.size()
            for (i in 0 until getContactsWebsitesSize) {
                val contactId = getContactsWebsites.keyAt(i)
                listOfContacts[contactId]?.websites = getContactsWebsites.valueAt(i)
            }

        } catch (e: java.lang.Exception) {
        }

        return listOfContacts.asList()
    }
}
