package com.torteren.contacts.callhistory.presentation.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.receiver.ReportReceiver
import java.util.Calendar

/**
 * Arms the daily call report: ReportReceiver fires at hour:min every day, from today if that time
 * is still ahead, else from tomorrow. A new call replaces the previous alarm.
 */
fun scheduleAlarm(context: Context, hour: Int, min: Int) {
    val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, min)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
    }
    val pendingIntent = PendingIntent.getBroadcast(
        context, 0, Intent(context, ReportReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
}
