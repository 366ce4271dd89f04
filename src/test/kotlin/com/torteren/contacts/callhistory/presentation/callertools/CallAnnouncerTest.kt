/*
 * Checks that each control on the call announcer screen writes its setting to getContactPreference
 * under the key the test expects. Switches are clicked once each. The pitch and speech-rate bars
 * are set by progress, and the before and after texts by setText. The values are read back right
 * away, with no save step.
 */
package com.torteren.contacts.callhistory.presentation.callertools

import com.torteren.contacts.callhistory.presentation.forSettings.activity.CallAnnouncerActivity
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallAnnouncerTest {
    /**
     * A getter, so every read fetches the preferences again.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getContactPreference()

    @Test
    fun announcerSettingsLandUnderTheKeysTheCallNotificationReads() {
        // Only the binding is kept, since every check goes through prefs.
        val binding = Robolectric.buildActivity(CallAnnouncerActivity::class.java).setup().get().binding
        binding.AnnounceCallerName.performClick()
        binding.switchSpeakUnknownNumber.performClick()
        binding.switchAnnounceInSilent.performClick()
        // Progress is set on the bars directly, and the values must land under announcePitch and
        // announceSpeed.
        binding.tvPitch.progress = 15
        binding.tvSpeechRate.progress = 8
        binding.tvSayBefore.setText("Hey")
        binding.tvsayAfter.setText("calls you")
        // The three clicked switches read true. announceInVibrate is untouched and stays false,
        // which is also the default for an absent key.
        assertEquals(listOf(true, true, true, false), listOf("announceEnabled", "announceUnknown", "announceINSilent", "announceInVibrate").map { prefs.getBoolean(it, false) })
        assertEquals(15, prefs.getInt("announcePitch", 0))
        assertEquals(8, prefs.getInt("announceSpeed", 0))
        assertEquals("Hey", prefs.getString("announceBefore", null))
        assertEquals("calls you", prefs.getString("announceAfter", null))
    }
}
