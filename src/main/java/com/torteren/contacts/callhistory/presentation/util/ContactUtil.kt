/*
 * Launches the system contacts editor through an activity-result launcher, either editing an
 * existing contact by lookup URI or inserting a new one prefilled with a number and name, and
 * ignores any exception thrown while building or launching the intent.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultLauncher

fun ActivityResultLauncher<Intent>.openEditContact(lookUpUri: String) {
    try {
        val intent = Intent(Intent.ACTION_EDIT)
        intent.setDataAndType(Uri.parse(lookUpUri), ContactsContract.Contacts.CONTENT_ITEM_TYPE)
        // This extra asks the editor to finish once saving completes, so control returns to the
        // launcher's result callback.
        intent.putExtra("finishActivityOnSaveCompleted", true)
        launch(intent)
    } catch (e: Exception) {
    }
}


// Currently does nothing; the callback is never invoked
fun Activity.onContactChange(onChange: () -> Unit) {
}

fun ActivityResultLauncher<Intent>.createNewContact(number: String? = null, name: String? = null) {
    try {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE)
        // Null or empty values are left out, so the editor opens with that field blank.
        if (!number.isNullOrEmpty()) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
        }
        if (!name.isNullOrEmpty()) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
        }
        intent.putExtra("finishActivityOnSaveCompleted", true)
        launch(intent)
    } catch (e: Exception) {

    }
}
