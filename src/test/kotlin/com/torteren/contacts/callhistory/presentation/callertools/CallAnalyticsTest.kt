/*
 * Pins the clock to a fixed noon and checks the analytics cards against calls stored in Room.
 * FixedDateRunner adds an interceptor so that Calendar.getInstance() in the instrumented
 * LoadCallLogViewModel returns a calendar set to fixedNow. The test sets SystemClock to the same
 * instant. It then stores seven calls at day offsets from fixedNow and opens
 * CallAnalyticsActivity. For each filter picked from the popup, it waits for the total and missed
 * counts on the first two cards.
 */
package com.torteren.contacts.callhistory.presentation.callertools

import android.app.Application
import android.os.SystemClock
import android.provider.CallLog
import android.text.format.DateUtils.DAY_IN_MILLIS
import android.widget.TextView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.offMainThread
import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.CallAnalyticsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.internal.bytecode.Interceptor
import org.robolectric.internal.bytecode.MethodRef
import org.robolectric.internal.bytecode.MethodSignature
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.util.Calendar
import java.util.GregorianCalendar

/** Noon of 11 June 2025 in this machine's time zone: the date the test sets its clocks to. */
private val fixedNow = GregorianCalendar(2025, Calendar.JUNE, 11, 12, 0).timeInMillis

/**
 * Robolectric's runner, with Calendar.getInstance() answering fixedNow in the instrumented classes
 * (LoadCallLogViewModel, by the test's Config). There System.currentTimeMillis() reads SystemClock,
 * as DateUtils does, and the test sets SystemClock to fixedNow.
 */
class FixedDateRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Robolectric's own interceptors are kept, and FixedCalendar is added to them.
     */
    override fun findInterceptors(): Collection<Interceptor> = super.findInterceptors() + FixedCalendar()

    class FixedCalendar : Interceptor(MethodRef(Calendar::class.java, "getInstance")) {
        // The intercepted call's receiver and arguments are ignored, and every call gets now().
        override fun handle(signature: MethodSignature) =
            org.robolectric.util.Function<Any?, Any?> { _, _, _ -> now() }

        // Robolectric may dispatch through a method handle instead. findStatic looks up now by the
        // intercepted call's MethodType, which matches the no-argument getInstance().
        override fun getMethodHandle(methodName: String, type: MethodType): MethodHandle =
            MethodHandles.lookup().findStatic(FixedCalendar::class.java, "now", type)

        companion object {
            // @JvmStatic makes now a real static method that findStatic can find. Inside it,
            // getInstance() returns an ordinary calendar, which is then set to fixedNow.
            @JvmStatic
            fun now(): Calendar = Calendar.getInstance().apply { timeInMillis = fixedNow }
        }
    }
}

/**
 * instrumentedPackages names LoadCallLogViewModel so that the interceptor reaches its Calendar
 * calls.
 */
@RunWith(FixedDateRunner::class)
@Config(instrumentedPackages = ["com.torteren.contacts.callhistory.presentation.viewmodels.LoadCallLogViewModel"])
class CallAnalyticsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Builds a stored call whose time is given both in whole seconds and in milliseconds. Only
     * number, duration and type vary; the other fields are blank, zero or null.
     */
    private fun log(id: Int, number: String, time: Long, duration: Int, type: Int) = DataCallLog(
        null, id, "", number, "", null, (time / 1000).toInt(), duration, type, 0, number, "", "", time, null
    )

    @Test
    fun cardsCountTheStoredCallsOfTodayLastMonthCurrentMonthAndLastSevenDays() {
        // Set before the activity is built, so the first load already counts against the fixed
        // instant.
        SystemClock.setCurrentTimeMillis(fixedNow)
        val dao = BasicModule.provideCallLogDao(BasicModule.provideContactDatabase(app))
        // The calls are stored before the screen opens, so its first load finds them.
        offMainThread {
            dao.addAllHistory(listOf(
                log(1, "+15550100", fixedNow - 60_000, 30, CallLog.Calls.OUTGOING_TYPE),
                log(2, "+15550100", fixedNow - 120_000, 0, CallLog.Calls.MISSED_TYPE),
                // "Last month" spans the whole of May: it holds the calls of 3 May, 22 May and 31 May
                // at 18:00, not those of 1 June. "Current month" starts at 00:00 on 1 June.
                log(3, "+15550199", fixedNow - 20 * DAY_IN_MILLIS, 10, CallLog.Calls.INCOMING_TYPE),
                log(4, "+15550199", fixedNow - 10 * DAY_IN_MILLIS, 10, CallLog.Calls.INCOMING_TYPE),
                log(5, "+15550199", fixedNow - 39 * DAY_IN_MILLIS, 10, CallLog.Calls.INCOMING_TYPE),
                log(6, "+15550199", fixedNow - 11 * DAY_IN_MILLIS + 6 * 3_600_000, 10, CallLog.Calls.INCOMING_TYPE),
                log(7, "+15550199", fixedNow - 10 * DAY_IN_MILLIS - 4 * 3_600_000, 10, CallLog.Calls.INCOMING_TYPE),
            ))
        }
        val activity = Robolectric.buildActivity(CallAnalyticsActivity::class.java).setup().get()
        val cards = activity.binding.rvAnalytics
        fun total() = cards.row(0).findViewById<TextView>(R.id.tvSubData1).text.toString()
        fun missed() = cards.row(1).findViewById<TextView>(R.id.tvSubData1).text.toString()
        // Opens the filter popup from llFilter, then clicks the entry with the given id in the
        // latest popup window.
        fun filter(id: Int) {
            activity.binding.llFilter.performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(id).performClick()
        }
        // The default view counts today. Calls 1 and 2, one and two minutes before noon, give a
        // total of 2, and call 2 is the missed one.
        waitUntil { cards.adapter!!.itemCount == 6 && total() == "2" }
        assertEquals("1", missed())

        filter(R.id.tvLastMonth)
        // Last month holds calls 3, 5 and 6 (20, 39 and 10.75 days back). All are incoming, so the
        // total is 3 and missed is 0.
        waitUntil { total() == "3" }
        assertEquals("Last month", activity.binding.tvDateFilter.text.toString())
        assertEquals("0", missed())

        filter(R.id.tvCurrentMonth)
        // Current month holds calls 1, 2, 4 and 7, since 4 and 7 fall on the first of the month.
        // The total is 4 and missed is 1.
        waitUntil { total() == "4" }
        assertEquals("1", missed())

        // The calls of 1 June, 10 days old, are left out.
        filter(R.id.tvLast7Days)
        // Only calls 1 and 2 are left in the last seven days.
        waitUntil { total() == "2" }
        assertEquals("1", missed())
    }
}
