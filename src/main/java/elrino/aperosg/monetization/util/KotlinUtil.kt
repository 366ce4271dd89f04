/*
 * Helpers for reaching the hosting Activity from a Context and for running code that logs
 * exceptions instead of throwing them.
 */
package elrino.aperosg.monetization.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity {
    var context = this
    // Unwraps ContextWrapper layers until an Activity is found; reaching a context that is not a
    // wrapper ends the search and throws.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException(
        "Context is not an Activity context, but a ${context.javaClass.simpleName} context. "
    )
}

fun tryWithoutCatch(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns null both when the block throws and when the block itself returns null.
 */
inline fun <T> tryOrNull(block: () -> T?) : T? {
    return try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
