/*
 * Sets the STARRED flag to isStarred on the aggregate Contacts row of each given contact. It does
 * this in a single batch of update operations and returns nothing.
 */
package com.torteren.contacts.callhistory.domain.forContact

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

import com.torteren.contacts.callhistory.data.forContacts.DataContact

import java.util.ArrayList

object UpdateFavoriteUseCase {

    operator fun invoke(context: Context, contacts: List<DataContact>, isStarred: Int) {
        try {
            val operations = ArrayList<android.content.ContentProviderOperation>()
            // Each contactIdSimple is appended to Contacts.CONTENT_URI, so each update targets
            // exactly one aggregate contact.
            val contactIds = contacts.map { it.contactIdSimple.toString() }
            for (contactId in contactIds) {
                val operation = android.content.ContentProviderOperation.newUpdate(
                    Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_URI,
                        contactId
                    )
                )
                // The value is written as given; STARRED uses 1 for starred and 0 for not starred.
                operation.withValue(ContactsContract.Contacts.STARRED, isStarred)
                operations.add(operation.build())
            }

            // All updates are applied in one call; any exception is caught and dropped, so the
            // caller gets no sign of failure.
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
        } catch (e: Exception) {
        }
    }
}
