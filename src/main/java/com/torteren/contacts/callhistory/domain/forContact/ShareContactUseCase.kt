package com.torteren.contacts.callhistory.domain.forContact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract

import com.torteren.contacts.callhistory.data.forContacts.DataContact

object ShareContactUseCase {

    /**
     * Offers the contacts as vCards through the share sheet, found by the lookup keys in their
     * lookup URIs (content://com.android.contacts/contacts/lookup/<key>/<id>). Contacts without one
     * are left out, and with none left nothing opens. Any failure is swallowed, as in the sibling
     * use cases.
     */
    operator fun invoke(context: Context, contacts: List<DataContact>) {
        try {
            val keys = contacts.mapNotNull { it.lookUpUri?.let { uri -> Uri.parse(uri).pathSegments.getOrNull(2) } }
            if (keys.isEmpty()) return
            val base = if (keys.size == 1) ContactsContract.Contacts.CONTENT_VCARD_URI else ContactsContract.Contacts.CONTENT_MULTI_VCARD_URI
            val intent = Intent(Intent.ACTION_SEND)
                .setType(ContactsContract.Contacts.CONTENT_VCARD_TYPE)
                .putExtra(Intent.EXTRA_STREAM, Uri.withAppendedPath(base, Uri.encode(keys.joinToString(":"))))
            context.startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
        }
    }
}
