/*
 * Exercises library calls from a caller's side under Robolectric: billing with a one-time item and
 * a subscription, the in-app update check, rewarded and app-open ad groups, and Compose slots for
 * native and banner ads. The ad groups share one Dispatchers.Main scope and one ComponentActivity
 * per test. idle() advances the main looper so that loading work has settled before the show calls
 * and asserts.
 */
package examples

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdView
import elrino.aperosg.monetization.R
import elrino.aperosg.monetization.adgroup.AppOpenAdGroup
import elrino.aperosg.monetization.adgroup.NativeAdGroup
import elrino.aperosg.monetization.adgroup.RewardAdGroup
import elrino.aperosg.monetization.adunit.RewardAdUnit
import elrino.aperosg.monetization.billing.AppBilling
import elrino.aperosg.monetization.billing.model.IAPBillingItem
import elrino.aperosg.monetization.billing.model.SubscriptionBillingItem
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.ui.AdViewWrapper
import elrino.aperosg.monetization.ui.BannerAdContentInternal
import elrino.aperosg.monetization.ui.NativeAdContent
import elrino.aperosg.monetization.ui.NativeAdPersistentContent
import elrino.aperosg.monetization.update.InAppUpdateManager
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * How a caller uses the library calls that the app itself does not. With the stand-ins of stubs/
 * no ad fills and nothing is bought, so every flow ends on its "go on without" branch.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryExampleTest {
    /**
     * Built as a field, so each test method gets its own activity, because JUnit creates a new
     * test-class instance per method.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Steps the looper by one second rather than a plain idle, so work posted with a delay within
     * that time also runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun billingAndUpdates() {
        val removeAds = IAPBillingItem("remove_ads")
        val premium = SubscriptionBillingItem("premium", basePlanId = "monthly")
        AppBilling.init(activity.application, listOf(removeAds, premium), developMode = false)
        var error = ""
        // onSuccess is an empty lambda because only the failure path is expected here.
        AppBilling.purchase(activity, premium, onFailure = { error = it }, onSuccess = { _, _ -> })
        assertEquals("No such product with id premium", error)
        assertFalse(AppBilling.isAdsFreeFlow.value)

        InAppUpdateManager.init(activity)
        // Registered without a lifecycle owner and handed to checkInAppUpdate as the launcher; the
        // test only shows that the call returns without throwing.
        val launcher = activity.activityResultRegistry.register("update", ActivityResultContracts.StartIntentSenderForResult()) {}
        InAppUpdateManager.checkInAppUpdate(launcher, forceUpdate = false)
    }

    @Test
    fun rewardedAndAppOpenAds() {
        val rewarded = RewardAdGroup(arrayOf("reward-id" to "reward_0"), "reward_group", RewardAdUnit.RewardAdType.Reward, coroutineScope = scope)
        val appOpen = AppOpenAdGroup(arrayOf("open-id" to "open_0"), "open_group", coroutineScope = scope)
        rewarded.loadAds(activity)
        appOpen.loadAds(activity)
        idle()

        var rewardFlowWentOn = false
        // onUserEarnedReward throws if called, so the test fails should a reward be granted
        // without a shown ad; onNextAction must still run.
        rewarded.showAds(activity, onNextAction = { rewardFlowWentOn = true }, onUserEarnedReward = { error("no reward without an ad") })
        var appOpenShown: Boolean? = null
        appOpen.showAds(activity, onAdClosed = {}, onNextAction = { appOpenShown = it })
        assertTrue(rewardFlowWentOn)
        // Both shows run after idle() and the asserts follow with no further idle, so each
        // onNextAction is expected to run at once.
        assertEquals(false, appOpenShown)
    }

    @Test
    fun composeAdSlots() {
        val native = NativeAdGroup(arrayOf("native-id" to "native_0"), "native_group", coroutineScope = scope)
        val banner = AdView(activity)
        val adLayout = R.layout.empty_layout // the caller's native ad layout, a NativeAdView at its root
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                Column {
                    NativeAdContent(native, adLayout)
                    NativeAdPersistentContent<ViewBinding>(native, adLayout, key = "home_native")
                    BannerAdContentInternal(wrapper = AdViewWrapper(banner)) // a loaded banner; null shows a shimmer
                }
            }
        })
        idle()
        // The native group gets no explicit loadAds call. The test expects its status to be
        // Failure once the composition has run and the looper has advanced.
        assertEquals(AdStatus.Failure, native.status)
    }
}
