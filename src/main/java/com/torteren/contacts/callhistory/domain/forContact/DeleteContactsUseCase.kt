/*
 * Deletes the given contacts through the contacts provider and returns true, or false if any step
 * throws. For each contact it queues a delete on the RawContacts row whose _ID equals contactId,
 * and sends a change notification on the Contacts URI built from contactIdSimple. Queued deletes
 * are applied in batches.
 */
package com.torteren.contacts.callhistory.domain.forContact

import android.content.Context
import android.provider.ContactsContract

import com.torteren.contacts.callhistory.data.forContacts.DataContact

import java.util.ArrayList

object DeleteContactsUseCase {

    operator fun invoke(context: Context, contacts: List<DataContact>): Boolean {
        return try {
            val resolver = context.contentResolver
            val operations = ArrayList<android.content.ContentProviderOperation>()

            for (contact in contacts) {
                val operation = android.content.ContentProviderOperation.newDelete(
                    ContactsContract.RawContacts.CONTENT_URI
                )
                operation.withSelection(
                    "${ContactsContract.RawContacts._ID} = ?",
                    arrayOf(contact.contactId.toString())
                )
                operations.add(operation.build())

                // After every 50th queued delete the batch is applied and the list cleared. For
                // example, 120 contacts apply as 50, then 50, then the last 20 after the loop.
                if (operations.size % 50 == 0) {
                    resolver.applyBatch(ContactsContract.AUTHORITY, operations)
                    operations.clear()
                }

                val contactUri = android.content.ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI,
                    contact.contactIdSimple.toLong()
                )
                context.contentResolver.notifyChange(contactUri, null)
            }

            resolver.applyBatch(ContactsContract.AUTHORITY, operations)

            true

        } catch (e: Exception) {
            // Batches applied before a failure stay applied, even though the result is false.
            false
        }
    }
}
