package com.torteren.contacts.callhistory.presentation.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.TelephonyManager

/**
 * The settings rows that leave the app: each opens the system page for it.
 */
fun Activity.openVoiceMailSettings() = startActivity(Intent(TelephonyManager.ACTION_CONFIGURE_VOICEMAIL))

fun Activity.openSoundsAndVibrationSettings() = startActivity(Intent(Settings.ACTION_SOUND_SETTINGS))

fun Activity.openCallingAccountSettings() = startActivity(Intent(TelecomManager.ACTION_CHANGE_PHONE_ACCOUNTS))

fun Activity.openAccessibility() = startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))

/** Opens this app's Play Store page, or its web page when no store app is there. */
fun Activity.rateApp() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
