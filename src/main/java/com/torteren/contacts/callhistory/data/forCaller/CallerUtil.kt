/*
 * Builds the ordered list of rows for a settings screen: an optional ad slot first, then section
 * headings, each followed by setting entries with an icon and a localized title. Every item is a
 * CoreSettings subclass, so whatever renders the list can branch on its type code.
 */
package com.torteren.contacts.callhistory.data.forCaller

import android.content.Context
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.util.isNeedToShoAds
import com.torteren.contacts.callhistory.presentation.util.isNeedToShowNativeAds

/**
 * The getter builds a new list on each read. The ad row is included only when both ad checks
 * return true. Otherwise its null is dropped by filterNotNull, and the list starts with the first
 * heading.
 */
val Context.callerSettings
    get() = arrayListOf(
        if (isNeedToShoAds() && isNeedToShowNativeAds()) DataAds() else null,
        DataHeading(getString(R.string.personalization)),
        DataSetting(R.drawable.ic_setting_call_log_analytics, getString(R.string.txt_call_analytics)),
        DataSetting(R.drawable.ic_setting_dark_mode, getString(R.string.dark_mode)),
        DataSetting(R.drawable.ic_setting_wallpaper, getString(R.string.wallpapers)),
        DataSetting(R.drawable.ic_settings_call_button, getString(R.string.call_buttons)),
        DataSetting(R.drawable.ic_setting_ringtone, getString(R.string.ringtones)),
        DataSetting(R.drawable.ic_settings_call_announcer, getString(R.string.flash_on_call)),
        DataHeading(getString(R.string.call_tool)),
        DataSetting(R.drawable.ic_setting_call_blocker, getString(R.string.call_blocker)),
        DataSetting(R.drawable.ic_settings_call_announcer, getString(R.string.call_announcer)),
        DataSetting(R.drawable.ic_setting_quick_response, getString(R.string.quick_response)),
        DataHeading(getString(R.string.entertaiment)),
        DataSetting(R.drawable.ic_setting_fake_call, getString(R.string.fake_call)),
    ).filterNotNull()
