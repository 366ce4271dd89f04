package com.torteren.contacts.callhistory.presentation

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sk.Ad.Preference
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.ads.receiver.AlarmReceiver
import com.torteren.contacts.callhistory.presentation.activities.ContactDetailsActivity
import com.torteren.contacts.callhistory.presentation.activities.MainActivity
import com.torteren.contacts.callhistory.presentation.activities.SelectedContactHistoryActivity
import com.torteren.contacts.callhistory.presentation.activities.SetAsDefaultActivity
import com.torteren.contacts.callhistory.presentation.dialog.DialogCallAnalytics
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.DialogReportActivity
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.receiver.ReportReceiver
import com.torteren.contacts.callhistory.presentation.fragments.CallHistoryFragment
import com.torteren.contacts.callhistory.presentation.fragments.CallerFragment
import com.torteren.contacts.callhistory.presentation.fragments.SettingsFragment
import com.torteren.contacts.callhistory.presentation.fragments.ContactsFragment
import com.torteren.contacts.callhistory.presentation.fragments.FavoriteContactFragment
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystem

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() = closeAll()

    @Before
    fun phone() {
        onboarded(app)
        val now = ShadowSystem.currentTimeMillis()
        phoneWith(listOf(Triple(3, "Ann", 1), Triple(4, "Bob", 0)), listOf("Cy" to now, "Dee" to now - 5 * 86400000L))
    }

    private fun home(): MainActivity = launch<MainActivity>(Intent(app, MainActivity::class.java)).also { settle(4) }

    private inline fun <reified F : Fragment> MainActivity.list(): RecyclerView =
        supportFragmentManager.fragments.first { it is F }.requireView().findViewById<RecyclerView>(R.id.rcvFavoriteContacts).tall()

    /** Lays the list out tall enough to hold every row. */
    private fun RecyclerView.tall() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
        layout(left, top, right, top + 9000)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The last row showing [text] (a contacts header row repeats its first contact and ignores taps). */
    private fun RecyclerView.rowWith(text: String): View = tall().let { (0 until childCount).map { getChildAt(it) }.last { text in texts(it) } }

    /** Taps each row titled by a key and checks the screen (class name or action) it asks for. */
    private fun RecyclerView.opens(rows: Map<Int, String>) = rows.forEach { (title, target) ->
        rowWith(app.getString(title)).performClick()
        val started = nextStarted()!!
        assertEquals(target, started.component?.className ?: started.action)
    }

    @Test
    fun eachTabListsWhatTheProvidersHoldAndItsRowsOpenTheirScreens() {
        val home = home()
        assertTrue(app.getContactPreference().getBoolean("is_synced", false) && app.getContactPreference().getBoolean("is_history_synced", false))
        val favourites = home.list<FavoriteContactFragment>()
        assertTrue("Ann" in texts(favourites) && "Bob" !in texts(favourites))
        val contacts = home.list<ContactsFragment>()
        assertTrue(texts(contacts).containsAll(listOf("Ann", "Bob", "5550104")))
        val history = home.list<CallHistoryFragment>()
        assertTrue(texts(history).containsAll(listOf(app.getString(R.string.string_today), "Cy", app.getString(R.string.older), "Dee")))

        history.rowWith("Cy").performClick()
        assertEquals(SelectedContactHistoryActivity::class.java.name, nextStarted()!!.component!!.className)
        contacts.rowWith("Bob").performClick()
        assertEquals(ContactDetailsActivity::class.java.name, nextStarted()!!.component!!.className)
        favourites.rowWith("Ann").performClick()
        assertEquals("Ann", (nextStarted()!!.getSerializableExtra("selectedContact") as com.torteren.contacts.callhistory.data.forContacts.DataContact).firstName)
    }

    @Test
    fun theSystemDarkModeGivesTheHomeADarkBackground() {
        // The theme left at "System_default" follows the system's night mode.
        RuntimeEnvironment.setQualifiers("+night")
        val background = (home().findViewById<View>(R.id.constraintLayout).background as ColorDrawable).color
        assertTrue(Color.luminance(background) < 0.1f)
    }

    @Test
    fun starringAContactOnItsSheetRefreshesTheFavouritesTabThroughTheEventBus() {
        val home = home()
        home.list<ContactsFragment>().rowWith("Bob").performClick()
        launch<ContactDetailsActivity>(nextStarted()!!).findViewById<View>(R.id.ivFavorite).performClick()
        waitFor { "Bob" in texts(home.list<FavoriteContactFragment>()) }
    }

    @Test
    fun theToolsAndSettingsRowsOpenTheirScreens() {
        app.getContactPreference().edit().putBoolean("isCallLogAnalyticsEnabled", true).commit()
        val home = home()
        fun rows(tab: Class<*>) = home.supportFragmentManager.fragments.first { tab.isInstance(it) }.requireView()
            .findViewById<RecyclerView>(R.id.rcvSettings)
        val tools = "com.torteren.contacts.callhistory.presentation.forSettings.activity."
        rows(CallerFragment::class.java).opens(mapOf(
            R.string.txt_call_analytics to "com.torteren.contacts.callhistory.presentation.forCallAnalytics.CallAnalyticsActivity",
            R.string.dark_mode to tools + "ThemeActivity", R.string.wallpapers to tools + "SettingWallpaperActivity",
            R.string.call_buttons to tools + "CallButtonActivity", R.string.ringtones to tools + "RingtoneActivity",
            R.string.flash_on_call to tools + "FlashOnCallActivity", R.string.call_blocker to tools + "CallBlockerActivity",
            R.string.call_announcer to tools + "CallAnnouncerActivity", R.string.quick_response to tools + "QuickResponseActivity",
            R.string.fake_call to tools + "FakeCallSettingsActivity"
        ))
        rows(SettingsFragment::class.java).opens(mapOf(
            R.string.general_setting to tools + "GeneralSettingsActivity", R.string.manage_speed_dial to tools + "ManageSpeedDialActivity",
            R.string.help to tools + "HelpActivity", R.string.choose_language to tools + "AppLanguageActivity",
            R.string.privacy_policy to tools + "PrivacyPolicyActivity", R.string.sound_vibration to android.provider.Settings.ACTION_SOUND_SETTINGS
        ))
    }

    @Test
    fun theHomeArmsTheAlarmOnceAndTheReceiverPostsAndArmsTheNext() {
        fun armed(context: android.content.Context) = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(AlarmReceiver::class.java.name, shadowOf(armed(home()).single().operation).savedIntent.component!!.className)
        assertEquals(0, armed(home()).size)

        Preference.putString(app, "notification_data", """{"data":[{"title":"Hello","description":"From the server","media":""}]}""")
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1234)
        assertEquals("Hello", posted.extras.getCharSequence("android.title").toString())
        assertEquals(1, armed(app).size)
    }

    @Test
    fun theAnalyticsOptInArmsTheDailyReportWhichOpensTheReportScreen() {
        val home = home()
        ShadowDialog.getShownDialogs().single { it is DialogCallAnalytics }.findViewById<View>(R.id.btnEnable).performClick()
        val alarms = shadowOf(home.getSystemService(AlarmManager::class.java)).scheduledAlarms
        val report = shadowOf(alarms.single { it.interval == AlarmManager.INTERVAL_DAY }.operation).savedIntent
        assertEquals(ReportReceiver::class.java.name, report.component!!.className)
        app.sendBroadcast(report)
        settle(1)
        val screen = launch<DialogReportActivity>(nextStarted()!!)
        assertEquals(4, screen.binding.rvAnalytics.adapter!!.itemCount)
    }

    @Test
    fun withoutRoleOrPermissionsTheHomeSendsToSetAsDefault() {
        shadowOf(app.getSystemService(android.telecom.TelecomManager::class.java)).setDefaultDialerPackage(null)
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_CONTACTS)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false)
        home()
        assertEquals(SetAsDefaultActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun asTheDefaultDialerWithoutContactsPermissionTheHomeStillSendsToSetAsDefault() {
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_CONTACTS)
        home()
        assertEquals(SetAsDefaultActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
