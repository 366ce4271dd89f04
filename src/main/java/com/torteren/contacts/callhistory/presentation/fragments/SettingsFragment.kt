/*
 * Shows the app's settings as a one-column list and turns each row tap into an analytics event
 * followed by navigation. The target is an Android system settings screen, the app rating flow, or
 * one of the app's own settings activities. bindObjects builds the adapter and its tap callback,
 * and bindMethod attaches that adapter to the RecyclerView, so bindObjects has to run first. No
 * listeners are registered here, because all interaction arrives through the adapter's callback.
 */
package com.torteren.contacts.callhistory.presentation.fragments

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forSettings.DataSetting
import com.torteren.contacts.callhistory.data.forSettings.getSettings
import com.torteren.contacts.callhistory.databinding.FragmentSettingsBinding
import com.torteren.contacts.callhistory.presentation.BaseFragment
import com.torteren.contacts.callhistory.presentation.adapters.SettingsAdapter
import com.torteren.contacts.callhistory.presentation.forSettings.activity.AppLanguageActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.CallAnnouncerActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.CallBlockerActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.CallButtonActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FakeCallSettingsActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FlashOnCallActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.GeneralSettingsActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.HelpActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.ManageSpeedDialActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.PrivacyPolicyActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.QuickResponseActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.RingtoneActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.SettingWallpaperActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.ThemeActivity
import com.torteren.contacts.callhistory.presentation.util.openSoundsAndVibrationSettings
import com.torteren.contacts.callhistory.presentation.util.openVoiceMailSettings
import com.torteren.contacts.callhistory.presentation.util.rateApp
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {
    /**
     * Assigned only in bindObjects and read in bindMethod; reading it before bindObjects has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mSettingsAdapter: SettingsAdapter
    /**
     * Inflated from the fragment's own layoutInflater with no parent container, so the root view
     * is not attached to any parent at inflation time.
     */
    override fun setViewBinding(): FragmentSettingsBinding =
        FragmentSettingsBinding.inflate(layoutInflater)

    /**
     * Every branch compares the row's title with a string resource resolved at tap time, so titles
     * must come from the same resources in the current locale. For example, a row whose title
     * equals getString(R.string.help) logs "setting_tap_help" and starts HelpActivity. Only the
     * first matching branch runs, and a title matching no branch does nothing.
     */
    override fun bindObjects() {
        // Each settings row is dispatched by its displayed title
        mSettingsAdapter = SettingsAdapter(
            mActivity
        ) { settings: DataSetting ->
            if (settings.title == getString(R.string.sound_vibration)) {
                // In every branch the event is logged before navigating, so the tap is recorded
                // even if the following call fails to open a screen.
                ContactApp.logAppEvent("setting_tap_sound_vibration")
                // Opens a system settings screen through an Activity extension instead of an
                // in-app activity, so nothing in this app handles the result.
                mActivity.openSoundsAndVibrationSettings()
            } else if (settings.title == getString(R.string.voicemail)) {
                ContactApp.logAppEvent("setting_tap_voice_mail")

                mActivity.openVoiceMailSettings()
            } else if (settings.title == getString(R.string.manage_speed_dial)) {
                ContactApp.logAppEvent("setting_tap_manage_speed_dial")

                // An explicit Intent with the host activity as context and no extras, so the
                // target screen gets no information about which row was tapped.
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        ManageSpeedDialActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.general_setting)) {
                ContactApp.logAppEvent("setting_tap_general_setting")


                mActivity.startActivity(
                    Intent(
                        mActivity,
                        GeneralSettingsActivity::class.java
                    )
                )

            } else if (settings.title == getString(R.string.choose_language)) {
                ContactApp.logAppEvent("setting_tap_choose_language")

                mActivity.startActivity(
                    Intent(
                        mActivity,
                        AppLanguageActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.rate_on_google_play)) {
                ContactApp.logAppEvent("setting_tap_rate_on_google_play")

                // Delegates to the rateApp extension on the host activity; this branch starts no
                // activity of its own.
                mActivity.rateApp()
            } else if (settings.title == getString(R.string.help)) {
                ContactApp.logAppEvent("setting_tap_help")

                mActivity.startActivity(
                    Intent(
                        mActivity,
                        HelpActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.privacy_policy)) {
                ContactApp.logAppEvent("setting_tap_privacy_policy")

                mActivity.startActivity(
                    Intent(
                        mActivity,
                        PrivacyPolicyActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.dark_mode)) {
                // From this branch onward the event names use the "setting_scr_tap_" prefix, while
                // earlier branches use "setting_tap_". Keep each string exactly as it is when
                // editing a branch, so existing analytics events keep the same name.
                ContactApp.logAppEvent("setting_scr_tap_dark_mode")

                mActivity.startActivity(
                    Intent(
                        mActivity,
                        ThemeActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.wallpapers)) {
                ContactApp.logAppEvent("setting_scr_tap_wallpaper")
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        SettingWallpaperActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.call_buttons)) {
                ContactApp.logAppEvent("setting_scr_tap_call_button")

                mActivity.startActivity(
                    Intent(
                        mActivity,
                        CallButtonActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.ringtones)) {
                ContactApp.logAppEvent("setting_scr_tap_ringtone")

                mActivity.startActivity(
                    Intent(
                        mActivity,
                        RingtoneActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.flash_on_call)) {
                ContactApp.logAppEvent("setting_scr_tap_flash_on_call")

                mActivity.startActivity(
                    Intent(
                        mActivity,
                        FlashOnCallActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.call_blocker)) {
                ContactApp.logAppEvent("setting_scr_tap_call_blocker")
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        CallBlockerActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.call_announcer)) {
                ContactApp.logAppEvent("setting_scr_tap_call_announcer")

                mActivity.startActivity(
                    Intent(
                        mActivity,
                        CallAnnouncerActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.quick_response)) {
                ContactApp.logAppEvent("setting_scr_tap_quick_response")

                mActivity.startActivity(
                    Intent(
                        mActivity,
                        QuickResponseActivity::class.java
                    )
                )
            } else if (settings.title == getString(R.string.fake_call)) {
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

    override fun bindMethod() {
        // Configures the list once the adapter exists; mSettingsAdapter must already be assigned
        // by bindObjects.
        binding.rcvSettings.apply {
            adapter = mSettingsAdapter
            // A GridLayoutManager with span count 1 lays out a single column, just as a vertical
            // list would.
            layoutManager = GridLayoutManager(mActivity, 1)
            // The 15sdp dimension is converted to pixels and truncated by toInt. addItemDecoration
            // appends rather than replaces, so running this again on the same RecyclerView would
            // stack the spacing.
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    resources.getDimension(com.intuit.sdp.R.dimen._15sdp).toInt(),
                    true
                )
            )
            // Tells RecyclerView that adapter content changes never resize the RecyclerView
            // itself, which lets it skip relayout of the whole view on item updates.
            setHasFixedSize(true)
            // The view cache size is set to the number of entries returned by getSettings, so rows
            // already created can be reattached from the cache on scroll without being rebound.
            setItemViewCacheSize(mActivity.getSettings().size)
        }
    }

    /**
     * Left empty because row taps already reach the fragment through the adapter's callback.
     */
    override fun bindListener() {
    }


}
