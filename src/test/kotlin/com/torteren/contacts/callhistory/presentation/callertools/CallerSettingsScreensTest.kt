/*
 * Checks two settings screens. Picking the Dark row of ThemeActivity must save the name and turn
 * night mode on. FlashOnCallActivity must save its switch and, when tested, turn on the torch of a
 * shadow camera. Night mode is static state in AppCompatDelegate, so it is reset after each test.
 */
package com.torteren.contacts.callhistory.presentation.callertools

import android.app.Application
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.appcompat.app.AppCompatDelegate
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FlashOnCallActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.ThemeActivity
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class CallerSettingsScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the preferences again.
     */
    private val prefs get() = app.getContactPreference()

    /**
     * Resets the static default night mode, so dark mode set by one test is not left over for the
     * next.
     */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun choosingDarkThemeSavesItAndSwitchesNightModeOn() {
        val binding = Robolectric.buildActivity(ThemeActivity::class.java).setup().get().binding
        // Row 1 of the theme list is Dark.
        binding.rcvThemes.row(1).performClick()
        assertEquals("Dark", prefs.getString("selectedTheme", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun flashSwitchIsSavedAndTestBlinksTheTorch() {
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
        // A camera with a flash is registered as id 0 before the screen is built.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        cameras.addCamera("0", characteristics)
        val binding = Robolectric.buildActivity(FlashOnCallActivity::class.java).setup().get().binding
        binding.FlashOnCall.performClick()
        assertTrue(prefs.getBoolean("flashOnCall", false))
        binding.tvTest.performClick()
        // runCatching counts any exception from getTorchMode as off. The wait ends once camera 0's
        // torch is on.
        waitUntil { runCatching { cameras.getTorchMode("0") }.getOrDefault(false) }
    }
}
