/*
 * Checks the Settings screens one by one under Robolectric. Switches in general settings write
 * preferences that a fresh activity reads back, and rows start the expected system or in-app
 * intents. The default-launch and language lists save the tapped position, help rows expand and
 * collapse their answers, and the privacy page loads in a WebView. The tap helper drains the main
 * looper before and after a click, because a RecyclerView row has a view holder only once it is
 * laid out.
 */
package com.torteren.contacts.callhistory.presentation.forSettings

import android.os.Looper
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.forSettings.activity.AppLanguageActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.DefaultLaunchSettingActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.GeneralSettingsActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.HelpActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.PrivacyPolicyActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.DefaultLaunchAdapter
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.HelpAdapter
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.HelpAnswerAdapter
import com.torteren.contacts.callhistory.presentation.util.DEFAULT_LAUNCH_PAGE
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.openSoundsAndVibrationSettings
import com.torteren.contacts.callhistory.presentation.util.openVoiceMailSettings
import com.torteren.contacts.callhistory.presentation.util.rateApp
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The Settings tab's screens, each started with the plain intent SettingsFragment builds. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * A getter rather than a stored value, so each read goes back to getContactPreference instead
     * of keeping one instance across the activities built in a test.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getContactPreference()

    /**
     * Scrolls first because findViewHolderForAdapterPosition gives null for a row that is not laid
     * out, and the !! would then throw. The second idle lets the click's posted work finish before
     * the caller asserts.
     */
    private fun RecyclerView.tap(position: Int) {
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun generalSwitchesPersistAndReadBack() {
        val first = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get().binding
        // These initial states are the screen's values when nothing is stored yet: the callback
        // screen on, photo on call off.
        assertTrue(first.switchCallbackScreen.isChecked)
        assertFalse(first.switchPhotoOnCall.isChecked)
        first.switchPhotoOnCall.performClick()
        first.switchCallbackScreen.performClick()
        first.switchDTMF.performClick()
        // Each getBoolean fallback is the opposite of the expected value, so an assert passes only
        // if the click really wrote its key.
        assertTrue(prefs.getBoolean("photoOnCall", false))
        assertFalse(prefs.getBoolean("callBackScreen", true))
        assertTrue(prefs.getBoolean("callDtmfTone", false))

        // A second activity instance must take the stored values instead of the defaults, so all
        // three switches show the flipped states.
        val again = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get().binding
        assertTrue(again.switchPhotoOnCall.isChecked)
        assertFalse(again.switchCallbackScreen.isChecked)
        assertTrue(again.switchDTMF.isChecked)
    }

    @Test
    fun generalRowsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        activity.binding.layoutAnnounceInVibrate.performClick()
        // nextStartedActivity takes the next intent off the shadow's queue of started intents, so
        // each row click is followed by its own read, in the same order.
        assertEquals(TelecomManager.ACTION_CHANGE_PHONE_ACCOUNTS, shadowOf(activity).nextStartedActivity.action)
        activity.binding.layoutAccessibility.performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        activity.binding.layoutDefaultLaunchScreen.performClick()
        // The launch-screen row starts an explicit in-app intent, so the component's class name is
        // compared rather than an action.
        assertEquals(DefaultLaunchSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun defaultLaunchChoiceIsSaved() {
        val list = Robolectric.buildActivity(DefaultLaunchSettingActivity::class.java).setup().get().binding.rcvDefault
        // Taps adapter position 4; the getInt fallback of 1 differs from 4, so the assert shows
        // that the tap stored the position.
        list.tap(4)
        assertEquals(4, prefs.getInt(DEFAULT_LAUNCH_PAGE, 1))
        // The tapped row is expected to show its ivDownload view once the choice is saved.
        val row = list.findViewHolderForAdapterPosition(4) as DefaultLaunchAdapter.DefaultPAgeHolder
        assertEquals(View.VISIBLE, row.binding.ivDownload.visibility)
    }

    @Test
    fun helpQuestionExpandsItsAnswer() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // The holder is fetched once before tapping, and the same binding is checked after each
        // tap, so the test relies on the row being updated in place rather than replaced.
        val row = (activity.binding.rcvLanguage.findViewHolderForAdapterPosition(0) as HelpAdapter.HelpHolder).binding
        assertEquals(View.GONE, row.rcvHelp.visibility)
        // The first tap on question 0 expands its nested answer list; the second tap below
        // collapses it again.
        activity.binding.rcvLanguage.tap(0)
        assertEquals(View.VISIBLE, row.rcvHelp.visibility)
        val answer = row.rcvHelp.findViewHolderForAdapterPosition(0) as HelpAnswerAdapter.HelpHolder
        // The first answer row should show the string resource of the first call-screen answer,
        // read through the activity so the same locale applies.
        assertEquals(activity.getString(R.string.call_screen_faq_1_answer_1), answer.binding.tvTitle.text.toString())
        activity.binding.rcvLanguage.tap(0)
        assertEquals(View.GONE, row.rcvHelp.visibility)
    }

    @Test
    fun choosingFrenchSetsTheLocaleShowsFrenchAndSurvivesARestart() {
        val controller = Robolectric.buildActivity(AppLanguageActivity::class.java).setup()
        // Position 4 is expected to be French. The first check reads the activity's own
        // configuration, and the title text shows that French resources were loaded.
        controller.get().binding.rcvLanguage.tap(4)
        assertEquals("fr", controller.get().resources.configuration.locales[0].language)
        assertEquals("Langue de l'application", controller.get().binding.tvContactName.text.toString())

        // A new process: no preferences held in memory, the system's default locale.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null)
        Locale.setDefault(Locale.ENGLISH)
        val restarted = Robolectric.buildActivity(AppLanguageActivity::class.java).setup().get()
        // Passes only if the language saved by the earlier tap is read back and applied while this
        // activity is created.
        assertEquals("fr", restarted.resources.configuration.locales[0].language)
    }

    @Test
    fun privacyPolicyLoadsItsPage() {
        val web = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get().binding.rcvLanguage
        // The WebView shadow records the last URL given to loadUrl, so the address is checked
        // without any network use.
        assertEquals("https://policy.example/home", shadowOf(web).lastLoadedUrl)
        // The activity is expected to turn JavaScript on in the WebView's settings.
        assertTrue(web.settings.javaScriptEnabled)
    }

    @Test
    fun settingsRowsThatLeaveTheAppOpenSystemPages() {
        // Any started activity serves here, because only the intents that the three helpers start
        // from it are checked.
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        activity.openVoiceMailSettings()
        assertEquals(TelephonyManager.ACTION_CONFIGURE_VOICEMAIL, shadowOf(activity).nextStartedActivity.action)
        activity.openSoundsAndVibrationSettings()
        assertEquals(Settings.ACTION_SOUND_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        activity.rateApp()
        // rateApp is expected to open a market: URI built from this app's own package name.
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }
}
