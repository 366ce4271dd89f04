/*
 * Formats call durations as text, gets the power and audio system services, and saves and restores
 * a phone account handle in SharedPreferences. The handle is written as JSON of a
 * PhoneAccountHandleModel, and the reader returns the caller's default when the key is missing or
 * the JSON cannot be parsed.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.util

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.PowerManager
import android.telecom.PhoneAccountHandle
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.torteren.contacts.callhistory.presentation.forCallerScreen.data.PhoneAccountHandleModel
import java.util.Locale

/**
 * Builds a clock-style string, with the hours part only at one hour or more. For example, 3725
 * gives 1 h, 2 min, 5 s, so "01:02:05". With forceShowHours, 125 gives "0:02:05", with a single
 * unpadded zero.
 */
fun Int.getFormattedDuration(forceShowHours: Boolean = false): String {
    val stringBuilder = StringBuilder(8)
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60

    if (this >= 3600) {
        stringBuilder.append(String.format(Locale.getDefault(), "%02d", hours)).append(":")
    } else if (forceShowHours) {
        stringBuilder.append("0:")
    }

    stringBuilder.append(String.format(Locale.getDefault(), "%02d", minutes)).append(":")
    stringBuilder.append(String.format(Locale.getDefault(), "%02d", seconds))

    return stringBuilder.toString()
}

val Context.powerManager: PowerManager get() = getSystemService(Context.POWER_SERVICE) as PowerManager

val Context.audioManager: AudioManager get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

fun SharedPreferences.Editor.putPhoneAccountHandle(
    key: String,
    parcelable: PhoneAccountHandle
): SharedPreferences.Editor {

    val name = parcelable.componentName
    val id = parcelable.id

    val packageName = name.packageName
    val className = name.className
    // Only the component's package and class names and the account id are kept. The handle is
    // rebuilt from these three values.
    val model = PhoneAccountHandleModel(packageName, className, id)

    return putString(key, Gson().toJson(model))
}

/**
 * Usage :-
 * sharedPref.getPhoneAccountHandleModel("selected_sim_account", PhoneAccountHandleModel("tag"))
 * */
inline fun <reified T : PhoneAccountHandleModel> SharedPreferences.getPhoneAccountHandleModel(key: String, model: T): T {
    // A missing key or a JsonSyntaxException returns the given model. The reified T lets Gson
    // deserialize into the exact subtype the caller asks for.
    val defaultJson = getString(key, null)
    return try {
        defaultJson?.let { defaultJson ->
            Gson().fromJson(defaultJson, T::class.java)
        } ?: model
    } catch (e: JsonSyntaxException) {
        model
    }
}

/**
 * Shows minutes whenever there are hours, so 3605 gives "1H 0M 5S", 65 gives "1M 5S", and 5 gives
 * "5S".
 */
fun Int.getFormattedDurationForCallAnalytics(): String {
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60
    val sb = StringBuilder()
    if (hours > 0) sb.append("${hours}H ")
    if (minutes > 0 || hours > 0) sb.append("${minutes}M ")
    sb.append("${seconds}S")
    return sb.toString().trim()
}
