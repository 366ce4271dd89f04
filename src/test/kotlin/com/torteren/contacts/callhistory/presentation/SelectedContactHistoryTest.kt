/*
 * Deletes calls from one contact's history and checks that Room, the reopened screen and the
 * system call log agree. The test seeds two calls under one name and syncs them into Room through
 * LoadCallLogViewModel. It then opens SelectedContactHistoryActivity with the first cached entry,
 * and a single row delete leaves one row in Room. Next it reopens from the cache alone and uses
 * the screen's own delete button. After that the activity finishes, Room is empty and two call-log
 * deletes have reached the content resolver.
 */
package com.torteren.contacts.callhistory.presentation

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.CallLog
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.offMainThread
import com.torteren.contacts.callhistory.presentation.activities.SelectedContactHistoryActivity
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadCallLogViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SelectedContactHistoryTest {
    @Test
    fun deletedCallsLeaveRoomAndStayGoneWhenTheHistoryIsReopened() {
        val app = RuntimeEnvironment.getApplication()
        // Built through BasicModule, so the test's DAOs read the same database that is handed to
        // the view model below.
        val db = BasicModule.provideContactDatabase(app)
        val dao = BasicModule.provideCallLogDao(db)
        val now = System.currentTimeMillis()
        // Two calls under one name, 2 s apart, the newer first. The first argument is an empty
        // list.
        phoneWith(emptyList(), listOf("Ann Lee" to now, "Ann Lee" to now - 2000))
        // The home syncs the phone's call log into Room, and a History row opens the screen with
        // the per-name cache; after a delete the History tab reloads that cache from Room.
        fun openHistory(afterSync: Boolean): SelectedContactHistoryActivity {
            val tab = LoadCallLogViewModel(dao, BasicModule.provideContactDao(db))
            if (afterSync) {
                tab.syncCallHistory(app)
                // Waits until Room holds both calls and every cached entry for the name has a
                // dummyId.
                waitFor { offMainThread { dao.getCallLog() }.size == 2 &&
                    LoadCallLogViewModel.cacheContactHistory["Ann Lee"].orEmpty().all { it.dummyId != null } }
            } else {
                tab.loadAllHistoryFromCache(app)
                // stateOfAllHistory turning non-null marks the reload from Room as finished.
                waitFor { tab.stateOfAllHistory.value != null }
            }
            // The first cached entry for the name is passed as the serialized selectedLog extra.
            val selected = LoadCallLogViewModel.cacheContactHistory["Ann Lee"]!![0]
            val intent = Intent(app, SelectedContactHistoryActivity::class.java)
                .putExtras(Bundle().apply { putSerializable("selectedLog", selected) })
            return Robolectric.buildActivity(SelectedContactHistoryActivity::class.java, intent).setup().get()
        }
        fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val history = openHistory(afterSync = true).findViewById<RecyclerView>(R.id.rcvHistory)
        // Three child views are laid out for the two calls.
        waitFor { history.childCount == 3 }
        // The second call of the list, not the first.
        check(history.getChildAt(2).findViewById<android.view.View>(R.id.ivDelete).performClick())
        confirm()
        // The delete reaches Room off the main thread, so the test polls until one row is left.
        waitFor { offMainThread { dao.getCallLog() }.size == 1 }
        // The surviving row has id 1.
        assertEquals(1, offMainThread { dao.getCallLog() }.single().id)

        val reopened = openHistory(afterSync = false)
        val rows = reopened.findViewById<RecyclerView>(R.id.rcvHistory)
        waitFor { rows.childCount == 2 }
        // This is the screen's own delete button, not a row's. After confirming, the screen
        // finishes and Room is empty.
        reopened.binding.ivDelete.performClick()
        confirm()
        waitFor { reopened.isFinishing }
        assertEquals(0, offMainThread { dao.getCallLog() }.size)
        // Each confirmed delete records one delete against CallLog.Calls.CONTENT_URI, two in all.
        assertEquals(listOf(CallLog.Calls.CONTENT_URI, CallLog.Calls.CONTENT_URI), shadowOf(app.contentResolver).deletedUris)
    }
}
