/*
 * Reacts to a broadcast by showing the daily call report in one of two ways, chosen by
 * CallManager's phone state. With no call active, it opens DialogReportActivity at once. Otherwise
 * it posts a high-priority notification, first creating its channel on Android O and later.
 * Tapping the notification, or its full-screen intent, opens MainActivity with the "fromReport"
 * extra.
 */
package com.torteren.contacts.callhistory.presentation.forCallAnalytics.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.MainActivity
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.DialogReportActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.CallManager
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.NoCall

class ReportReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Log.e("123456", "I am report" )
        // Only the NoCall state launches the dialog immediately; any other state falls through to
        // the notification, so a call on screen is not interrupted.
        if (CallManager.phoneState == NoCall){
            val newIntent =  Intent(context, DialogReportActivity::class.java).apply {
                // NEW_TASK is required because a receiver's context is not an activity; CLEAR_TASK
                // clears the task the activity is launched into.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(newIntent)
        }else{
            val channelId = "MESSAGE_CHANNEL"
            // Notification channels exist only from API 26. Creating a channel whose ID already
            // exists does not create a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "Incoming Messages",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "Channel for incoming messages"
                }
                val notificationManager: NotificationManager = context.getSystemService(
                    NotificationManager::class.java)
                notificationManager.createNotificationChannel(channel)
            }
            val newIntent =  Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Lets MainActivity tell a launch from this notification apart from a normal
                // start.
                putExtra("fromReport",true)
            }
            // With request code 0 and FLAG_UPDATE_CURRENT, a later report reuses this
            // PendingIntent and replaces its extras. FLAG_IMMUTABLE is mandatory on API 31 and
            // later.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                newIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

            )
            // Because the ID is fixed, a new report replaces the previous notification instead of
            // stacking beside it.
            val notificationId = 1234
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Call report for today")
                .setContentText("Your call report for today is ready, click here to view")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setFullScreenIntent(pendingIntent,true)
                .setContentIntent(pendingIntent)

            NotificationManagerCompat.from(context).notify(notificationId, notificationBuilder.build())

        }
    }

}
