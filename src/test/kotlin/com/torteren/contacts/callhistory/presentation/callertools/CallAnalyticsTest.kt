package com.torteren.contacts.callhistory.presentation.callertools

import android.app.Application
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.provider.CallLog
import android.view.View
import android.widget.TextView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.offMainThread
import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule
import com.torteren.contacts.callhistory.presentation.dialog.DialogCallAnalytics
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.CallAnalyticsActivity
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CallAnalyticsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun log(id: Int, number: String, time: Long, duration: Int, type: Int) = DataCallLog(
        null, id, "", number, "", null, (time / 1000).toInt(), duration, type, 0, number, "", "", time, null
    )

    @Test
    fun cardsCountTheStoredCallsOfTodayAndOfLastMonth() {
        // "Today" is judged by DateUtils on Robolectric's clock, the month bounds on the real one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()))
        val now = System.currentTimeMillis()
        // "Last month" spans from this moment a month ago to the same time on that month's last day.
        val first = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val last = (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
        assumeTrue(last.timeInMillis - first.timeInMillis > 3_600_000)
        val dao = BasicModule.provideCallLogDao(BasicModule.provideContactDatabase(app))
        offMainThread {
            dao.addAllHistory(listOf(
                log(1, "+15550100", now - 60_000, 30, CallLog.Calls.OUTGOING_TYPE),
                log(2, "+15550100", now - 120_000, 0, CallLog.Calls.MISSED_TYPE),
                log(3, "+15550199", (first.timeInMillis + last.timeInMillis) / 2, 10, CallLog.Calls.INCOMING_TYPE),
            ))
        }
        val activity = Robolectric.buildActivity(CallAnalyticsActivity::class.java).setup().get()
        val cards = activity.binding.rvAnalytics
        fun total() = cards.row(0).findViewById<TextView>(R.id.tvSubData1).text.toString()
        fun missed() = cards.row(1).findViewById<TextView>(R.id.tvSubData1).text.toString()
        waitUntil { cards.adapter!!.itemCount == 6 && total() == "2" }
        assertEquals("1", missed())

        activity.binding.llFilter.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tvLastMonth).performClick()
        waitUntil { total() == "1" }
        assertEquals("Last month", activity.binding.tvDateFilter.text.toString())
        assertEquals("0", missed())
    }

    @Test
    fun theOptInDialogHandsOnThePickedReportTime() {
        val activity = Robolectric.buildActivity(CallAnalyticsActivity::class.java).setup().get()
        var picked: Pair<Int, Int>? = null
        DialogCallAnalytics(activity, { hour, min -> picked = hour to min }) {}.show()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnEditTime).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(8, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("08:30 AM", dialog.findViewById<TextView>(R.id.tvTime).text.toString())
        dialog.findViewById<View>(R.id.btnEnable).performClick()
        assertEquals(8 to 30, picked)
    }
}
