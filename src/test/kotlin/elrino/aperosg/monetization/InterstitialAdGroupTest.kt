/*
 * Loads an interstitial group of two ad units and expects each unit and the group as a whole to
 * end in Failure. It then checks that showing still calls onNextAction with false, so the caller
 * can go on.
 */
package elrino.aperosg.monetization

import android.app.Activity
import android.os.Looper
import elrino.aperosg.monetization.adgroup.InterstitialAdGroup
import elrino.aperosg.monetization.enums.AdStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdGroupTest {
    @Test
    fun requestsThatDoNotFillEndInFailureAndTheCallerGoesOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val group = InterstitialAdGroup(
            arrayOf("inter-id-2" to "inter_2", "inter-id-0" to "inter_0"), "inter_group",
            coroutineScope = CoroutineScope(Dispatchers.Main),
        )
        group.loadAds(activity)
        // Loading runs on the Dispatchers.Main scope, so the main looper must be drained before
        // the statuses are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.Failure, AdStatus.Failure), group.adUnits.map { it.status })
        assertEquals(AdStatus.Failure, group.status)

        var shown: Boolean? = null
        group.showAds(activity, onNextAction = { shown = it })
        assertEquals(false, shown)
    }
}
