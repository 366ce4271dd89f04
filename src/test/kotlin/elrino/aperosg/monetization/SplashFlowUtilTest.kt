/*
 * Checks the splash flow when no ad loads. An interstitial group is loaded and a banner group with
 * an empty ad id is passed alongside it. registerSplashAdsListener, given a one-second limit, must
 * call the Java callback exactly once, with false. AppCompatSplashActivity gives the flow an
 * AppCompatActivity with an AppCompat theme.
 */
package elrino.aperosg.monetization

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.adgroup.InterstitialAdGroup
import elrino.aperosg.monetization.java.InterstitialShowAdCallback
import elrino.aperosg.monetization.screenflow.registerSplashAdsListener
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The theme is set before super.onCreate so AppCompat finds its theme attributes when the activity
 * is created.
 */
class AppCompatSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashFlowUtilTest {
    @Test
    fun splashListenerGoesOnWithoutAnAdWhenNothingLoads() {
        val activity = Robolectric.buildActivity(AppCompatSplashActivity::class.java).setup().get()
        val interSplash = InterstitialAdGroup(
            arrayOf("inter-spl-id" to "inter_spl_0"), "inter_splash_group",
            coroutineScope = CoroutineScope(Dispatchers.Main),
        )
        interSplash.loadAds(activity)

        // As com.sk.Ad.BaseActivity joins it: a banner group whose switch is off, a Java callback.
        val bannerSplash = BannerAdGroup(arrayOf("" to "banner_spl_0"), "banner_spl_0")
        val nextActions = mutableListOf<Boolean?>()
        activity.registerSplashAdsListener(interSplash, bannerSplash, object : InterstitialShowAdCallback() {
            override fun onNextAction(isShowed: Boolean?) {
                nextActions += isShowed
            }
        }, 1000)
        // Advancing the main looper by the full 1000 ms limit lets any timeout fire, and comparing
        // the whole list also shows that the callback ran only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(false), nextActions)
    }
}
