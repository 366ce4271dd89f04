/*
 * Contact photo helpers: one encodes a bitmap as JPEG bytes, the other asks the contacts provider
 * for its maximum thumbnail dimension, giving 0 when that value can't be read.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.provider.ContactsContract
import java.io.ByteArrayOutputStream

val Bitmap.byteArray: ByteArray
    get() {
        val stream = ByteArrayOutputStream()
        try {
            // Quality 80 is on the 0 to 100 scale, and JPEG drops any alpha channel.
            this.compress(
                Bitmap.CompressFormat.JPEG, 80,
                stream
            )
            return stream.toByteArray()
        } finally {
            stream.close()
        }
    }

val Context.photoThumbnailSize: Int
    get() {
        val projection = arrayOf<String?>(
            ContactsContract.DisplayPhoto.THUMBNAIL_MAX_DIM
        )
        var cursor: Cursor? = null
        try {
            cursor = this.contentResolver
                .query(
                    ContactsContract.DisplayPhoto.CONTENT_MAX_DIMENSIONS_URI,
                    projection, null, null, null
                )
            // A null cursor or an empty result falls through to the final return of 0.
            if ((cursor != null) && cursor.moveToFirst()) {
                return cursor.getIntValue(ContactsContract.DisplayPhoto.THUMBNAIL_MAX_DIM)
            }
        } catch (e: Exception) {
            // Falls back to 0 when the size can't be read
        }finally {
            // Closing in finally releases the cursor on success, failure and early return alike.
            cursor?.close()
        }

        return 0
    }
