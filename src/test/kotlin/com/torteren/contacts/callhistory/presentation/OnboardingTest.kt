/*
 * Drives the onboarding screens under Robolectric by launching an activity, acting on its views
 * and checking which activity it starts next. follow asserts the class of the next started intent
 * and then launches it, so each step hands its screen to the next one. The order of follow calls
 * is therefore the order of screens the flow must take. Along the way the tests read flags from
 * Preference and, for the older chain, from getContactPreference. Robolectric gives each test its
 * own application, and close runs after every test.
 */
package com.torteren.contacts.callhistory.presentation

import android.app.Activity
import android.app.role.RoleManager
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.sk.Ad.Preference
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.MainActivity
import com.torteren.contacts.callhistory.presentation.activities.PermissionActivity
import com.torteren.contacts.callhistory.presentation.activities.SetAsDefaultActivity
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Language2Activity
import com.torteren.contacts.callhistory.presentation.activities.newAdd.LanguageActivity
import com.torteren.contacts.callhistory.presentation.activities.newAdd.NewIntroActivity
import com.torteren.contacts.callhistory.presentation.activities.newAdd.SplashActivity
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Terms1Activity
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Terms2Activity
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Robolectric's application for the current test. The Preference reads and the system-service
     * shadows below all go through it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun close() = closeAll()

    /** Asserts that the last started activity is [cls], then starts it. */
    private fun <T : Activity> follow(cls: Class<T>): T {
        // The !! fails the test at once when the previous step started nothing.
        val intent = nextStarted()!!
        // Only the class name is compared. The !! on component means each step must start its next
        // screen with an explicit component.
        assertEquals(cls.name, intent.component!!.className)
        return launch(intent)
    }

    /**
     * The Boolean from performClick is not checked here. click in ScreenTestUtil, by contrast,
     * fails when no listener handled the click.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun firstRunWalksEveryStepAndSetsItsFlag() {
        serveRemoteConfig(app)
        launch<SplashActivity>(launcherIntent(app))
        val language = follow(LanguageActivity::class.java)
        // Picks the first language row. findViewHolderForAdapterPosition gives null until that row
        // is laid out, and the !! then fails the test.
        language.findViewById<RecyclerView>(R.id.rvLanguage).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        follow(Language2Activity::class.java).tap(R.id.ivNext)
        // isLanguage must already be set once Next on the second language screen is tapped, before
        // the terms screens open.
        assertTrue(Preference.getBoolean(app, "isLanguage"))
        follow(Terms1Activity::class.java).tap(R.id.tvContinue)
        val terms2 = follow(Terms2Activity::class.java)
        // The box is ticked before Continue, so the tap runs with the terms accepted; isTerms is
        // asserted right after.
        terms2.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        terms2.tap(R.id.tvContinue)
        assertTrue(Preference.getBoolean(app, "isTerms"))
        follow(NewIntroActivity::class.java).tap(R.id.tvSkip)
        // Skipping the intro must leave both isIntroDone and isFirstTime true.
        assertTrue(Preference.getBoolean(app, "isIntroDone") && Preference.getBoolean(app, "isFirstTime"))

        // Not the default dialer yet: the role is asked for, and granting it opens the home screen.
        val setAsDefault = follow(SetAsDefaultActivity::class.java)
        // The dialer role is made available before the tap, so the request goes to a RoleManager
        // that offers it.
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        setAsDefault.tap(R.id.btnSetAsDefault)
        // The request intent is kept because receiveResult looks up the request code by that same
        // intent.
        val ask = shadowOf(setAsDefault).nextStartedActivityForResult
        onboarded(app, granted = false)
        // RESULT_OK with no data intent plays the user granting the role.
        shadowOf(setAsDefault).receiveResult(ask.intent, Activity.RESULT_OK, null)
        follow(MainActivity::class.java)
    }

    @Test
    fun theDefaultDialerWithoutPermissionsPassesThePermissionScreen() {
        onboarded(app, granted = false)
        Preference.putBoolean(app, "isIntroDone", false)
        // Opened from an explicit intent, skipping the splash and language steps, after
        // isIntroDone has been cleared.
        launch<Activity>(android.content.Intent(app, NewIntroActivity::class.java)).tap(R.id.tvSkip)
        val permission = follow(PermissionActivity::class.java)
        onboarded(app)
        // The permission screen's button shares the btnSetAsDefault id with the default-dialer
        // screen.
        permission.tap(R.id.btnSetAsDefault)
        follow(MainActivity::class.java)
    }

    @Test
    fun aSecondRunGoesFromTheSplashStraightHome() {
        serveRemoteConfig(app)
        onboarded(app)
        // With onboarding already recorded, the splash must lead past every setup screen to
        // MainActivity.
        launch<SplashActivity>(launcherIntent(app))
        follow(MainActivity::class.java)
    }

    @Test
    fun offlineTheSplashGoesOnAtOnce() {
        // With online = false the splash must still move on to the language step rather than wait.
        serveRemoteConfig(app, online = false)
        launch<SplashActivity>(launcherIntent(app))
        follow(LanguageActivity::class.java)
    }

    @Test
    fun theOlderChainReadsThePolicyAndRunsTheIntro() {
        // The fully qualified name keeps this older SplashActivity apart from the imported
        // newAdd.SplashActivity.
        launch<Activity>(android.content.Intent(app, com.torteren.contacts.callhistory.presentation.activities.SplashActivity::class.java))
        val policy = follow(com.torteren.contacts.callhistory.presentation.activities.PrivacyPolicyActivity::class.java)
        assertTrue(policy.findViewById<android.widget.TextView>(R.id.tvPolicy).text.startsWith("Privacy Policy"))
        policy.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        policy.tap(R.id.btnContinue)
        val intro = follow(com.torteren.contacts.callhistory.presentation.activities.IntroActivity::class.java)
        // Three taps on Next walk the intro. Only then are both flags checked and the
        // default-dialer screen expected.
        repeat(3) { intro.tap(R.id.ivNext) }
        // The older chain keeps its flags in getContactPreference, not in the Preference store
        // that the newer chain uses.
        assertTrue(app.getContactPreference().getBoolean("isPolicyAccepted", false) && app.getContactPreference().getBoolean("isIntroCompleted", false))
        follow(SetAsDefaultActivity::class.java)
    }
}
