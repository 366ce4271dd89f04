/*
 * Resolves the caller shown for a telecom Call into a CallContact by looking its number up in the
 * contacts provider on a background thread. It also loads and rounds contact photos and works out
 * how many seconds have passed since the call connected. getCallContact gets its lookup from
 * getContactDetailsFromNumber, and the photo URI it returns can be fed to loadContactPhoto and
 * then getRoundedCornerBitmap.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.Call
import android.util.Log
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.forCallerScreen.data.CallContact
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.isConference

fun getCallContact(context: Context, call: Call?, callback: (CallContact) -> Unit) {
    // A conference call invokes the callback right away, on the caller's thread. Every other path
    // invokes it from the new worker thread, so callers must not assume which thread it runs on.
    if (call.isConference()) {
        val conferenceCallerInfo = CallContact(0, context.getString(R.string.conference), "", "", "")
        return callback(conferenceCallerInfo)
    }

    Thread {
        val contact = CallContact(0, "", "", "", "")

        // Reading details or handle can throw NullPointerException. That case is treated the same
        // as having no handle.
        val specificNumber = try {
            call?.details?.handle?.toString()
        } catch (e: NullPointerException) {
            null
        }

        if (specificNumber == null) {
            callback(contact)
            return@Thread
        }

        // Percent-decodes the handle so the scheme prefix and the digits can be matched as plain
        // text.
        val decodedNumber = Uri.decode(specificNumber)

        // The callback is only invoked for handles with the "tel:" scheme. For any other scheme,
        // the thread ends without calling it.
        if (decodedNumber.startsWith("tel:")) {
            val phoneNumber = decodedNumber.substringAfter("tel:")

            val contactDetails = context.getContactDetailsFromNumber(phoneNumber)

            Log.d("TAG_CallNotificationManager", "Founded Number :: $contactDetails")

            contactDetails?.let {
                callback(it)
            } ?: run {
                contact.name = phoneNumber
                contact.number = phoneNumber
                contact.numberLabel = phoneNumber
                callback(contact)
            }
        }
    }.start()
}

/**
 * Returns null for an empty or null URI, a null stream, or any exception while opening or
 * decoding. The stream is always closed by use.
 */
fun Context.loadContactPhoto(photoUri: String?): Bitmap? {
    if (photoUri.isNullOrEmpty()) return null
    return try {
        contentResolver.openInputStream(Uri.parse(photoUri))?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The new ARGB_8888 bitmap starts transparent. Drawing the rounded rect with a shader of the
 * source leaves the corners outside the curve transparent.
 */
fun Bitmap.getRoundedCornerBitmap(cornerRadius: Float): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    val paint = Paint().apply {
        isAntiAlias = true
        shader = BitmapShader(this@getRoundedCornerBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())

    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    return output
}

/**
 * Returns the first row of a PhoneLookup match, or null when nothing matches or any exception
 * occurs.
 */
fun Context.getContactDetailsFromNumber(phoneNumber: String): CallContact? {
    return try {
        val uri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI.buildUpon()
            .appendPath(phoneNumber)
            .build()

        val projection = arrayOf(
            ContactsContract.PhoneLookup._ID,
            ContactsContract.PhoneLookup.CONTACT_ID,
            ContactsContract.PhoneLookup.DISPLAY_NAME,
            ContactsContract.PhoneLookup.PHOTO_URI,
            ContactsContract.PhoneLookup.NUMBER
        )

        // here PhoneLookup.NUMBER  is ensuring  that the number returned will be as entered in address book by user
        // because for a same person there might me multiple entries. Each with its own significance. eg: ( Office , Home)
        val selection = null
        val selectionArgs = null

        contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME)
                val photoIndex = cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_URI)
                val numberIndex = cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.NUMBER)
                // This column is read with getColumnIndex, not the OrThrow form. If the column
                // were missing, getInt(-1) would throw, and the outer catch would return null.
                val userIdIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.CONTACT_ID)

                CallContact(
                    contactId = cursor.getInt(userIdIndex),
                    name = cursor.getString(nameIndex),
                    photoUri = cursor.getString(photoIndex),
                    number = cursor.getString(numberIndex),
                    numberLabel = cursor.getString(numberIndex),
                )
            } else {
                null
            }
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Counts whole seconds since the call connected, truncating. A connect time 90,500 ms ago gives
 * 90.
 */
fun Call?.getCallDuration(): Int {
    if (this != null) {
        val connectTimeMillis = details.connectTimeMillis

        // A connect time of 0 means the call has not connected yet, so the result is 0 rather than
        // seconds since the epoch.
        if (connectTimeMillis == 0L) {
            return 0
        }
        return ((System.currentTimeMillis() - connectTimeMillis) / 1000).toInt()
    }
    return 0
}
