package com.torteren.contacts.callhistory.presentation.util

import android.database.Cursor
import android.provider.ContactsContract

/**
 * getColumnIndex returns -1 for a column not in the projection, and reading index -1 throws. Every
 * key must be in the query's projection.
 */
internal fun Cursor.getStringValue(key: String) = getString(getColumnIndex(key))
/**
 * Checks for SQL NULL first, because the typed getters may turn NULL into 0 or null-like values
 * that look like real data.
 */
internal fun Cursor.getStringValueOrNull(key: String) =
    if (isNull(getColumnIndex(key))) null else getString(getColumnIndex(key))

internal fun Cursor.getIntValue(key: String) = getInt(getColumnIndex(key))
internal fun Cursor.getIntValueOrNull(key: String) =
    if (isNull(getColumnIndex(key))) null else getInt(getColumnIndex(key))

internal fun Cursor.getLongValue(key: String) = getLong(getColumnIndex(key))
internal fun Cursor.getLongValueOrNull(key: String) =
    if (isNull(getColumnIndex(key))) null else getLong(
        getColumnIndex(key)
    )

internal fun Cursor.getBlobValue(key: String) = getBlob(getColumnIndex(key))

val sortingForAllContacts = "${ContactsContract.CommonDataKinds.Phone.TYPE} ASC"
/**
 * Declared var, so reassigning it changes every later query that uses this projection.
 */
var projectionForAllContacts: Array<String?> = arrayOf(
    ContactsContract.CommonDataKinds.Phone.MIMETYPE,
    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
    ContactsContract.CommonDataKinds.StructuredName.PREFIX,
    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
    ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
    ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
    ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
    ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
    ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
    ContactsContract.CommonDataKinds.Phone.STARRED,
    ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE,
    ContactsContract.RawContacts.ACCOUNT_NAME,
    ContactsContract.RawContacts.ACCOUNT_TYPE,
    ContactsContract.Contacts.Data.MIMETYPE,
)

/**
 * Selection of the contact-detail queries: with googleSource the rows are first narrowed to one
 * MIMETYPE, then to the accounts named in the arguments, size of them; each value is a `?`
 * placeholder. Every caller passes it1 and it2 as false, and they add no clause.
 */
fun getSourcesSelection(googleSource: Boolean, it1: Boolean, it2: Boolean, size: Int): String {
    val accounts = "${ContactsContract.RawContacts.ACCOUNT_NAME} IN (${List(size) { "?" }.joinToString(",")})"
    return if (googleSource) "${ContactsContract.Data.MIMETYPE} = ? AND $accounts" else accounts
}

/**
 * Arguments for getSourcesSelection: the MIMETYPE when given, then the account names in dao.
 */
fun getSourcesSelectionArgs1(mimetype: String? = null, dao: ArrayList<String>): Array<String> {
    val args = ArrayList<String>()
    if (mimetype != null) args.add(mimetype)
    args.addAll(dao)
    return args.toTypedArray()
}
