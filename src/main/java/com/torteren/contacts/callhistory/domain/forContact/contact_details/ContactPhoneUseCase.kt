/*
 * Reads phone rows for one raw contact, or for the set described by dao, and groups them into
 * DataPhoneNumber lists keyed by raw contact id. Each entry keeps both the number as entered and a
 * normalized form. Its type code goes through getOriginalTypeEnum, and its label defaults to an
 * empty string. Phone.CONTENT_URI yields only phone rows, so the single-contact selection filters
 * on the id alone.
 */
package com.torteren.contacts.callhistory.domain.forContact.contact_details

import android.content.Context
import android.provider.ContactsContract
import android.util.SparseArray
import com.torteren.contacts.callhistory.data.forContacts.for_phone.DataPhoneNumber
import com.torteren.contacts.callhistory.data.forContacts.getOriginalTypeEnum
import com.torteren.contacts.callhistory.presentation.util.getIntValue
import com.torteren.contacts.callhistory.presentation.util.getSourcesSelection
import com.torteren.contacts.callhistory.presentation.util.getSourcesSelectionArgs1
import com.torteren.contacts.callhistory.presentation.util.getStringValue

object ContactPhoneUseCase {
    fun invoke(context: Context, contactId: Int?=null, dao: ArrayList<String> ?=null): SparseArray<ArrayList<DataPhoneNumber>> {
        val phoneMap = SparseArray<ArrayList<DataPhoneNumber>>()
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL,
        )
        // dao is dereferenced with !! here and in the arguments below, so a null contactId without
        // dao throws before any query runs.
        val selection = if (contactId == null) getSourcesSelection(
            googleSource = false,
            it1 = false,
            it2 = false,
            dao!!.size
        ) else "${ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID} = ?"

        val selectionArgs = (if (contactId == null) getSourcesSelectionArgs1(dao = dao!!) else
            arrayOf(contactId.toString())) as Array<String>

        // In this overload the last argument is the sort order; null leaves row order to the
        // provider.
        context.contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val originalId = cursor.getIntValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID)
                    val contactPhone = cursor.getStringValue(ContactsContract.CommonDataKinds.Phone.NUMBER) ?: ""
                    // When the provider has no normalized number, the raw NUMBER value is used
                    // instead, and that value itself falls back to an empty string.
                    val normalizedPhone = cursor.getStringValue(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER) ?: contactPhone
                    val type = cursor.getIntValue(ContactsContract.CommonDataKinds.Phone.TYPE)
                    val label = cursor.getStringValue(ContactsContract.CommonDataKinds.Phone.LABEL) ?: ""
                    // This checks the whole map, not this id's list, so only the very first row
                    // returned is marked default; every number of a second contact gets false.
                    val isPrimaryPhone = phoneMap.size() == 0
                    val dataPhoneNumber = DataPhoneNumber(
                        value = contactPhone,
                        type = getOriginalTypeEnum(type),
                        label = label,
                        normalizedNumber = normalizedPhone,
                        isDefault = isPrimaryPhone
                    )
                    // Creating the list the first time an id appears keeps the lookup on the next
                    // add non-null.
                    if (phoneMap.get(originalId) == null) {
                        phoneMap.put(originalId, ArrayList())
                    }
                    phoneMap[originalId].add(dataPhoneNumber)

                } while (cursor.moveToNext())
            }
        }
        return phoneMap
    }


}
