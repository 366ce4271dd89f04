/*
 * Shows analytics for the call log over a chosen date range, either as a two-column grid of cards
 * or as a bar chart. bindObjects prepares the banner ad, asks the view model to load the whole
 * call history from cache and builds the adapter, which bindMethod then attaches to the grid. In
 * bindObserver, each emission of the full history requests analytics for the current dateRange,
 * and each analytics result is turned into six cards and five chart bars. The filter popup changes
 * dateRange and reloads the data, while the option popup only switches which of the two views is
 * visible.
 */
package com.torteren.contacts.callhistory.presentation.forCallAnalytics

import android.graphics.Color
import android.provider.CallLog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.util.showBannerAd
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forCallAnalytics.DataAnalytics
import com.torteren.contacts.callhistory.databinding.ActivityCallAnalyticsBinding
import com.torteren.contacts.callhistory.databinding.PopupFilterMenuBinding
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.Adapter.AdapterCallLogAnalytics
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getFormattedDurationForCallAnalytics
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadCallLogViewModel
import com.sk.Ad.BaseActivity
import com.sk.Ad.CustomAdsId
import com.sk.Ad.Preference
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation names the real base class because the class extends Hilt_CallAnalyticsActivity,
 * which Hilt places between this activity and that base.
 */
@AndroidEntryPoint(com.torteren.contacts.callhistory.presentation.BaseActivity::class)
class CallAnalyticsActivity : Hilt_CallAnalyticsActivity<ActivityCallAnalyticsBinding>() {
    /**
     * Created in bindObjects and attached in bindMethod, so bindObjects has to run first or
     * reading this property throws UninitializedPropertyAccessException.
     */
    private lateinit var mAnalyticsAdapter: AdapterCallLogAnalytics
    private val viewModelCallHistory: LoadCallLogViewModel by viewModels()
    /**
     * The adapter receives this same list, and bindObserver clears and refills it in place on
     * every analytics result.
     */
    private var mAnalyticsData: ArrayList<DataAnalytics> = arrayListOf()
    /**
     * Serves both as the text shown in tvDateFilter and as the argument to
     * loadCallAnalyticsFromCache, so the first analytics load covers "Today".
     */
    private var dateRange = "Today"
    /**
     * Compared with R.string.txt_data to choose the preselected radio button; any other value
     * preselects the chart option.
     */
    private var dataFormat = "Data"
    /**
     * Set once in bindObjects; onResume dereferences it with !!, so it must be assigned before the
     * first resume.
     */
    var bannerAdGroup: BannerAdGroup? =null
    override fun setViewBinding(): ActivityCallAnalyticsBinding {
        return ActivityCallAnalyticsBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // The null check keeps an existing ad group if this method runs again, instead of building
        // a new one.
        if (bannerAdGroup == null){
            bannerAdGroup = CustomAdsId().bannerAdsId(Preference.getString(this,  "banner_home"),  "banner_home")
        }
        showBannerAd(bannerAdGroup!!, binding.flBannerView)
        // The history this loads arrives through stateOfAllHistory, whose observer then triggers
        // the range-specific analytics load.
        viewModelCallHistory.loadAllHistoryFromCache(mActivity)
        // Card clicks are ignored, because the callback is an empty lambda.
        mAnalyticsAdapter = AdapterCallLogAnalytics(this, mAnalyticsData) {}
    }

    override fun bindListener() {
        binding.apply {
            ivBack.setOnClickListener {
                ContactApp.logAppEvent("call_log_analytics_scr_tap_back")
                this@CallAnalyticsActivity.finish()
            }
            // A new popup and binding are inflated on each tap. Every option follows the same
            // order: store the range, update the label, log the event, reload analytics and
            // dismiss the popup. Passing true as focusable lets a touch outside the popup close
            // it.
            llFilter.setOnClickListener {
                val popupBinding = PopupFilterMenuBinding.inflate(layoutInflater)

                val popupWindow = PopupWindow(
                    popupBinding.root,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                popupBinding.tvToday.setOnClickListener {
                    dateRange = "Today"
                    binding.tvDateFilter.text = dateRange
                    ContactApp.logAppEvent("call_log_analytics_scr_tap_filter_today")
                    viewModelCallHistory.loadCallAnalyticsFromCache(dateRange)
                    popupWindow.dismiss()
                }

                popupBinding.tvYesterday.setOnClickListener {
                    dateRange = "Yesterday"
                    binding.tvDateFilter.text = dateRange
                    ContactApp.logAppEvent("call_log_analytics_scr_tap_filter_yesterday")
                    viewModelCallHistory.loadCallAnalyticsFromCache(dateRange)
                    popupWindow.dismiss()
                }

                popupBinding.tvLast7Days.setOnClickListener {
                    dateRange = "Last 7 days"
                    binding.tvDateFilter.text = dateRange
                    ContactApp.logAppEvent("call_log_analytics_scr_tap_filter_last_7_days")
                    viewModelCallHistory.loadCallAnalyticsFromCache(dateRange)
                    popupWindow.dismiss()
                }

                popupBinding.tvCurrentMonth.setOnClickListener {
                    dateRange = "Current month"
                    binding.tvDateFilter.text = dateRange
                    ContactApp.logAppEvent("call_log_analytics_scr_tap_filter_current_month")
                    viewModelCallHistory.loadCallAnalyticsFromCache(dateRange)
                    popupWindow.dismiss()
                }

                popupBinding.tvLastMonth.setOnClickListener {
                    dateRange = "Last month"
                    binding.tvDateFilter.text = dateRange
                    ContactApp.logAppEvent("call_log_analytics_scr_tap_filter_last_month")
                    viewModelCallHistory.loadCallAnalyticsFromCache(dateRange)
                    popupWindow.dismiss()
                }

                popupBinding.tvLast6Month.setOnClickListener {
                    dateRange = "Last 6 months"
                    binding.tvDateFilter.text = dateRange
                    ContactApp.logAppEvent("call_log_analytics_scr_tap_filter_last_6_month")
                    viewModelCallHistory.loadCallAnalyticsFromCache(dateRange)
                    popupWindow.dismiss()
                }
                // Anchored below ivFilterPopup, not below the tapped llFilter row.
                popupWindow.showAsDropDown(binding.ivFilterPopup)
            }

            llSelectOption.setOnClickListener {
                val inflater = LayoutInflater.from(this@CallAnalyticsActivity)
                val popupView = inflater.inflate(R.layout.popup_menu, null)
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                // Since this layout is inflated without view binding, the radio group is found by
                // id.
                val radioGroup: RadioGroup = popupView.findViewById(R.id.radioGroup)

                if (dataFormat == getString(R.string.txt_data))
                    radioGroup.check(R.id.radioOption1)
                else
                    radioGroup.check(R.id.radioOption2)

                // This listener fires only when the selection changes. Tapping the option that is
                // already checked leaves the popup open.
                radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.radioOption1 -> {
                            dataFormat = getString(R.string.txt_data)
                            // Only visibility changes here. Both the grid and the chart are filled
                            // on every analytics result, so switching views needs no reload.
                            rvAnalytics.visibility = View.VISIBLE
                            barChart.visibility = View.GONE
                        }

                        R.id.radioOption2 -> {
                            dataFormat = getString(R.string.txt_chart)
                            rvAnalytics.visibility = View.GONE
                            barChart.visibility = View.VISIBLE
                        }
                    }
                    popupWindow.dismiss()
                }
                popupWindow.showAsDropDown(binding.ivPopup)
            }
        }
    }

    override fun bindMethod() {
        ContactApp.logAppEvent("call_log_analytics_scr")
        binding.apply {
            rvAnalytics.adapter = mAnalyticsAdapter
            // With a span count of 2, the six cards are laid out as three rows of two.
            rvAnalytics.layoutManager = GridLayoutManager(this@CallAnalyticsActivity, 2)
        }
    }

    /**
     * Draws five bars at x = 0 to 4, in the same order as the labels list, so the axis formatter
     * can map each x index directly to a label. A null callTheMostCallCount counts as zero, both
     * in the empty check and as the fifth bar.
     */
    private fun loadChart(
        totalCallCount: Float,
        outgoingCallCount: Float,
        receivedCallCount: Float,
        missedCallCount: Float,
        callTheMostCallCount: Float? = 0f,
    ) {
        binding.apply {

            // Nothing to plot: show the empty-chart message instead
            if ((callTheMostCallCount == null || callTheMostCallCount == 0f) && totalCallCount == 0f && outgoingCallCount == 0f && receivedCallCount == 0f && missedCallCount == 0f) {
                barChart.clear()
                barChart.setNoDataText("No data available for the chart")
                barChart.setNoDataTextColor(Color.RED)
                barChart.invalidate()
                return
            }

            // Each entry's x value must equal the index of its label in insurance. Reordering one
            // without the other mislabels the bars.
            val data: ArrayList<BarEntry?> = arrayListOf()
            data.add(BarEntry(0f, outgoingCallCount))
            data.add(BarEntry(1f, receivedCallCount))
            data.add(BarEntry(2f, missedCallCount))
            data.add(BarEntry(3f, totalCallCount))
            data.add(BarEntry(4f, callTheMostCallCount ?: 0f))
            val insurance =
                listOf("Outgoing", "Received", "Missed", "Total", "Call Most")

            // The " " label is replaced further down, but it never shows because the legend is
            // disabled.
            val barDataSet = BarDataSet(data, " ")
            barDataSet.colors = listOf(
                ContextCompat.getColor(this@CallAnalyticsActivity, R.color.bar1),
                ContextCompat.getColor(this@CallAnalyticsActivity, R.color.bar2),
                ContextCompat.getColor(this@CallAnalyticsActivity, R.color.bar3),
                ContextCompat.getColor(this@CallAnalyticsActivity, R.color.bar4),
                ContextCompat.getColor(this@CallAnalyticsActivity, R.color.bar5),
            )

            // Hides the numeric value that would otherwise be drawn above each bar.
            barDataSet.setDrawValues(false)

            val barDataModal = BarData(barDataSet)
            barChart.setData(barDataModal)

            val xAxis = barChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // A granularity of 1 keeps x labels on whole numbers, so every bar gets at most one
            // label.
            xAxis.granularity = 1f
            xAxis.setDrawGridLines(false)
            xAxis.textColor = ContextCompat.getColor(this@CallAnalyticsActivity, R.color.black)

            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The value is truncated to an index. For example, 2.0 gives "Missed", while
                    // anything below 0 or at 5 and above gives an empty label.
                    return if (value.toInt() >= 0 && value.toInt() < insurance.size) {
                        insurance[value.toInt()]
                    } else {
                        ""
                    }
                }
            }

            val yAxisRight: YAxis = barChart.axisRight
            // Only the left axis shows a scale; the right axis is turned off.
            yAxisRight.isEnabled = false

            barDataSet.label = insurance.joinToString(", ")

            barChart.description.isEnabled = false
            barChart.legend.isEnabled = false
            barChart.setFitBars(true)
            barChart.animateY(1500)

            val yAxisLeft: YAxis = barChart.axisLeft
            // Counts are never negative, so the scale starts at 0, and granularity 1 avoids
            // fractional ticks such as 0.5 calls.
            yAxisLeft.axisMinimum = 0f
            yAxisLeft.granularity = 1f
            yAxisLeft.textColor = ContextCompat.getColor(this@CallAnalyticsActivity, R.color.black)

            barChart.invalidate()
        }
    }

    override fun bindObserver() {
        super.bindObserver()
        // Each new full history recomputes analytics for whichever range is currently selected.
        viewModelCallHistory.stateOfAllHistory.observe(this) {
            viewModelCallHistory.loadCallAnalyticsFromCache(dateRange)
        }

        viewModelCallHistory.stateOfCallAnalytics.observe(this@CallAnalyticsActivity) { result ->

            mAnalyticsData.clear()
            // The first card shows the number of call entries together with their summed duration.
            mAnalyticsData.add(
                DataAnalytics(
                    getString(R.string.txt_analytics_total_phone_call),
                    R.drawable.ic_analytics_total_call,
                    result.size.toString(),
                    R.drawable.ic_analytics_menu_call,
                    result.sumOf { it.duration }.getFormattedDurationForCallAnalytics(),
                    R.drawable.ic_analytics_menu_time
                )
            )

            // Counts only entries whose type is MISSED_TYPE.
            mAnalyticsData.add(
                DataAnalytics(
                    getString(R.string.txt_analytics_missed_call),
                    R.drawable.ic_analytics_missed_call,
                    result.filter { it.callType == CallLog.Calls.MISSED_TYPE }.size.toString(),
                    R.drawable.ic_analytics_menu_call
                )
            )

            // Counts entries per phone number and keeps the highest count; maxByOrNull keeps the
            // first group on a tie. For example, numbers A, B, A give A with 2. The result is null
            // when the list is empty.
            val mostCallPair = result.groupBy { it.phoneNumber }.mapValues { entry ->
                entry.value.size
            }.maxByOrNull { entry ->
                entry.value
            }

            // Uses the name from the first entry with that number, and falls back to the raw
            // number when that name is null.
            val mostCall = mostCallPair?.let { pair ->
                result.firstOrNull { it.phoneNumber == mostCallPair.key }?.name
                    ?: mostCallPair.key
            }

            // With no calls, the count shows "0" and the name stays null.
            mAnalyticsData.add(
                DataAnalytics(
                    getString(R.string.txt_analytics_call_the_most),
                    R.drawable.ic_analytics_call_the_most,
                    mostCallPair?.value?.toString() ?: "0",
                    R.drawable.ic_analytics_menu_call,
                    mostCall,
                    R.drawable.ic_analytics_menu_user
                )
            )
            // Counts call entries with a non-empty contactId, not distinct contacts, so three
            // calls from one saved contact add 3.
            mAnalyticsData.add(
                DataAnalytics(
                    getString(R.string.txt_analytics_contact_reachability),
                    R.drawable.ic_analytics_contact_reachability,
                    result.count { !it.contactId.isNullOrEmpty() }.toString(),
                    R.drawable.ic_analytics_menu_user_reach
                )
            )
            // Connected calls (duration above 0) shown against all calls. For example, 3 connected
            // out of 5 gives the pair "3" and "5".
            mAnalyticsData.add(
                DataAnalytics(
                    getString(R.string.txt_analytics_call_response_rate),
                    R.drawable.ic_analytics_call_response_rate,
                    result.count { it.duration > 0 }.toString(),
                    R.drawable.ic_analytics_menu_rate,
                    result.size.toString(),
                    R.drawable.ic_analytics_menu_call
                )
            )

            // Picks the most recent connected call by callLogTime. If no call was connected, the
            // duration text is empty and the name is null.
            val lastContacted =
                result.filter { it.duration > 0 }.maxByOrNull { item -> item.callLogTime }
            mAnalyticsData.add(
                DataAnalytics(
                    getString(R.string.txt_analytics_last_connected),
                    R.drawable.ic_analytics__last_contacted,
                    lastContacted?.duration?.getFormattedDurationForCallAnalytics()
                        ?.toString() ?: "",
                    R.drawable.ic_analytics_menu_time,
                    lastContacted?.name,
                    R.drawable.ic_analytics_menu_user

                )
            )



            // Passes the same list instance the adapter already holds.
            mAnalyticsAdapter.setAnalyticsData(mAnalyticsData)

            // The Received bar counts connected calls that are not outgoing. Example: 2 outgoing
            // connected, 1 incoming connected and 1 missed give Outgoing 2, Received 1, Missed 1
            // and Total 4.
            loadChart(
                totalCallCount = result.size.toFloat(),
                outgoingCallCount = result.filter { it.callType == CallLog.Calls.OUTGOING_TYPE }.size.toFloat(),
                receivedCallCount = result.filter { it.callType != CallLog.Calls.OUTGOING_TYPE && it.duration > 0 }.size.toFloat(),
                missedCallCount = result.filter { it.callType == CallLog.Calls.MISSED_TYPE }.size.toFloat(),
                callTheMostCallCount = mostCallPair?.value?.toFloat()
            )

        }
    }

    /**
     * The ad loads only when BaseActivity reports a network connection, and the !! relies on
     * bindObjects having already created the group.
     */
    override fun onResume() {
        super.onResume()
        if (BaseActivity.isNetworkConnected(this)) {
            bannerAdGroup!!.loadAds(this)
        }
    }
}
