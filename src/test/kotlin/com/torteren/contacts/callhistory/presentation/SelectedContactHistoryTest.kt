package com.torteren.contacts.callhistory.presentation

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.CallLog
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.offMainThread
import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog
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
        val db = BasicModule.provideContactDatabase(app)
        val dao = BasicModule.provideCallLogDao(db)
        val now = System.currentTimeMillis()
        val call = DataCallLog(null, 11, "3", "+15550100", "Ann Lee", null, 0, 42, CallLog.Calls.INCOMING_TYPE,
            0, "+15550100", "", "INCOMING", now, null)
        offMainThread { dao.addAllHistory(listOf(call, call.copy(id = 12, callLogTime = now - 1000))) }
        // The history tab fills the per-name cache from Room, and a row tap opens the screen with it.
        fun openHistory(): SelectedContactHistoryActivity {
            val tab = LoadCallLogViewModel(dao, BasicModule.provideContactDao(db))
            tab.loadAllHistoryFromCache(app)
            waitFor { tab.stateOfAllHistory.value != null }
            val selected = LoadCallLogViewModel.cacheContactHistory["Ann Lee"]!![0]
            val intent = Intent(app, SelectedContactHistoryActivity::class.java)
                .putExtras(Bundle().apply { putSerializable("selectedLog", selected) })
            return Robolectric.buildActivity(SelectedContactHistoryActivity::class.java, intent).setup().get()
        }
        fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val history = openHistory().findViewById<RecyclerView>(R.id.rcvHistory)
        waitFor { history.childCount == 3 }
        // The second call of the list, not the first.
        check(history.getChildAt(2).findViewById<android.view.View>(R.id.ivDelete).performClick())
        confirm()
        waitFor { offMainThread { dao.getCallLog() }.size == 1 }
        assertEquals(11, offMainThread { dao.getCallLog() }.single().id)

        val reopened = openHistory()
        val rows = reopened.findViewById<RecyclerView>(R.id.rcvHistory)
        waitFor { rows.childCount == 2 }
        reopened.binding.ivDelete.performClick()
        confirm()
        waitFor { reopened.isFinishing }
        assertEquals(0, offMainThread { dao.getCallLog() }.size)
        assertEquals(listOf(CallLog.Calls.CONTENT_URI, CallLog.Calls.CONTENT_URI), shadowOf(app.contentResolver).deletedUris)
    }
}
