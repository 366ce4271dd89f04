/*
 * Shows an ongoing fake incoming-call notification with a custom layout that holds the caller name
 * and photo saved in the contact preferences, plus accept and decline buttons.
 * setUpFakeNotification first creates a high-importance channel tied to the chosen ringtone. It
 * then builds the RemoteViews and PendingIntents and posts everything under one fixed id. Accept
 * and a tap on the body open FakeCallScreen. Decline broadcasts that id to
 * FakeCallNotificationReceiver so it can remove the notification. A main-thread timer calls
 * cancelNotification, which also stops the flashlight helper held statically by
 * CallNotificationManager.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.forCallerScreen.notification.CallNotificationManager
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getRoundedCornerBitmap
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.loadContactPhoto
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FakeCallScreen
import com.torteren.contacts.callhistory.presentation.forSettings.receiver.FakeCallNotificationReceiver
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import java.io.File

@Suppress("DEPRECATION")
class FakeNotificationManager(private val context: Context) {
    /**
     * The notification is posted under this id, and the same id travels in the decline broadcast,
     * so the receiver and cancelNotification remove the same notification. A second fake call
     * replaces the first instead of stacking.
     */
    private val NOTIFICATION_ID = 1004
    private val DECLINE_CALL_CODE = 1
    private var ACCEPT_CALL_CODE = 0
    /**
     * Android keeps a channel's sound from when it was first created, so each chosen ringtone gets
     * a channel of its own.
     */
    private val channelId get() =
        "fake_chanel_id_1_" + context.getContactPreference().getString("fakeCallRingtone", "").hashCode()

    fun setUpFakeNotification() {
        createNotificationChannel()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val contentView = RemoteViews(context.packageName, R.layout.call_notification)

        // If no caller has been chosen, the name falls back to "Boss".
        val callerName = context.getContactPreference()
            .getString("fakeCallSelectedName", "Boss")

        val callerImagePath =  context.getContactPreference()
            .getString("fakeCallSelectedPhoto", "")

        contentView.setTextViewText(R.id.notification_caller_name, callerName)

        contentView.setTextViewText(R.id.notification_call_status, context.getString(R.string.is_calling))

        val acceptIntent = FakeCallScreen.getStartIntent(context)
            .putExtra("actionType", "accepted")
        // PendingIntent matching ignores extras, so it is this action, not the "accepted" extra,
        // that keeps the accept intent apart from the body's content intent, which also uses
        // request code 0. Under FLAG_UPDATE_CURRENT, a matching intent would have its extras
        // overwritten.
        acceptIntent.action = "com.torteren.contacts.callhistory.action.accept_call"

        val acceptPendingIntent =
            PendingIntent.getActivity(context, ACCEPT_CALL_CODE, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The receiver treats any intent that has extras as a cancel request for the id it
        // carries. A broadcast with no extras starts a new fake call instead.
        val declineIntent = Intent(context, FakeCallNotificationReceiver::class.java).apply {
            putExtra("notification_id", NOTIFICATION_ID)
        }

        val declinePendingIntent = PendingIntent.getBroadcast(
            context,
            DECLINE_CALL_CODE,
            declineIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        contentView.setOnClickPendingIntent(R.id.notification_decline_call, declinePendingIntent)
        contentView.setOnClickPendingIntent(R.id.notification_accept_call, acceptPendingIntent)

        // The thumbnail is replaced only when the photo loads; otherwise the layout's own image
        // stays. The bitmap is rounded with a 90f corner radius.
        if (context.loadContactPhoto(callerImagePath) != null) {
            contentView.setImageViewBitmap(
                R.id.notification_thumbnail, context.loadContactPhoto(callerImagePath)!!
                    .getRoundedCornerBitmap(90f)
            )
        }

        val notificationIntent = FakeCallScreen.getStartIntent(context)
        val startedPendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Dismiss the fake call automatically after 30 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            // The timer is posted before notify and is not linked to the notification, so it still
            // fires after a decline. Cancelling an id that is no longer shown does nothing.
            cancelNotification(notificationManager)
        }, 30000)

        // Because the notification is ongoing and not auto-cancelled, the user cannot swipe it
        // away and a tap does not remove it. DecoratedCustomViewStyle wraps the custom view in the
        // system header.
        val badgeBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_call)
            .setContentIntent(startedPendingIntent)
            .setPriority(NotificationManager.IMPORTANCE_HIGH)
            .setCustomContentView(contentView)
            .setOngoing(true)
            .setAutoCancel(false)
            .setUsesChronometer(false)
            .setChannelId(channelId)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        notificationManager.notify(NOTIFICATION_ID, badgeBuilder.build())
    }
    /**
     * Stops the flashlight helper shared through CallNotificationManager and clears it, so a
     * second cancel finds nothing to stop, before removing the notification.
     */
    fun cancelNotification(notificationManager: NotificationManager) {
        CallNotificationManager.mFlashlightHelper?.stopFlashing()
        CallNotificationManager.mFlashlightHelper = null

        notificationManager.cancel(NOTIFICATION_ID)
    }
    /**
     * Below API 26 no channel is created.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id follows the chosen ringtone, so a changed ringtone gets a new channel
            // with its sound.
            val channel = NotificationChannel(channelId, "Fake call", NotificationManager.IMPORTANCE_HIGH)

            val soundUri = context.getContactPreference().getString("fakeCallRingtone", "").let {
                if (it != "") {
                    // A non-empty preference holds a file path, which is exposed as a content URI
                    // through the app's FileProvider with authority "<package>.provider" so the
                    // system can play it. Otherwise the device's default ringtone is used.
                    FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.provider",
                        File(it!!)
                    )
                } else RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
            }

            Log.d("TAG_FAKE", "createNotificationChannel: $soundUri")

            channel.setSound(soundUri, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            )

            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            // The first value is the delay before vibrating, and the rest alternate between
            // vibrating and pausing, in milliseconds: 200 on, 300 off, 400 on, and so on, about
            // 2.8 seconds in all.
            channel.vibrationPattern = arrayOf(100L,200L,300L,400L,500L,400L,300L,200L,400L).toLongArray()

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channels of earlier ringtones are removed, so one fake call channel stays.
            notificationManager.notificationChannels.filter { it.id.startsWith("fake_chanel_id_1") && it.id != channel.id }
                .forEach { notificationManager.deleteNotificationChannel(it.id) }
            // Creating the current id again on every call is harmless, because an existing channel
            // keeps its settings.
            notificationManager.createNotificationChannel(channel)
        }
    }


}
