/*
 * Loads call history from the device and from mCallLogDAO on background threads and publishes it
 * through LiveData. Each public method starts its own Thread and returns results with postValue,
 * so the caller is never blocked and observers receive results on the main thread. History lists
 * are built in two steps. First, entries are grouped: by name, and then into Today, Yesterday or
 * Older sections by a localized title. Then generateListFromMap flattens the sections into
 * headers, each followed by its entries. allHistoryWithKey refreshes the two companion caches that
 * every instance shares, and loadCallAnalyticsFromCache filters only that cache without loading
 * anything itself.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.text.format.DateUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forCallLogs.CoreCallLog
import com.torteren.contacts.callhistory.data.forCallLogs.DataCallLogHeader
import com.torteren.contacts.callhistory.data.forCallLogs.dao.CallLogDAO
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.dao.ContactDAO
import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog
import com.torteren.contacts.callhistory.domain.forCallLogs.LoadAllCallLogs
import java.util.Calendar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies both DAOs. mCallLogDAO stores the call-log rows that the loaders read and
 * syncCallHistory rewrites, and contactDAO answers contact lookups by id.
 */
@HiltViewModel
class LoadCallLogViewModel @Inject constructor(
    private val mCallLogDAO: CallLogDAO,
    private val contactDAO: ContactDAO,
) : ViewModel() {

    companion object {
        /**
         * Holds the name-keyed groups from the latest allHistoryWithKey run. As a companion
         * property it is shared by every instance of this ViewModel, and each run swaps in a new
         * map instead of editing the old one.
         */
        var cacheContactHistory: MutableMap<String, MutableList<DataCallLog>> = mutableMapOf()
        /**
         * allHistoryWithKey replaces this list with a new one and never changes a list in place,
         * so loadCallAnalyticsFromCache can read it while a load runs. It stays empty until a
         * history load or sync has run.
         */
        var cacheContactHistoryForAnalytics: MutableList<DataCallLog> = mutableListOf()
    }

    /**
     * Fed by both loadAllHistoryFromCache overloads and by loadAllHistoryFromCacheForAnalytics.
     * postValue keeps only the latest pending value, so after several quick loads observers get
     * the list that was posted last.
     */
    private val _stateOfAllHistory = MutableLiveData<List<CoreCallLog>>()
    val stateOfAllHistory: MutableLiveData<List<CoreCallLog>> = _stateOfAllHistory

    /**
     * Holds the entries that loadCallAnalyticsFromCache kept for the chosen range, in cache order.
     */
    private val _stateOfCallAnalytics = MutableLiveData<List<DataCallLog>>()
    val stateOfCallAnalytics: MutableLiveData<List<DataCallLog>> = _stateOfCallAnalytics

    /**
     * Receives the day-sectioned list from syncCallHistory, built from the fresh device load
     * rather than from stored rows.
     */
    private val _stateOfSyncCallHistory = MutableLiveData<List<CoreCallLog>>()
    val stateOfSyncCallHistory: MutableLiveData<List<CoreCallLog>> = _stateOfSyncCallHistory

    private val _stateOfAllHistoryError = MutableLiveData<String>()
    val stateOfAllHistoryError: MutableLiveData<String> = _stateOfAllHistoryError

    /**
     * Receives what contactDAO returns for a call's contactId in isContactSaved.
     */
    private val _stateOfCallContact = MutableLiveData<List<DataContact>>()
    val stateOfCallContact: MutableLiveData<List<DataContact>> = _stateOfCallContact

    /**
     * Receives the number of system call-log rows that removeRecentCalls deleted in one batch.
     */
    private val _stateOfDeleteCallLog = MutableLiveData<Int>()
    val stateOfDeleteCallLog: MutableLiveData<Int> = _stateOfDeleteCallLog

    /**
     * Each entry is passed to mCallLogDAO first, then deleted from the system call log by matching
     * its id against the _id column. Only the content resolver's row counts are added to
     * deletedCount, so an id with no system row adds 0. One total is posted after the loop: three
     * entries, two of which exist in the system log, post 2.
     */
    fun removeRecentCalls(context: Context, ids: List<DataCallLog>) {
        Thread {
            var deletedCount = 0
            ids.forEach { id ->
                mCallLogDAO.deleteCallLog(id)
                // The timing around the delete is only logged for each entry and does not affect
                // the count.
                val startTime = System.currentTimeMillis()
                deletedCount += context.contentResolver.delete(
                    CallLog.Calls.CONTENT_URI,
                    "_id = ?",
                    arrayOf(id.id.toString())
                )
                val endTime = System.currentTimeMillis()
                Log.d("DeleteCallLog", "ContentResolver delete took ${endTime - startTime} ms")
            }
            _stateOfDeleteCallLog.postValue(deletedCount)
        }.start()
    }

    /**
     * Looks up the call's contactId as text. Through the string template, a null contactId becomes
     * the text "null".
     */
    fun isContactSaved(context: Context, contact: DataCallLog) {
        Thread {
            val contactSaved = contactDAO.getContactWithSimpleId("${contact.contactId}")
            _stateOfCallContact.postValue(contactSaved)
        }.start()
    }

    /**
     * Reads the stored rows and groups them by name through allHistoryWithKey, which also
     * refreshes both companion caches. It then keeps only the first entry of each name group and
     * files it under Today, Yesterday or Older by its callLogTime, which must be non-null.
     * mutableMapOf keeps insertion order, so sections appear in the order their first entry was
     * met: if the first name's entry is old, the Older header comes first.
     */
    fun loadAllHistoryFromCache(mContext: Context) {
        Thread {
            val historyByName = allHistoryWithKey(mCallLogDAO.getCallLog())
            // One entry per name (the first of its group), sectioned by day
            val groupedHashMap = mutableMapOf<String, MutableList<DataCallLog>>()
            historyByName.forEach { (_, callLogs) ->
                if (callLogs.isNotEmpty()) {
                    // The first entry in input order stands for the whole name group, and its time
                    // alone decides the section.
                    val callLogEntry = callLogs[0]
                    val hashMapKey = when {
                        DateUtils.isToday(callLogEntry.callLogTime!!) -> {
                            mContext.getString(R.string.string_today)
                        }

                        // Adding one day tests for yesterday: a call at 22:00 yesterday plus 24
                        // hours lands at 22:00 today, so isToday is true. Today is checked first,
                        // so today's calls never reach this branch.
                        DateUtils.isToday(callLogEntry.callLogTime + DateUtils.DAY_IN_MILLIS) -> {
                            mContext.getString(R.string.string_yesterday)
                        }

                        else -> {
                            mContext.getString(R.string.older)
                        }
                    }
                    if (groupedHashMap.containsKey(hashMapKey)) {
                        groupedHashMap[hashMapKey]?.add(callLogEntry)
                    } else {
                        groupedHashMap[hashMapKey] = mutableListOf()
                        groupedHashMap[hashMapKey]?.add(callLogEntry)
                    }
                }
            }
            _stateOfAllHistory.postValue(
                generateListFromMap(groupedHashMap)
            )
        }.start()
    }

    /**
     * Filters the shared analytics cache by one of six literal range labels and posts the matches
     * in cache order. The label must match exactly, including case. Any other value selects no
     * branch, so an empty list is posted. Range bounds are recomputed for every entry, and each
     * entry needs a non-null callLogTime.
     */
    fun loadCallAnalyticsFromCache(dateRange: String) {
        Thread {
            val mutableCache = mutableListOf<DataCallLog>()
            cacheContactHistoryForAnalytics.forEach { callLog ->
                when (dateRange) {
                    "Today" -> {
                        if (DateUtils.isToday(callLog.callLogTime!!)) {
                            mutableCache.add(callLog)
                        }
                    }

                    "Yesterday" -> {
                        // This uses the same one-day shift as the history loaders: the entry
                        // counts as yesterday when its time plus 24 hours falls on today's date.
                        if (DateUtils.isToday(callLog.callLogTime!! + DateUtils.DAY_IN_MILLIS)) {
                            mutableCache.add(callLog)
                        }
                    }

                    "Current month" -> {
                        val calendar: Calendar = Calendar.getInstance()
                        // The lower bound is the start of the 1st: at 15:30 on the 20th it is the
                        // 1st at 00:00.
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        val monthFirstDay: Long = calendar.timeInMillis
                        val currentTimeStamp = System.currentTimeMillis()
                        // Both ends are inclusive, and the upper bound is the current time, so
                        // entries stamped in the future are left out.
                        if (monthFirstDay <= callLog.callLogTime!! && callLog.callLogTime <= currentTimeStamp) {
                            mutableCache.add(callLog)
                        }
                    }

                    "Last 7 days" -> {
                        // Int arithmetic gives 86,400,000. Multiplying by 7L makes the product a
                        // Long, so the window starts 604,800,000 ms before now and follows the
                        // clock rather than calendar days.
                        val oneDAyInMilli = 1000 * 60 * 60 * 24

                        val lastSevenDaysTime: Long =
                            System.currentTimeMillis() - (7L * oneDAyInMilli)

                        val currentTimeStamp: Long = System.currentTimeMillis()
                        if (lastSevenDaysTime <= callLog.callLogTime!! && callLog.callLogTime <= currentTimeStamp) {
                            mutableCache.add(callLog)
                        }
                    }

                    "Last 6 months" -> {
                        // Calendar.add moves back six calendar months at the same time of day and
                        // clamps the day when the target month is shorter: on 31 August it gives
                        // 28 or 29 February.
                        val lastSixMonthsTime: Long = Calendar.getInstance().let { calendar ->
                            calendar.timeInMillis = System.currentTimeMillis()
                            calendar.add(Calendar.MONTH, -6)
                            calendar.timeInMillis
                        }
                        val currentTimeStamp: Long = System.currentTimeMillis()
                        if (lastSixMonthsTime <= callLog.callLogTime!! && callLog.callLogTime <= currentTimeStamp) {
                            mutableCache.add(callLog)
                        }
                    }
                    "Last month" -> {
                        // Going back one month before pinning the day to 1 selects last month from
                        // any starting day. On 15 March the range runs from 1 February
                        // 00:00:00.000 to 28 or 29 February 23:59:59.999, with getActualMaximum
                        // supplying the month's length.
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.add(Calendar.MONTH, -1)
                        // From the start of last month's 1st to the end of its last day.
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        val firstDayOfLastMonth = calendar.timeInMillis
                        calendar.set(
                            Calendar.DAY_OF_MONTH,
                            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                        )
                        calendar.set(Calendar.HOUR_OF_DAY, 23)
                        calendar.set(Calendar.MINUTE, 59)
                        calendar.set(Calendar.SECOND, 59)
                        calendar.set(Calendar.MILLISECOND, 999)
                        val lastDayOfLastMonth = calendar.timeInMillis
                        if (firstDayOfLastMonth <= callLog.callLogTime!! && callLog.callLogTime <= lastDayOfLastMonth) {
                            mutableCache.add(callLog)
                        }
                    }
                }
            }
            _stateOfCallAnalytics.postValue(mutableCache)
        }.start()

    }

    /**
     * Sections every entry of the given list, not one per name, and leaves both companion caches
     * untouched. The result goes to stateOfAllHistory, the same LiveData the history loaders use.
     * An empty list posts an empty list, and each entry needs a non-null callLogTime.
     */
    fun loadAllHistoryFromCacheForAnalytics(mContext: Context, list: List<DataCallLog>) {
        Thread {
            val groupedHashMap = mutableMapOf<String, MutableList<DataCallLog>>()
            if (list.isNotEmpty()) {
                list.forEach { callLogEntry ->
                    val hashMapKey = when {
                        DateUtils.isToday(callLogEntry.callLogTime!!) -> {
                            mContext.getString(R.string.string_today)
                        }

                        DateUtils.isToday(callLogEntry.callLogTime + DateUtils.DAY_IN_MILLIS) -> {
                            mContext.getString(R.string.string_yesterday)
                        }

                        else -> {
                            mContext.getString(R.string.older)
                        }
                    }
                    if (groupedHashMap.containsKey(hashMapKey)) {
                        // The date key exists in hashmap
                        groupedHashMap[hashMapKey]?.add(callLogEntry)
                    } else {
                        // The date key does not exist... first create a list for this key
                        // and then add the entry to it
                        groupedHashMap[hashMapKey] = mutableListOf()
                        groupedHashMap[hashMapKey]?.add(callLogEntry)
                    }
                }
            }
            _stateOfAllHistory.postValue(
                generateListFromMap(groupedHashMap)
            )
        }.start()
    }

    /**
     * Uses the same sectioning as loadAllHistoryFromCacheForAnalytics for a list the caller
     * supplies. Every entry is kept, the caches are not changed, and entries keep their input
     * order inside each section.
     */
    fun loadAllHistoryFromCache(mContext: Context, list: List<DataCallLog>) {
        Thread {
            val groupedHashMap = mutableMapOf<String, MutableList<DataCallLog>>()
            if (list.isNotEmpty()) {
                list.forEach { callLogEntry ->
                    val hashMapKey = when {
                        DateUtils.isToday(callLogEntry.callLogTime!!) -> {
                            mContext.getString(R.string.string_today)
                        }

                        DateUtils.isToday(callLogEntry.callLogTime + DateUtils.DAY_IN_MILLIS) -> {
                            mContext.getString(R.string.string_yesterday)
                        }

                        else -> {
                            mContext.getString(R.string.older)
                        }
                    }
                    if (groupedHashMap.containsKey(hashMapKey)) {
                        // The date key exists in hashmap
                        groupedHashMap[hashMapKey]?.add(callLogEntry)
                    } else {
                        // The date key does not exist... first create a list for this key
                        // and then add the entry to it
                        groupedHashMap[hashMapKey] = mutableListOf()
                        groupedHashMap[hashMapKey]?.add(callLogEntry)
                    }
                }
            }
            _stateOfAllHistory.postValue(
                generateListFromMap(groupedHashMap)
            )
        }.start()
    }

    /**
     * Loads the device call log through LoadAllCallLogs, passing isNeedToFindInContactDb as given,
     * null included. It posts a sectioned list with one entry per name and then rewrites the
     * stored rows. Any exception in the thread is caught and dropped, so a failed load posts
     * nothing to any LiveData, including stateOfAllHistoryError.
     */
    fun syncCallHistory(mContext: Context, isNeedToFindInContactDb: Boolean? = false) {
        Thread {
            try {
                val callLog: List<DataCallLog> = LoadAllCallLogs(mContext, contactDAO, isNeedToFindInContactDb)
                // This first grouping already refreshes the companion caches from the loaded list,
                // and the grouping after the DAO write replaces them again.
                val historyByName = allHistoryWithKey(callLog)

                // One entry per name (the first of its group), sectioned by day
                val groupedHashMap = mutableMapOf<String, MutableList<DataCallLog>>()
                historyByName.forEach { (_, callLogs) ->
                    if (callLogs.isNotEmpty()) {
                        val callLogEntry = callLogs[0]
                        val hashMapKey = when {
                            DateUtils.isToday(callLogEntry.callLogTime!!) -> {
                                mContext.getString(R.string.string_today)
                            }

                            DateUtils.isToday(callLogEntry.callLogTime + DateUtils.DAY_IN_MILLIS) -> {
                                mContext.getString(R.string.string_yesterday)
                            }

                            else -> {
                                mContext.getString(R.string.older)
                            }
                        }
                        if (groupedHashMap.containsKey(hashMapKey)) {
                            groupedHashMap[hashMapKey]?.add(callLogEntry)
                        } else {
                            groupedHashMap[hashMapKey] = mutableListOf()
                            groupedHashMap[hashMapKey]?.add(callLogEntry)
                        }
                    }
                }
                // The list is posted before the stored rows are replaced, so a read of mCallLogDAO
                // triggered by this update may still find the previous rows.
                _stateOfSyncCallHistory.postValue(
                    generateListFromMap(groupedHashMap)
                )
                // Replace the stored call log with the freshly loaded one
                mCallLogDAO.deleteAllCallLog()
                // addAllHistory runs only after deleteAllCallLog returns. If either call throws,
                // the catch skips the cache refresh below.
                mCallLogDAO.addAllHistory(callLog)
                // The caches take the stored rows, whose dummyIds let a delete find them in Room.
                allHistoryWithKey(mCallLogDAO.getCallLog())
            } catch (e: Exception) {
                // Sync failures are ignored
            }
        }.start()
    }

    /**
     * Returns a new list in the same order. Entries whose name differs from oldName pass through
     * as the same objects.
     */
    private fun replaceName(
        callLogs: List<DataCallLog>, oldName: String, newName: DataContact
    ): List<DataCallLog> {
        return callLogs.map { callLog ->
            if (callLog.name == oldName) {
                Log.i("LoadAllCallLogs", "phoneBookContact: ${callLog.name} :: ${newName.firstNameOriginal}")
                callLog.copy(name = newName.firstNameOriginal)
                callLog.copy(photoUri = newName.contactPhotoUri)
            } else callLog
        }
    }

    /**
     * Resolves a phone number to a contact id through the PhoneLookup filter URI. The number is
     * URI-encoded, so characters such as + or spaces stay inside the path segment. It returns the
     * CONTACT_ID of the first matching row, or null when the query returns no cursor or no rows.
     * use closes the cursor in every case.
     */
    private fun getContactIdFromNumber(context: Context, phoneNumber: String): Long? {
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)
        )
        val projection = arrayOf(ContactsContract.PhoneLookup.CONTACT_ID)

        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
        return cursor?.use {
            if (it.moveToFirst()) {
                // getColumnIndexOrThrow throws when the column is missing instead of returning -1.
                val columnIndex = it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.CONTACT_ID)
                it.getLong(columnIndex)
            } else null
        }
    }

    /**
     * Groups entries by name, so different numbers that share a name merge into one group. As side
     * effects, it replaces the analytics cache with a new list of every entry in input order and
     * replaces cacheContactHistory.
     */
    private fun allHistoryWithKey(callLog: List<DataCallLog>): MutableMap<String, MutableList<DataCallLog>> {
        // Grouping keeps input order in two ways: keys appear in order of first appearance, and
        // entries keep their order within each key. Example: A1, B1, A2 gives {A: [A1, A2], B:
        // [B1]} and the analytics list [A1, B1, A2].
        val analytics = mutableListOf<DataCallLog>()
        val groupedHashMap = mutableMapOf<String, MutableList<DataCallLog>>()
        callLog.forEach { callLogEntry ->
            val hashMapKey = callLogEntry.name
            if (groupedHashMap.containsKey(hashMapKey)) {
                // The name key exists in hashmap
                groupedHashMap[hashMapKey]?.add(callLogEntry)
            } else {
                // The name key does not exist... first create a list for this key
                // and then add the entry to it
                groupedHashMap[hashMapKey] = mutableListOf()
                groupedHashMap[hashMapKey]?.add(callLogEntry)
            }
            analytics.add(callLogEntry)
        }
        // Both caches are assigned only after the loop has finished building them.
        cacheContactHistoryForAnalytics = analytics
        cacheContactHistory = groupedHashMap
        return groupedHashMap
    }

    /**
     * Flattens the sections into one list for display: each key becomes a DataCallLogHeader
     * followed by its entries, in map iteration order. Example: {Today: [a, b], Older: [c]} gives
     * [Header(Today), a, b, Header(Older), c], and an empty map gives an empty list.
     */
    private fun generateListFromMap(groupedHashMap: Map<String, List<DataCallLog>>): List<CoreCallLog> {
        // The key is the section title and the value is the list of call logs
        // A list containing a header per key followed by its call logs
        val generatedList: MutableList<CoreCallLog> = mutableListOf()

        // lets iterate using keys and add the list from that key to the generatedList
        groupedHashMap.keys.forEach { key ->
            // add a header model first
            generatedList.add(DataCallLogHeader(key))
            // get list using key and add all models from that list to generatedList
            val callHistoryList: List<DataCallLog>? = groupedHashMap[key]
            // The !! cannot fail here because every key comes from the map's own key set.
            callHistoryList!!.forEach { chatModel ->
                generatedList.add(chatModel)
            }
        }
        return generatedList
    }
}
