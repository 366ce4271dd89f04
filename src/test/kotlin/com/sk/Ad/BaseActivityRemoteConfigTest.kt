/*
 * Robolectric test of how BaseActivity.getServerResponse stores a Remote Config answer in
 * Preference. fetch writes a config map as JSON to a temporary file, sets the remoteconfig.file
 * system property to its path, runs the response path and drains the main looper. The first fetch
 * must store each unit id, the on_off_ flag, ads_close_time as a long and layout_native_ad. The
 * second fetch, whose unit JSON lacks banner_spl_0, must leave all of them as they were, show a
 * toast and still move the splash on.
 */
package com.sk.Ad

import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseActivityRemoteConfigTest {
    @get:Rule
    val tmp = TemporaryFolder()

    // The Remote Config key under which one JSON string holds every ad unit id (dafecaca decodes nothing).
    private val unitsKey = "MzBFRTI5NDlBMzI2MTNDOTIyMTZDNDQ1MjRFNzYxQzU="
    /**
     * Each name becomes a key of the JSON string stored under unitsKey; the second fetch drops the
     * first name, banner_spl_0.
     */
    private val units = ("banner_spl_0 inter_spl_2 inter_spl_2_2 inter_spl_0 inter_spl_return_2 inter_spl_return_0 " +
        "native_lang_2 native_lang_0 native_lang_w_2 native_lang_w_2_2 native_lang_w_0 native_onb_2 native_onb_0 " +
        "native_onb1_2_f native_onb1_0_f native_onb3_2 native_onb3_0 native_onb4_2 native_onb4_0 native_per_2 " +
        "native_per_0 native_onb_2_f native_onb_2_f_2 native_onb_0_f banner_home native_after_call " +
        "native_contact_detail native_block native_setting native_tnc1_2 native_tnc1_2_2 native_tnc1_0 native_tnc2_2 " +
        "native_tnc2_2_2 native_tnc2_0 native_recent native_favorite native_contact").split(" ")

    /** Serves [config] as the Remote Config server, runs the splash's server-response path and tells whether it let the splash move on. */
    private fun fetch(activity: BaseActivity, config: Map<String, Any>): Boolean {
        val file = tmp.newFile()
        file.writeText(JSONObject(config).toString())
        System.setProperty("remoteconfig.file", file.path)
        var movedOn = false
        // The last argument is the move-on callback, and movedOn records whether it ran.
        activity.getServerResponse(activity, null, true) { movedOn = true }
        // Idling the main looper runs the work that getServerResponse posted before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return movedOn
    }

    @Test
    fun remoteConfigLandsInPreferenceAndAMissingFieldKeepsTheEarlierValues() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Maps each unit to id-<name>, so banner_spl_0 must come back as id-banner_spl_0. The
        // top-level banner_spl_0 true is stored as on_off_banner_spl_0.
        fetch(activity, mapOf(
            unitsKey to JSONObject(units.associateWith { "id-$it" }).toString(),
            "banner_spl_0" to true, "ads_close_time" to 7, "layout_native_ad" to "only_meta"
        ))
        assertEquals("id-banner_spl_0", Preference.getString(activity, "banner_spl_0"))
        assertEquals("id-native_contact", Preference.getString(activity, "native_contact"))
        assertTrue(Preference.getBoolean(activity, "on_off_banner_spl_0"))
        assertEquals(7L, Preference.getLong(activity, "ads_close_time"))
        assertEquals("only_meta", Preference.getString(activity, "layout_native_ad"))

        // The JSON now lacks banner_spl_0: nothing is written, the user is told to try again and the splash moves on.
        assertTrue(fetch(activity, mapOf(
            unitsKey to JSONObject(units.drop(1).associateWith { "new-$it" }).toString(),
            "banner_spl_0" to false, "ads_close_time" to 9
        )))
        // These are still the first fetch's values: id-native_contact rather than
        // new-native_contact, and 7 rather than 9.
        assertEquals("id-native_contact", Preference.getString(activity, "native_contact"))
        assertTrue(Preference.getBoolean(activity, "on_off_banner_spl_0"))
        assertEquals(7L, Preference.getLong(activity, "ads_close_time"))
        assertEquals("Something Went Wrong Please Try Again.", ShadowToast.getTextOfLatestToast())
    }
}
