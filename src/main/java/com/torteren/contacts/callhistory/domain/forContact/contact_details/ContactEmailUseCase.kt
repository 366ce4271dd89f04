/*
 * Reads email rows from the platform contacts provider and groups them into lists of DataEmail
 * keyed by raw contact id. Passing contactId limits the query to that one raw contact. Leaving it
 * null requires dao, whose size and contents feed the shared selection helpers. Each row's type
 * code goes through getOriginalTypeEmailEnum, and a missing address or label becomes an empty
 * string.
 */
package com.torteren.contacts.callhistory.domain.forContact.contact_details

import android.content.Context
import android.provider.ContactsContract
import android.util.SparseArray
import com.torteren.contacts.callhistory.data.forContacts.for_email.DataEmail
import com.torteren.contacts.callhistory.data.forContacts.getOriginalTypeEmailEnum
import com.torteren.contacts.callhistory.presentation.util.getIntValue
import com.torteren.contacts.callhistory.presentation.util.getSourcesSelection
import com.torteren.contacts.callhistory.presentation.util.getSourcesSelectionArgs1
import com.torteren.contacts.callhistory.presentation.util.getStringValue

object ContactEmailUseCase {
    fun invoke(context: Context, contactId: Int? = null, dao: ArrayList<String> ?=null): SparseArray<ArrayList<DataEmail>> {
        val map = SparseArray<ArrayList<DataEmail>>()
        val uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Email.DATA,
            ContactsContract.CommonDataKinds.Email.TYPE,
            ContactsContract.CommonDataKinds.Email.LABEL

        )
        // When contactId is null, dao must be non-null or the !! throws. Email.CONTENT_URI already
        // yields only email rows, so the single-contact branch filters on the id alone, with no
        // mimetype clause.
        val selection = if (contactId == null) {
            val fSize = dao!!.size
            getSourcesSelection(googleSource =  false, it1 = false, it2 = false, fSize)
        } else "${ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID} = ?"

        // The cast gives both branches the single Array<String> type the query takes.
        val selectionArgs = (if (contactId == null) getSourcesSelectionArgs1(dao = dao!!)
        else arrayOf(contactId.toString())) as Array<String>


        // A null cursor or an empty result leaves the map empty.
        context.contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val originalId = cursor.getIntValue(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID)
                    val email = cursor.getStringValue(ContactsContract.CommonDataKinds.Email.DATA) ?: ""
                    val type = cursor.getIntValue(ContactsContract.CommonDataKinds.Email.TYPE)
                    val label = cursor.getStringValue(ContactsContract.CommonDataKinds.Email.LABEL) ?: ""
                    // This depends on the whole map being empty, not on this id's list, so only
                    // the first row of the entire result is marked default; rows for ids 5, 5, 7
                    // give true, false, false.
                    val isPrimaryPhone = map.size() == 0
                    if (map.get(originalId) == null){
                        map.put(originalId, ArrayList())
                    }
                    map[originalId]!!.add(
                        DataEmail(
                            value = email,
                            type = getOriginalTypeEmailEnum(type),
                            label = label,
                            isDefault = isPrimaryPhone
                        )
                    )
                } while (cursor.moveToNext())
            }
        }
        return map
    }
}
