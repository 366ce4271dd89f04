/*
 * Offers a list of delays for a fake call, and when one is picked, schedules a notification for
 * that moment and closes. bindObjects builds the adapter with a callback that adds the item's
 * durationInMillis to the current clock, passes the result to scheduleNotification, shows a
 * confirmation toast and finishes. bindMethod then attaches that adapter to the RecyclerView, so
 * bindObjects must run first for the lateinit field to be set.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivityFakeCallScheduleBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.FakeCallScheduleAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.scheduleNotification
import com.torteren.contacts.callhistory.presentation.util.visible
import kotlin.math.abs

class FakeCallScheduleActivity : BaseActivity<ActivityFakeCallScheduleBinding>() {

    /**
     * Assigned in bindObjects. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mAnnouncerLanguageAdapter: FakeCallScheduleAdapter

    override fun setViewBinding(): ActivityFakeCallScheduleBinding {
        return ActivityFakeCallScheduleBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        mAnnouncerLanguageAdapter = FakeCallScheduleAdapter(mActivity) {
            // This is an absolute wall-clock time. For example, a 30 000 ms item picked at 1 000
            // 000 ms yields 1 030 000 ms.
            val callTime = System.currentTimeMillis() + it.durationInMillis
            scheduleNotification(mActivity, callTime)
            Toast.makeText(mActivity, getString(R.string.call_time_scheduled), Toast.LENGTH_SHORT).show()
            // Closes the screen right after scheduling, so each visit schedules at most one call.
            finish()
        }
    }

    override fun bindListener() {
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }

            // Show the title only once the app bar is fully collapsed
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                    // Until the bar is pushed up by its full scroll range the difference is
                    // non-zero, for example 200 − 250 = −50, and the title stays hidden.
                    binding.tvContactName.visible()
                } else {
                    binding.tvContactName.invisible()
                }
            })
        }
    }

    override fun bindMethod() {

        binding.rcvLanguage.apply {
            adapter = mAnnouncerLanguageAdapter
            // A span of 1 makes the grid a single-column vertical list.
            layoutManager = GridLayoutManager(mActivity, 1)
            // Adds vertical gaps of the _15sdp dimension between items. The float dimension is
            // truncated to whole pixels.
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    space = resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt(),
                    isVertical = true
                )
            )
        }
    }
}
