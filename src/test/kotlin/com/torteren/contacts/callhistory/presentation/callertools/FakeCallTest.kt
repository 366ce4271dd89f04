/*
 * Follows a fake call from setup to the answered screen. The test saves a caller name and number,
 * picks the first schedule row and checks the alarm. It then runs FakeCallNotificationReceiver
 * directly with the alarm's intent and reads the notification with id 1004. A second run, after a
 * ringtone is saved, checks the channel's sound. Last, FakeCallScreen is opened with actionType
 * accepted over a locked, secure keyguard.
 */
package com.torteren.contacts.callhistory.presentation.callertools

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FakeCallCallerInfoActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FakeCallScheduleActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FakeCallScreen
import com.torteren.contacts.callhistory.presentation.forSettings.receiver.FakeCallNotificationReceiver
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class FakeCallTest {
    @Test
    fun aFakeCallIn10sSetsTheAlarmAndRingsWithTheSavedName() {
        val app = RuntimeEnvironment.getApplication()
        val info = Robolectric.buildActivity(FakeCallCallerInfoActivity::class.java).setup().get().binding
        info.edtContactName.setText("Alice")
        info.edtContactNumber.setText("5550100")
        // Saving here makes Alice the name the receiver shows later.
        info.tvSave.performClick()

        val schedule = Robolectric.buildActivity(FakeCallScheduleActivity::class.java).setup().get()
        // Row 0 schedules the call, and the screen finishes at once.
        schedule.binding.rcvLanguage.row(0).performClick()
        assertTrue(schedule.isFinishing)
        val alarm = shadowOf(schedule.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // Allows 2 s of slack. For example, a trigger set 10.5 s after the time read here differs
        // by 500 ms, inside the bound.
        assertTrue(abs(alarm.triggerAtTime - System.currentTimeMillis() - 10_000) < 2_000)
        // savedIntent is the intent wrapped in the alarm's PendingIntent.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(FakeCallNotificationReceiver::class.java.name, fired.component!!.className)

        // The receiver is called directly rather than by firing the alarm.
        FakeCallNotificationReceiver().onReceive(app, fired)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1004)
        // The notification's RemoteViews are inflated into a FrameLayout so that the caller name
        // can be read.
        val shown = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("Alice", shown.findViewById<TextView>(R.id.notification_caller_name).text.toString())

        // A ringtone chosen after the first fake call rings on the next one.
        val tone = File(app.cacheDir, "tone.mp3").apply { writeText("tone") }
        // commit writes synchronously, so the next receiver run reads the ringtone path.
        app.getContactPreference().edit().putString("fakeCallRingtone", tone.path).commit()
        FakeCallNotificationReceiver().onReceive(app, fired)
        val manager = app.getSystemService(NotificationManager::class.java)
        val channel = manager.getNotificationChannel(shadowOf(manager).getNotification(1004).channelId)
        // The channel sound must be the FileProvider uri, with authority packageName.provider, for
        // the saved file.
        assertEquals(FileProvider.getUriForFile(app, "${app.packageName}.provider", tone), channel.sound)

        // Accept opens the fake call screen already answered, over the locked phone.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).apply { setKeyguardLocked(true); setIsKeyguardSecure(true) }
        val accepted = FakeCallScreen.getStartIntent(app).putExtra("actionType", "accepted")
        val screen = Robolectric.buildActivity(FakeCallScreen::class.java, accepted).setup().get().binding
        assertEquals("Alice", screen.tvTitle.text.toString())
        // A visible ivEndCall and a 00:00 timer are the answered state.
        assertEquals(View.VISIBLE, screen.ivEndCall.visibility)
        assertEquals("00:00", screen.tvPhoneStatus.text.toString())
    }
}
