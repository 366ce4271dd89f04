/*
 * Shows a one-column list of caller settings and sends each tapped row to the screen for that
 * setting, after logging an analytics event named for the row. The row is matched by its title
 * against string resources. bindObjects builds the adapter together with its click handler, and
 * bindMethod attaches it to the RecyclerView, so bindObjects has to run first or reading the
 * lateinit adapter throws. Call log analytics is gated by a stored flag: while the flag is off, a
 * dialog asks for a time and records either the choice or a skip.
 */
package com.torteren.contacts.callhistory.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forCaller.callerSettings
import com.torteren.contacts.callhistory.databinding.CallerFragmentBinding
import com.torteren.contacts.callhistory.presentation.BaseFragment
import com.torteren.contacts.callhistory.presentation.adapters.CallerAdapter
import com.torteren.contacts.callhistory.presentation.dialog.DialogCallAnalytics
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.CallAnalyticsActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.CallAnnouncerActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.CallBlockerActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.CallButtonActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FakeCallSettingsActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FlashOnCallActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.QuickResponseActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.RingtoneActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.SettingWallpaperActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.ThemeActivity
import com.torteren.contacts.callhistory.presentation.util.scheduleAlarm
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.getPref
import com.torteren.contacts.callhistory.presentation.util.setPref

class CallerFragment : BaseFragment<CallerFragmentBinding>() {

    /**
     * Assigned only in bindObjects and read in bindMethod.
     */
    private lateinit var mCallerAdapter : CallerAdapter
    override fun setViewBinding(): CallerFragmentBinding = CallerFragmentBinding.inflate(layoutInflater)

    override fun bindObjects() {
        // The handler compares the tapped item's title with getString results, so an adapter title
        // must equal the resource text exactly. The when has no else branch, so a title that
        // matches nothing is ignored.
        mCallerAdapter = CallerAdapter(mActivity) {
            when(it.title){
                getString(R.string.txt_call_analytics) -> {
                    ContactApp.logAppEvent("setting_scr_tap_call_log_analytics")
                    // The default of false means the first tap on a fresh install opens the dialog
                    // instead of the analytics screen.
                    val isCAEnabled = getContactPreference(mActivity).getPref<Boolean>("isCallLogAnalyticsEnabled", false)
                    if(isCAEnabled){
                        mActivity.startActivity(
                            Intent(
                                mActivity,
                                CallAnalyticsActivity::class.java
                            )
                        )
                    }else {
                        // The first lambda gets the hour and minute picked in the dialog. The
                        // trailing lambda bumps the skip count, which reads a default of 1 before
                        // adding 1, so the first skip stores 2 and later skips store 3, 4 and so
                        // on.
                        val dialogCallAnalytics = DialogCallAnalytics(mActivity as Activity, { hour, minute ->
                                getContactPreference(mActivity).setPref("isCallLogAnalyticsEnabled", true)
                                // Error-level log of the picked time, for example ":: 21 :: 30"
                                // for 21:30.
                                Log.e("123456", ":: $hour :: $minute")

                                // The flag is stored before the alarm is scheduled and the screen
                                // opens, so later taps on this row skip the dialog and open the
                                // analytics screen directly.
                                scheduleAlarm(mActivity,hour,minute
                                )
                                    mActivity.startActivity(
                                    Intent(
                                        mActivity,
                                        CallAnalyticsActivity::class.java
                                    )
                                )
                        }
                        ) {
                            // Counts how often the analytics prompt was dismissed
                            getContactPreference(mActivity).setPref("isCallLogAnalyticsSkipCount", getContactPreference(mActivity).getPref<Int>("isCallLogAnalyticsSkipCount", 1) + 1)

                        }
                        // The dialog is shown only while the activity is alive, because Android
                        // can reject a dialog window on an activity that is finishing or
                        // destroyed.
                        if (!mActivity.isDestroyed && !mActivity.isFinishing) {
                            dialogCallAnalytics.show()
                        }
                    }
                }
                // This branch and the ones after it share one pattern: log an event whose name is
                // tied to the row, then start one settings activity with an explicit Intent.
                getString(R.string.dark_mode) -> {
                    ContactApp.logAppEvent("setting_scr_tap_dark_mode")
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            ThemeActivity::class.java
                        )
                    )
                }
                getString(R.string.wallpapers) -> {
                    ContactApp.logAppEvent("setting_scr_tap_wallpaper")
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            SettingWallpaperActivity::class.java
                        )
                    )
                }
                getString(R.string.call_buttons) -> {
                    ContactApp.logAppEvent("setting_scr_tap_call_button")
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            CallButtonActivity::class.java
                        )
                    )
                }
                getString(R.string.ringtones) -> {
                    ContactApp.logAppEvent("setting_scr_tap_ringtone")
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            RingtoneActivity::class.java
                        )
                    )
                }
                getString(R.string.flash_on_call) -> {
                    ContactApp.logAppEvent("setting_scr_tap_flash_on_call")
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            FlashOnCallActivity::class.java
                        )
                    )
                }
                getString(R.string.call_blocker) -> {
                    ContactApp.logAppEvent("setting_scr_tap_call_blocker")
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            CallBlockerActivity::class.java
                        )
                    )
                }
                getString(R.string.call_announcer) -> {
                    ContactApp.logAppEvent("setting_scr_tap_call_announcer")
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            CallAnnouncerActivity::class.java
                        )
                    )
                }
                getString(R.string.quick_response) -> {
                    ContactApp.logAppEvent("setting_scr_tap_quick_response")
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            QuickResponseActivity::class.java
                        )
                    )
                }
                // This is the last mapped title. A new settings row needs its own branch here with
                // a matching string resource, or taps on it do nothing.
                getString(R.string.fake_call) -> {
                    ContactApp.logAppEvent("setting_scr_tap_fake_call")
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            FakeCallSettingsActivity::class.java
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads mCallerAdapter, so it depends on bindObjects having run.
     */
    override fun bindMethod() {
        binding.apply {
            rcvSettings.let {
                it.adapter = mCallerAdapter
                // A span count of 1 makes the grid behave like a single vertical list.
                it.layoutManager = GridLayoutManager(mActivity,1)
                // The spacing is 15sdp converted to pixels and truncated by toInt. For example,
                // 22.5px becomes 22.
                it.addItemDecoration(AdaptiveSpacingItemDecoration(it.resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt(),true))
                // Tells the RecyclerView that adapter content changes do not change its own size,
                // which lets it skip some layout passes.
                it.setHasFixedSize(true)
                // The cache is sized to the number of entries in callerSettings, so every row can
                // stay bound off-screen and scrolling back does not rebind it.
                it.setItemViewCacheSize(mActivity.callerSettings.size)
            }
        }
    }

    /**
     * Left empty because row taps are handled through the adapter callback set up in bindObjects.
     */
    override fun bindListener() {

    }

}
