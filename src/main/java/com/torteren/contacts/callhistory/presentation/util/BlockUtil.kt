/*
 * Reads and writes the system blocked-number list through BlockedNumberContract. getBlockedNumbers
 * walks rows with queryCursor and derives each comparable number through trimToComparableNumber,
 * which relies on isPhoneNumber.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.BlockedNumberContract.BlockedNumbers
import android.telephony.PhoneNumberUtils

import com.torteren.contacts.callhistory.data.forBlock.DataBlockedNumber
import com.torteren.contacts.callhistory.presentation.util.defaultAppUtil.isOurAppSetAsDefault

fun Context.deleteBlockedNumber(number: DataBlockedNumber): Boolean {
    val selection = "${BlockedNumbers.COLUMN_ORIGINAL_NUMBER} = ?"
    val selectionArgs = arrayOf(number.number)
    // Matches the original number exactly, so other formattings stay; true means at least one row
    // went.
    return contentResolver.delete(BlockedNumbers.CONTENT_URI, selection, selectionArgs) > 0

}
fun Context.addBlockedNumber(number: String): Boolean {
    val values = ContentValues().apply {
        put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
        if (number.isPhoneNumber()) {
            put(BlockedNumbers.COLUMN_E164_NUMBER, PhoneNumberUtils.normalizeNumber(number))
        }
    }

    // true whenever insert doesn't throw, even if it returns null.
    return try {
        contentResolver.insert(BlockedNumbers.CONTENT_URI, values)
        true
    } catch (e: Exception) {
        false
    }
}
fun Context.getBlockedNumbers(): ArrayList<DataBlockedNumber> {
    val blockedNumbers = ArrayList<DataBlockedNumber>()
    if (!isOurAppSetAsDefault()) {
        return blockedNumbers
    }
    val uri = BlockedNumbers.CONTENT_URI
    val projection =
        arrayOf(BlockedNumbers.COLUMN_ID, BlockedNumbers.COLUMN_ORIGINAL_NUMBER, BlockedNumbers.COLUMN_E164_NUMBER)
    queryCursor(uri, projection) { cursor ->
        val id = cursor.getLongValue(BlockedNumbers.COLUMN_ID)
        val number = cursor.getStringValue(BlockedNumbers.COLUMN_ORIGINAL_NUMBER) ?: ""
        // A null E.164 value falls back to the original number.
        val normalizedNumber = cursor.getStringValue(BlockedNumbers.COLUMN_E164_NUMBER) ?: number
        val comparableNumber = normalizedNumber.trimToComparableNumber()
        val blockedNumber = DataBlockedNumber(id, number, normalizedNumber, comparableNumber)
        blockedNumbers.add(blockedNumber)
    }

    return blockedNumbers
}

fun Context.queryCursor(
    uri: Uri, projection: Array<String>, selection: String? = null, selectionArgs: Array<String>? = null,
    sortOrder: String? = null, showErrors: Boolean = false, callback: (cursor: Cursor) -> Unit,
) {
    // Exceptions, including the callback's, are swallowed and end the loop. use closes the cursor,
    // so callback must not keep it.
    try {
        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
        cursor?.use {
            if (cursor.moveToFirst()) {
                do {
                    callback.invoke(cursor)
                } while (cursor.moveToNext())
            }
        }
    } catch (e: Exception) {
    }
}

fun String.trimToComparableNumber(): String {
    return if (isPhoneNumber()) {
        val normalizedNumber = normalizeString()
        // Keeps the last nine characters, so length 12 gives startIndex 3; shorter strings stay
        // whole.
        val startIndex = Math.max(0, normalizedNumber.length - 9)
        normalizedNumber.substring(startIndex)
    } else {
        this
    }
}
/**
 * "(12) 3-4" passes; "" and "12a" fail.
 */
fun String.isPhoneNumber() = matches(Regex("^[0-9+\\-\\)\\( *#]+$"))
