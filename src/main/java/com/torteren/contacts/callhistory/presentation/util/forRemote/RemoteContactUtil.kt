/*
 * Serializes a contact list to JSON with Gson and writes it to contacts.json in a remoteContact
 * folder under the app's cache directory. It returns that file, or null if writing fails.
 */
package com.torteren.contacts.callhistory.presentation.util.forRemote

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import java.io.File
import java.io.FileWriter
import java.io.IOException

private const val TAG = "TAG_REMOTE_CONTACT"
private const val FILE_NAME = "contacts.json"
private const val REMOTE_FOLDER = "/remoteContact/"
fun List<DataContact>.saveContactsToJson(context: Context): File? {
    val gson = Gson()
    val contactsJson = gson.toJson(this)

    val directory = File(context.cacheDir, REMOTE_FOLDER)
    if (!directory.exists()) {
        // The result of mkdir is ignored. If the folder still does not exist, FileWriter throws an
        // IOException below, which ends in a null return.
        directory.mkdir()
    }
    val file = File(context.cacheDir, REMOTE_FOLDER + FILE_NAME)

    return try {
        // FileWriter truncates the file, so each call replaces the earlier contents. An empty list
        // is written as [].
        FileWriter(file).use { writer ->
            writer.write(contactsJson)
        }
        Log.d(TAG, "Contacts saved to JSON file ==> ${file.absolutePath}")
        file
    } catch (e: IOException) {
        Log.e(TAG, "Error saving contacts to JSON file ==> ${e.message}")
        null
    }
}
