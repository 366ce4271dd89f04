/*
 * Schedules a one-shot broadcast to FakeCallNotificationReceiver through AlarmManager and lists
 * the delay choices offered for it, in milliseconds. A caller picks an interval and must turn it
 * into an absolute time before scheduling.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.forSettings.receiver.FakeCallNotificationReceiver

fun scheduleNotification(
    context: Context,
    timeInMillis: Long
) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // The request code and intent are the same on every call, so the same PendingIntent is reused
    // and a new alarm replaces any pending one.
    val intent = Intent(context, FakeCallNotificationReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // Set the alarm to trigger at the specified time
    alarmManager.set(
        AlarmManager.RTC_WAKEUP,
        timeInMillis,
        pendingIntent
    )
}
/**
 * Values are milliseconds, for example 5 * 60 * 1_000L = 300000. RTC_WAKEUP reads timeInMillis as
 * wall-clock time, so add the current time before passing one to scheduleNotification.
 */
fun Context.getTimeIntervals() = listOf(
    TimeInterval( getString(R.string._10_seconds), 10 * 1_000L),
    TimeInterval(getString(R.string._30_seconds), 30 * 1_000L),
    TimeInterval(getString(R.string._1_minute), 60 * 1_000L),
    TimeInterval(getString(R.string._5_minutes), 5 * 60 * 1_000L),
    TimeInterval(getString(R.string._15_minutes), 15 * 60 * 1_000L),
    TimeInterval(getString(R.string._30_minutes), 30 * 60 * 1_000L),
)
