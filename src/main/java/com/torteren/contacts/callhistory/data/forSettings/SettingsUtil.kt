/*
 * Builds the ordered rows for the settings list from app resources: an ads row first, then a
 * general heading with four entries, then an other heading with four more.
 */
package com.torteren.contacts.callhistory.data.forSettings

import android.content.Context
import com.torteren.contacts.callhistory.R

/**
 * Strings are looked up through this Context on each call, so every call returns a new list whose
 * titles come from the Context's current resources.
 */
fun Context.getSettings(): List<CoreSettings> {
    // Each heading must come before its section's entries, because the rows keep this list order.
    return arrayListOf(
        DataAds(),
        DataHeading(
            getString(R.string.general)
        ),
        DataSetting(
            R.drawable.ic_setting_general,
            getString(R.string.general_setting)
        ),
        DataSetting(
            R.drawable.ic_setting_voice_mail,
            getString(R.string.voicemail)
        ),
        DataSetting(
            R.drawable.ic_setting_sound_and_vibration,
            getString(R.string.sound_vibration)
        ),
        DataSetting(
            R.drawable.ic_setting_manage_speed_dial,
            getString(R.string.manage_speed_dial)
        ),
        DataHeading(
            getString(R.string.other)
        ),
        DataSetting(
            R.drawable.ic_setting_help,
            getString(R.string.help)
        ),
        DataSetting(
            R.drawable.ic_setting_rate_us,
            getString(R.string.rate_on_google_play)
        ),
        DataSetting(
            R.drawable.ic_setting_language,
            getString(R.string.choose_language)
        ),
        DataSetting(
            R.drawable.ic_setting_privacy_policy,
            getString(R.string.privacy_policy)
        ),
    ).filterNotNull()
}
