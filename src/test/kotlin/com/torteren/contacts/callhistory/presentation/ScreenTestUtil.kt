/*
 * Shared helpers for the presentation tests. waitFor polls a condition while idling the main
 * looper, and click fails when a view has no click handler. telecom and makeDefaultDialer reach
 * the shadow TelecomManager of the running application.
 */
package com.torteren.contacts.callhistory.presentation

import android.app.Activity
import android.os.Looper
import android.telecom.TelecomManager
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Lets the app's worker threads deliver to the main looper until cond holds (5 s at most). */
fun waitFor(cond: () -> Boolean) {
    // The deadline is fixed once. Every pass idles the main looper before testing cond, so cond
    // always sees the work posted so far.
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        // Once 5 s pass without cond holding, check throws IllegalStateException and fails the
        // test.
        check(System.currentTimeMillis() < end) { "timed out" }
        // The pause gives background threads time to post before the next idle.
        Thread.sleep(20)
    }
}

/**
 * performClick returns false when no listener handled the click, and check then throws.
 */
fun Activity.click(id: Int) = check(findViewById<View>(id).performClick())

/**
 * A getter, so each read takes the shadow from the application of the running test.
 */
val telecom get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelecomManager::class.java))

fun makeDefaultDialer() = telecom.setDefaultDialerPackage(RuntimeEnvironment.getApplication().packageName)
