/*
 * Reads the system call log, newest entry first, and turns each row into a DataCallLog with a
 * display name, direction label, SIM number and rotating thumbnail color. When matching is asked
 * for, the caller number is checked against contacts from ContactDAO, and a match supplies the
 * contact id, name and photo. Rows without a number are dropped. So are rows logged in the same
 * second as the previous kept row. Any exception while reading stops the loop and returns the rows
 * built so far.
 */
package com.torteren.contacts.callhistory.domain.forCallLogs

import android.content.Context
import android.net.Uri
import android.provider.CallLog
import android.telephony.PhoneNumberUtils
import android.util.Log
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.dao.ContactDAO
import com.torteren.contacts.callhistory.presentation.util.getAvailableSIMCardLabels
import com.torteren.contacts.callhistory.presentation.util.getIntValue
import com.torteren.contacts.callhistory.presentation.util.getLongValue
import com.torteren.contacts.callhistory.presentation.util.getStringValue

object LoadAllCallLogs {

    private val uri: Uri = CallLog.Calls.CONTENT_URI
    private val projection = arrayOf(
        CallLog.Calls._ID,
        CallLog.Calls.NUMBER,
        CallLog.Calls.CACHED_NAME,
        CallLog.Calls.CACHED_PHOTO_URI,
        CallLog.Calls.DATE,
        CallLog.Calls.DURATION,
        CallLog.Calls.TYPE,
        CallLog.Calls.PHONE_ACCOUNT_ID,
    )


    /**
     * Held on the object and reset at the start of each load to a value no call time has, so the
     * first row of a new load is not compared with the last row kept by the previous load.
     */
    private var previousStartTS = 0

    operator fun invoke(
        mContext: Context,
        contactDAO: ContactDAO,
        isNeedToFindInContactDb: Boolean? = false
    ): List<DataCallLog> {
        // Int.MIN_VALUE is never a call time in seconds, so the first row is always kept.
        previousStartTS = Int.MIN_VALUE

        val contactList = contactDAO.getAllContacts()
        val numberToContactMapping = HashMap<String, DataContact?>()

        val array = mContext.resources.getIntArray(R.array.thumb_color)

        val cursorList: MutableList<DataCallLog> = mutableListOf()

        // Phone account handle id -> SIM id
        val simHash = HashMap<String, Int>()
        // Maps each available SIM's phone account handle id to its SIM id, so a row's
        // PHONE_ACCOUNT_ID can become a SIM number.
        val simNameList = mContext.getAvailableSIMCardLabels()
        for (sim in simNameList) {
            simHash[sim.handle!!.id] = sim.id
        }

        // Sorting by _ID descending lists the most recently inserted entries first. The
        // same-second check depends on this order, because it compares only neighbouring rows.
        val cursor = mContext.contentResolver.query(
            uri, projection, null, null, "${CallLog.Calls._ID} DESC"
        )
        Log.i("LoadAllCallLogs", "Exception :: " + contactList.size)
        cursor?.use { callsCursor ->
            try {
                Log.e("_MainActivity", "History Count :: " + callsCursor.count)
                var lastPosition = 0

                kotlin.run {
                    while (callsCursor.moveToNext()) {

                        // The color index wraps once it reaches size - 1, so with five colors the
                        // rows get 1, 2, 3, 0, 1 and so on.
                        lastPosition++
                        if (lastPosition >= (array.size - 1)) lastPosition = 0
                        val id = callsCursor.getIntValue(CallLog.Calls._ID)
                        // A row with no number is skipped entirely, although the color index has
                        // already moved on.
                        val number =
                            callsCursor.getStringValue(CallLog.Calls.NUMBER) ?: continue

                        var cachedContactName =
                            callsCursor.getStringValue(CallLog.Calls.CACHED_NAME) ?: ""

                        val callDay =
                            callsCursor.getLongValue(CallLog.Calls.DATE)

                        var contact: DataContact? = null
                        // Scans every number of every contact. The raw call log number must equal
                        // normalizedNumber exactly, and when several contacts match, the last one
                        // in contactList wins.
                        if (isNeedToFindInContactDb == true) {
                            for (dbContact in contactList) {
                                for (no in dbContact!!.contactNumber) {
                                    if (number == no.normalizedNumber) {
                                        numberToContactMapping[number] = dbContact
                                        contact = dbContact
                                    }
                                }
                            }
                        }

                        // Falls back to the number when there is no cached name; the second check
                        // applies only when the number is also empty.
                        if (cachedContactName.isEmpty()) cachedContactName = number
                        if (cachedContactName.isEmpty()) cachedContactName = "(No Name)"

                        val cachedPhotoUri =
                            callsCursor.getStringValue(CallLog.Calls.CACHED_PHOTO_URI)
                        val callDate = callsCursor.getLongValue(CallLog.Calls.DATE)
                        // Converts milliseconds to whole seconds, so 1700000000999 becomes
                        // 1700000000.
                        val callDateTs = (callDate / 1000L).toInt()

                        // Skip entries logged in the same second as the previous one
                        if (previousStartTS == callDateTs) {
                            continue
                        }
                        // Stored only after the check, so a run of rows in one second keeps just
                        // the first, while duplicates separated by another call are all kept.
                        previousStartTS = callDateTs

                        val duration = callsCursor.getIntValue(CallLog.Calls.DURATION)
                        val callType = callsCursor.getIntValue(CallLog.Calls.TYPE)
                        val simId = callsCursor.getStringValue(CallLog.Calls.PHONE_ACCOUNT_ID)
                        // -1 marks a row whose account id is null or matches no currently
                        // available SIM.
                        val simNo =
                            simHash[simId]
                                ?: -1

                        // Rejected calls count as INCOMING. Type 0, voicemail and blocked become
                        // BLOCK, and any other type falls back to OUTGOING.
                        val callDirection = when (callType) {
                            CallLog.Calls.OUTGOING_TYPE -> "OUTGOING"
                            CallLog.Calls.INCOMING_TYPE, CallLog.Calls.REJECTED_TYPE -> "INCOMING"
                            CallLog.Calls.MISSED_TYPE -> "MISSED"
                            0, CallLog.Calls.VOICEMAIL_TYPE, CallLog.Calls.BLOCKED_TYPE -> "BLOCK"
                            else -> {
                                "OUTGOING"
                            }
                        }

                        var contactId = ""
                        var photoUri = cachedPhotoUri
                        var name = cachedContactName

                        // A matched contact replaces the cached name and photo, even when its own
                        // values are empty.
                        if (contact != null) {
                            contactId = "${contact.contactIdSimple}"
                            name = contact.firstNameOriginal
                            photoUri = contact.contactPhotoUri
                        }

                        val thumbColor = array[lastPosition]

                        cursorList.add(
                            DataCallLog(
                                null,
                                id,
                                contactId,
                                number,
                                name,
                                photoUri,
                                callDateTs,
                                duration,
                                callType,
                                simNo,
                                number,
                                "",
                                callDirection,
                                callDay,
                                thumbColor
                            )
                        )

                    }
                }
            } catch (e: Exception) {
                Log.e("LoadAllCallLogs", "Exception :: " + e.message)
            }
        }

        return cursorList

    }

    /**
     * Reduces the number with PhoneNumberUtils.normalizeNumber to dialable characters, so "(555)
     * 123-4567" becomes "5551234567".
     */
    fun String.normalizePhoneNumber(): String {
        return PhoneNumberUtils.normalizeNumber(this)
    }

}
