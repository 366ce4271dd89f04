/*
 * Handles two kinds of broadcast for the fake call: one with no extras starts it, and one with
 * extras, such as the decline button's, cancels the notification whose id it carries. To start the
 * call, it posts the notification through FakeNotificationManager and, if the device is locked,
 * also opens FakeCallScreen directly.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.receiver

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FakeCallScreen
import com.torteren.contacts.callhistory.presentation.forSettings.notification.FakeNotificationManager

@Suppress("DEPRECATION")
class FakeCallNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Log.d("FakeCallNotificationReceiver", "onReceive: ${intent?.extras}")
        if (intent?.extras == null) {
            val fakeNotificationManager = FakeNotificationManager(context)
            fakeNotificationManager.setUpFakeNotification()

            val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguard.isDeviceLocked) {
                context.startActivity(FakeCallScreen.getStartIntent(context))
            }
            return
        } else cancelNotification(context, intent)
    }

    private fun cancelNotification(
        context: Context,
        intent: Intent?
    ) {
        val notificationId = intent?.getIntExtra("notification_id", -1)
        // An absent extra reads as -1 and cancels nothing. The decline intent carries 1004, so
        // cancel(1004) removes the fake call.
        if (notificationId == null || notificationId != -1) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationId != null) {
                notificationManager.cancel(notificationId)
            }
        }
    }
}
