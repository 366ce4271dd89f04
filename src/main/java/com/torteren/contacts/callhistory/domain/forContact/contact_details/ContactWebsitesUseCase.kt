/*
 * Gathers website URLs from the generic Data table into plain string lists keyed by raw contact
 * id. Both branches pass the website mimetype string as a selection argument, paired either with
 * contactId or with dao through the shared argument builder.
 */
package com.torteren.contacts.callhistory.domain.forContact.contact_details

import android.content.Context
import android.provider.ContactsContract
import android.util.SparseArray
import com.torteren.contacts.callhistory.presentation.util.getIntValue
import com.torteren.contacts.callhistory.presentation.util.getSourcesSelection
import com.torteren.contacts.callhistory.presentation.util.getSourcesSelectionArgs1
import com.torteren.contacts.callhistory.presentation.util.getStringValue

object ContactWebsitesUseCase {
    fun invoke(context: Context, contactId: Int?=null, dao: ArrayList<String> ?=null): SparseArray<ArrayList<String>> {
        val map = SparseArray<ArrayList<String>>()
        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Website.URL
        )
        // Without contactId, dao must be non-null. Its size is what the selection helper receives,
        // with true as the first argument.
        val selection = if (contactId == null) {
            val fSize = dao!!.size
            getSourcesSelection(true, false, false, fSize)
        } else "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.Data.RAW_CONTACT_ID} = ?"

        val selectionArgs = (if (contactId == null) getSourcesSelectionArgs1("vnd.android.cursor.item/website", dao = dao!!)
        else arrayOf("vnd.android.cursor.item/website", contactId.toString())) as Array<String>

        context.contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            null,null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {

                    // A null URL is stored as an empty string, so each matching row adds exactly
                    // one entry.
                    val originalId = cursor.getIntValue(ContactsContract.Data.RAW_CONTACT_ID)
                    val website =
                        cursor.getStringValue(ContactsContract.CommonDataKinds.Website.URL) ?: ""



                    // The list for an id is created on its first row, which keeps the add below
                    // from hitting a null.
                    if (map.get(originalId)==null){
                        map.put(originalId, ArrayList())
                    }
                  map[originalId].add(website)

                } while (cursor.moveToNext())
            }
        }
        return map
    }
}
