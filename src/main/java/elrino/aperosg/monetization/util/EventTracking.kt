/*
 * Logs Firebase Analytics events, with or without parameters, echoing each one to logcat and
 * swallowing any exception the analytics call throws.
 */
package elrino.aperosg.monetization.util

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

fun logEvent(name: String) {
    Log.d("EventTracking", "logEvent: ${name}")
    try {
        Firebase.analytics.logEvent(name, null)
    } catch (_: Exception) {
    }
}

/**
 * JvmName keeps this from clashing with logEvent(String), since both compile to a static method
 * taking one String.
 */
@JvmName("logEventOf") fun String.logEvent() = logEvent(this)

fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder().apply(block)
    Log.d("EventTracking", "logEvent: ${name} with ${builder.bundle}")
    try {
        Firebase.analytics.logEvent(name, ParametersBuilder().apply(block).bundle)
    } catch (_: Exception) {
    }
}
