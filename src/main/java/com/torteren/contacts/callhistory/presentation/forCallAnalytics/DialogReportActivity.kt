/*
 * Shows a full-screen, lock-screen-capable summary of today's calls as four analytics cards and a
 * five-bar chart. bindObjects starts a cached history load and creates the adapter. Each
 * stateOfAllHistory emission then asks the view model for analytics over dateRange. Each
 * stateOfCallAnalytics emission rebuilds the shared card list and redraws the chart. bindObjects
 * must run before bindMethod, because bindMethod reads the lateinit adapter. The root view and the
 * report button both restart the app at SplashActivity in a fresh task, flagged with fromReport.
 */
package com.torteren.contacts.callhistory.presentation.forCallAnalytics

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.CallLog
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forCallAnalytics.DataAnalytics
import com.torteren.contacts.callhistory.databinding.ActivityDialogReportBinding
import com.torteren.contacts.callhistory.presentation.activities.newAdd.SplashActivity
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.Adapter.AdapterCallLogAnalytics
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getFormattedDurationForCallAnalytics
import com.torteren.contacts.callhistory.presentation.util.getCurrentDate
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadCallLogViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(BaseActivityVB::class)
class DialogReportActivity : Hilt_DialogReportActivity<ActivityDialogReportBinding>() {

    /**
     * Created in bindObjects; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAnalyticsAdapter:AdapterCallLogAnalytics
    private val viewModelCallHistory: LoadCallLogViewModel by viewModels()
    /**
     * Passed to loadCallAnalyticsFromCache on every history emission; nothing in this class ever
     * changes it from "Today".
     */
    private var dateRange: String = "Today"
    /**
     * The same list instance is given to the adapter at construction and again through
     * setAnalyticsData. Each analytics emission clears and refills it in place, so it holds
     * exactly four cards after each emission.
     */
    private val mAnalyticsData: ArrayList<DataAnalytics> = ArrayList()

    override fun setViewBinding(): ActivityDialogReportBinding {
        return ActivityDialogReportBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // Forces the window to fill the screen whatever size the theme gives it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // Show over the lock screen and wake the display
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)

        // The result arrives later through stateOfAllHistory, which bindObserver turns into an
        // analytics request.
        viewModelCallHistory.loadAllHistoryFromCache(mActivity as Context)

        // The trailing lambda is empty, so the adapter's callback does nothing in this screen.
        mAnalyticsAdapter= AdapterCallLogAnalytics(this@DialogReportActivity,mAnalyticsData){}

    }

    override fun bindListener() {

        binding.apply {
            // The root tap and the button do the same thing and log the same event name.
            ivRoot.setOnClickListener {
                ContactApp.logAppEvent("full_screen_intent_scr_tap_view_full_report")
                val bundle = Bundle().apply {
                    putBoolean("fromReport", true)
                }
                val intent = Intent(this@DialogReportActivity, SplashActivity::class.java).apply {
                    putExtras(bundle)
                    // CLEAR_TASK only takes effect together with NEW_TASK. It clears the target
                    // task so the splash starts as its root.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }

            btnViewFullReport.setOnClickListener {
                ContactApp.logAppEvent("full_screen_intent_scr_tap_view_full_report")
                val bundle = Bundle().apply {
                    putBoolean("fromReport", true)
                }
                val intent = Intent(this@DialogReportActivity, SplashActivity::class.java).apply {
                    putExtras(bundle)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }

          ivClose.setOnClickListener {
              ContactApp.logAppEvent("full_screen_intent_scr_tap_close")
                // Closing only logs and finishes; it does not open any other screen.
                finish()
            }
        }

    }

    override fun bindMethod() {
        ContactApp.logAppEvent("full_screen_intent_scr")
        binding.apply {
            tvCurrentDate.text=getCurrentDate("MMM dd, yyyy")
            tvTime.text=getCurrentTime()

            rvAnalytics.adapter=mAnalyticsAdapter
            // Two columns lay the four cards out as a 2x2 grid.
            rvAnalytics.layoutManager=GridLayoutManager(this@DialogReportActivity,2)

        }
    }

    /**
     * Formats the device clock as 12-hour time with an AM/PM marker in the default locale. For
     * example, 14:05 becomes "02:05 PM", and the marker text depends on the locale.
     */
    private fun getCurrentTime():String{
        val timeFormat = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.getDefault())
        val currentTime = timeFormat.format(Calendar.getInstance().time)
        return currentTime
    }

    override fun bindObserver() {
        super.bindObserver()
        // The emitted history value is ignored. Any history update recomputes analytics for
        // dateRange, so the cards follow each cache reload.
        viewModelCallHistory.stateOfAllHistory.observe(this) {
            viewModelCallHistory.loadCallAnalyticsFromCache(dateRange)
        }
        // Fills the cards in a fixed order: total, missed, most called, reachability. The adapter
        // shows them in list order.
        viewModelCallHistory.stateOfCallAnalytics.observe(this) { analyticsLogs->

            mAnalyticsData.clear()

            // The total card pairs the log count with the summed duration of all logs, formatted
            // by getFormattedDurationForCallAnalytics.
            mAnalyticsData.add(DataAnalytics(getString(R.string.txt_analytics_total_phone_call),
                R.drawable.ic_analytics_total_call,analyticsLogs.size.toString(),R.drawable.ic_analytics_menu_call,
                analyticsLogs.sumOf {it.duration}.getFormattedDurationForCallAnalytics(), R.drawable.ic_analytics_menu_time))

            // This count only includes logs whose type equals CallLog.Calls.MISSED_TYPE. Other
            // unanswered types are not counted.
            mAnalyticsData.add(DataAnalytics(getString(R.string.txt_analytics_missed_call),
                R.drawable.ic_analytics_missed_call,analyticsLogs.filter { it.callType == CallLog.Calls.MISSED_TYPE }.size.toString(),R.drawable.ic_analytics_menu_call))

            // Calculate the phone number with the most calls
            val callFrequency = analyticsLogs.groupBy { it.phoneNumber }.mapValues { it.value.size }
            // Returns null for an empty list. On a tie it keeps the first number met in log order,
            // since groupBy preserves the order in which keys first appear. For example, logs A,
            // B, A give A=2 and B=1, so A wins with 2.
            val callTheMost = callFrequency.maxByOrNull { it.value }

            // Get the name of the phone number with the most calls
            val callTheMostName = callTheMost?.key?.let { phoneNumber ->
                analyticsLogs.firstOrNull { it.phoneNumber == phoneNumber }?.name ?: phoneNumber
            }

            // With no logs, the count shows "0" and the name is null. Otherwise the name comes
            // from the first log for that number, or the number itself when that name is null.
            mAnalyticsData.add(DataAnalytics(getString(R.string.txt_analytics_call_the_most),
                R.drawable.ic_analytics_call_the_most,callTheMost?.value?.toString() ?: "0",R.drawable.ic_analytics_menu_call,
                callTheMostName, R.drawable.ic_analytics_menu_user))

            // Counts logs, not distinct contacts, that carry a non-empty contactId. Three calls
            // with one saved contact give 3.
            mAnalyticsData.add(DataAnalytics(getString(R.string.txt_analytics_contact_reachability),
                R.drawable.ic_analytics_contact_reachability,analyticsLogs.filter { !it.contactId.isNullOrEmpty() }.size.toString(),R.drawable.ic_analytics_menu_user_reach))

            // Hands over the same list that was just rebuilt.
            mAnalyticsAdapter.setAnalyticsData(mAnalyticsData)

            // The "Received" bar counts every non-outgoing log with a positive duration.
            // Example: 3 outgoing answered calls and 2 incoming answered calls give a count of 2.
            loadChart(totalCallCount = analyticsLogs.size.toFloat(),
                outgoingCallCount = analyticsLogs.filter { it.callType == CallLog.Calls.OUTGOING_TYPE }.size.toFloat(),
                receivedCallCount = analyticsLogs.filter { it.callType != CallLog.Calls.OUTGOING_TYPE && it.duration >0 }.size.toFloat(),
                missedCallCount = analyticsLogs.filter { it.callType == CallLog.Calls.MISSED_TYPE }.size.toFloat(),
                callTheMostCallCount = callTheMost?.value?.toFloat())

        }

    }

    /**
     * Entries use x positions 0 to 4, and labels and colours are matched to them by index. A null
     * callTheMostCallCount is treated as 0.
     */
    private fun loadChart(totalCallCount: Float,outgoingCallCount:Float,receivedCallCount:Float,missedCallCount:Float,callTheMostCallCount:Float?=0f) {
        binding.apply {

            // Draws the chart when at least one count is non-zero. Otherwise it falls through to
            // the cleared "no data" state.
            if ((callTheMostCallCount != null && callTheMostCallCount != 0f) ||
                totalCallCount != 0f ||
                outgoingCallCount!= 0f ||
                receivedCallCount != 0f ||
                missedCallCount != 0f) {
                val entries = mutableListOf<BarEntry>()
                entries.add(BarEntry(0f, outgoingCallCount))
                entries.add(BarEntry(1f, receivedCallCount))
                entries.add(BarEntry(2f, missedCallCount))
                entries.add(BarEntry(3f, totalCallCount))
                entries.add(BarEntry(4f, callTheMostCallCount ?: 0f)) // Use 0f if callTheMostCallCount is null

                // Its order must match the x positions of the entries above and the colour list
                // below.
                val labels = listOf("Outgoing", "Received", "Missed", "Total", "Call Most")

                // The " " label is overwritten further down with the joined names, but it is never
                // shown because the legend is disabled.
                val barDataSet = BarDataSet(entries, " ").apply {
                    // Use a color list to apply different colors to each bar
                    colors = listOf(
                        ContextCompat.getColor(this@DialogReportActivity, R.color.bar1),
                        ContextCompat.getColor(this@DialogReportActivity, R.color.bar2),
                        ContextCompat.getColor(this@DialogReportActivity, R.color.bar3),
                        ContextCompat.getColor(this@DialogReportActivity, R.color.bar4),
                        ContextCompat.getColor(this@DialogReportActivity, R.color.bar5)
                    )
                    // Turns off the numeric value labels on the bars, leaving only the axis
                    // labels.
                    setDrawValues(false)
                }

                val barData = BarData(barDataSet)
                barChart.data = barData

                // Customize X-axis
                val xAxis = barChart.xAxis
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                // A step of 1 keeps axis labels on whole x values, so each bar gets exactly one
                // name.
                xAxis.granularity = 1f
                xAxis.setDrawGridLines(false)
                xAxis.textColor = ContextCompat.getColor(this@DialogReportActivity,R.color.black)
                xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        // Fractional or out-of-range x values produce an empty label instead of
                        // throwing an index exception.
                        return if (index >= 0 && index < labels.size) {
                            labels[index]
                        } else {
                            ""
                        }
                    }
                }

                // Disable the right Y-axis
                barChart.axisRight.isEnabled = false

                // Data set label
                barDataSet.label=labels.joinToString(", ") { it }

                // Disable the description text
                barChart.description.isEnabled = false

                // With the legend off, the joined dataset label is not displayed.
                barChart.legend.isEnabled = false


                // Fit the bars to the x-axis
                barChart.setFitBars(true)

                // Enable animations
                barChart.animateY(1500)

                // Customize Y-axis (left)
                val yAxisLeft = barChart.axisLeft
                // Anchors the bars at zero, and a step of 1 keeps the tick labels to whole call
                // counts.
                yAxisLeft.axisMinimum = 0f
                yAxisLeft.granularity = 1f
                yAxisLeft.textColor = ContextCompat.getColor(this@DialogReportActivity,R.color.black)

                // Refresh the chart
                barChart.invalidate()
            } else {
                // Clear the chart if all counts are zero
                barChart.clear()
                // Set after clear so that this message is what the empty chart displays.
                barChart.setNoDataText("No data available for the chart")
                barChart.setNoDataTextColor(Color.RED)
                barChart.invalidate()
            }
        }
    }



}
