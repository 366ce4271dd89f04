/*
 * Collects event rows, each a start date and a type code, from the generic Data table and groups
 * them into DataEvent lists keyed by raw contact id. Data.CONTENT_URI holds every kind of contact
 * data, so both query branches pass the event mimetype string as a selection argument. With
 * contactId it is paired with that id; with dao it is handed to the shared argument builder along
 * with dao.
 */
package com.torteren.contacts.callhistory.domain.forContact.contact_details

import android.content.Context
import android.provider.ContactsContract
import android.util.SparseArray
import com.torteren.contacts.callhistory.data.forContacts.for_events.DataEvent
import com.torteren.contacts.callhistory.data.forContacts.getOriginalTypeEvent
import com.torteren.contacts.callhistory.presentation.util.getIntValue
import com.torteren.contacts.callhistory.presentation.util.getSourcesSelection
import com.torteren.contacts.callhistory.presentation.util.getSourcesSelectionArgs1
import com.torteren.contacts.callhistory.presentation.util.getStringValue

object ContactEventsUseCase {
    fun invoke(context: Context, contactId: Int?=null, dao: ArrayList<String> ?=null): SparseArray<ArrayList<DataEvent>> {
        val map = SparseArray<ArrayList<DataEvent>>()
        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Event.START_DATE,
            ContactsContract.CommonDataKinds.Event.TYPE
        )
        // Here the first argument is true, unlike in the email and phone readers. dao must be
        // non-null when contactId is null.
        val selection = if (contactId == null) {
            val fSize = dao!!.size
            getSourcesSelection(true,false, false, fSize)
        } else "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.Data.RAW_CONTACT_ID} = ?"

        val selectionArgs = (if (contactId == null) getSourcesSelectionArgs1("vnd.android.cursor.item/contact_event", dao = dao!!)
        else arrayOf("vnd.android.cursor.item/contact_event", contactId.toString())) as Array<String>
        context.contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            null,null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Rows for the same raw contact id are appended in cursor order. A missing start
                // date is stored as an empty string, and no default flag is set on any entry.
                do {
                    val originalId = cursor.getIntValue(ContactsContract.Data.RAW_CONTACT_ID)
                    val date = cursor.getStringValue(ContactsContract.CommonDataKinds.Event.START_DATE) ?: ""
                    val type = cursor.getIntValue(ContactsContract.CommonDataKinds.Event.TYPE)

                    // The put runs before the add below, so the lookup there is never null.
                    if (map.get(originalId) == null)
                        map.put(originalId, ArrayList())

                    map[originalId].add(
                        DataEvent(
                            date = date,

                            type = getOriginalTypeEvent(type),

                        )
                    )
                } while (cursor.moveToNext())
            }
        }
        return map
    }
}
