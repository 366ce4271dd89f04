/*
 * Each alarm broadcast posts one notification and then schedules the next broadcast six hours
 * later, so each run sets up the one after it. The text comes from a JSON list stored under
 * "notification_data" in Preference if there is one, and otherwise from the paired built-in titles
 * and messages arrays. Every branch of the content choice sets all three lateinit fields before
 * the builder reads them. If a media URL is chosen, Glide callbacks post the notification later,
 * but the next alarm is scheduled at once either way.
 */
package com.torteren.contacts.callhistory.ads.receiver

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.newAdd.SplashActivity
import com.sk.Ad.Preference
import java.util.Calendar
import kotlin.random.Random

class AlarmReceiver : BroadcastReceiver() {
    /**
     * These three fields are only assigned inside onReceive; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var randomTitle: String
    lateinit var randomMessage: String
    lateinit var randomMedia: String

    /**
     * titles and messages are paired by position, because one random index picks from both, so the
     * two arrays must stay the same length and in matching order.
     */
    val titles = arrayOf(
        "Escape with a Fake Call!",
        "Video Wallpapers Are Here!",
        "New Ringtones Available!",
        "Who’s Calling? Let Us Announce!",
        "Call with Just One Tap!"
    )

    val messages = arrayOf(
        "Need a quick way out? Activate a fake call for instant relief. Tap now to get the perfect excuse!",
        "Bring your screen to life with amazing video wallpapers. Tap to try it out now!",
        "Customize your calls with fresh ringtones. Update your sound now!",
        "Hear who's calling before you pick up. Tap to enable the call announcer!📢",
        "Need to make a call fast? Set up your quick call button. 📲 Tap to get started.click now."
    )


    override fun onReceive(context: Context, intent: Intent) {

        // Step 1: Create Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "MESSAGE_CHANNEL" must match the id given to NotificationCompat.Builder
            // below, or the notification has no channel on O and later.
            val channel = NotificationChannel(
                "MESSAGE_CHANNEL",
                "Incoming Messages",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Channel for incoming messages"
            }

            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

        // Step 2: Intent to open the splash screen
        val appIntent = Intent(context, SplashActivity::class.java).apply {
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's context,
            // and CLEAR_TASK makes the splash screen start a fresh task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means every broadcast reuses and refreshes the
        // same PendingIntent, and FLAG_IMMUTABLE is required when targeting S and later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            appIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Use server-provided notification content when available, otherwise a built-in one
        if (Preference.getString(context, "notification_data").length > 0) {
            // The anonymous TypeToken subclass keeps the generic type for Gson, so the stored JSON
            // must be an object whose "data" key holds a list of title, description and media
            // entries.
            val type = object : TypeToken<Map<String, List<Item>>>() {}.type
            val data = Gson().fromJson<Map<String, List<Item>>>(Preference.getString(context, "notification_data"), type)
            // If the "data" key is missing, the result is an empty list, which sends control to
            // the built-in text branch.
            val items = data["data"] ?: emptyList()
            if (items.isNotEmpty()) {
                // nextInt(size) returns 0 to size−1, so for 3 items the index is 0, 1 or 2.
                val randomItem = items[Random.nextInt(items.size)]
                randomTitle = randomItem.title
                randomMessage = randomItem.description
                randomMedia = randomItem.media
            } else {
                // For example, index 2 picks "New Ringtones Available!" together with the ringtone
                // message at the same position.
                val title = Random.nextInt(titles.size)
                randomTitle = titles[title]
                randomMessage = messages[title]
                // An empty media string makes step 4 skip image loading and post at once.
                randomMedia = ""
            }
        } else {
            val title = Random.nextInt(titles.size)
            randomTitle = titles[title]
            randomMessage = messages[title]
            randomMedia = ""
        }


        // Step 3: Build basic notification
        val builder = NotificationCompat.Builder(context, "MESSAGE_CHANNEL")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(randomTitle)
            .setContentText(randomMessage)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory("msg")
            .setAutoCancel(true)
            .setFullScreenIntent(pendingIntent, true)
            .setContentIntent(pendingIntent)

        // Step 4: Load image from URL and finalize notification
        if (randomMedia.length > 0 && !randomMedia.isBlank())
            // Only a non-blank media URL is fetched; this notification is posted from the
            // callbacks, with the bitmap when it arrives or without it when loading fails.
            Glide.with(context)
                .asBitmap()
                .load(randomMedia)
                .into(object : CustomTarget<Bitmap>() {
                    // All three posting points use id 1234, so each new notification replaces the
                    // one still shown.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        builder.setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(resource)
                        )
                        // Show the final notification
                        with(NotificationManagerCompat.from(context)) {
                            notify(1234, builder.build())
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // If the image fails to load, the same notification is still posted as text
                    // only.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        with(NotificationManagerCompat.from(context)) {
                            notify(1234, builder.build())
                        }
                    }
                })
        else {
            with(NotificationManagerCompat.from(context)) {
                notify(1234, builder.build())
            }
        }
        // This rescheduling runs as soon as the Glide request has started, not after the
        // notification has been posted.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val triggerIntent = Intent(context, AlarmReceiver::class.java)
        // The intent and request code are the same every time, so AlarmManager replaces any
        // pending alarm for this PendingIntent instead of adding a second one.
        val triggerPendingIntent = PendingIntent.getBroadcast(context, 0, triggerIntent, PendingIntent.FLAG_IMMUTABLE)

        // 6 hours in milliseconds
        val nextAlarmTime = Calendar.getInstance().timeInMillis + (6 * 60 * 60 * 1000)

        // 6 * 60 * 60 * 1000 = 21,600,000 ms, which fits in an Int. Releases before S, and S+
        // without exact-alarm access, use the inexact set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
            // For example, a broadcast at time T fires the next one at T + 21,600,000 ms.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime, triggerPendingIntent)
        } else {
            // set() is inexact, so the system may deliver the broadcast later than six hours.
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarmTime, triggerPendingIntent)
        }
    }
}
