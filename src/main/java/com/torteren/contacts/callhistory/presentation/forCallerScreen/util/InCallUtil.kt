/*
 * Shortcuts from any Context to the audio manager and to the notification system service, cast to
 * NotificationManager.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.util

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager

fun Context.getAudioManager(): AudioManager = audioManager

fun Context.getNotificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
