/*
 * Wires a splash interstitial into a screen's lifecycle. Each entry point combines the
 * interstitial's status flow with the optional banner's status flow into pairs, and passes every
 * pair to innerRegisterAdListener through collectLatestOnResume, returning that Job.
 * innerRegisterAdListener decides for each pair whether to wait, show the interstitial or move on
 * with onNextAction(false). The overloads that take InterstitialShowAdCallback only forward its
 * methods as lambdas. A disabled interstitial calls onNextAction(false) at once and returns no
 * Job.
 */
package elrino.aperosg.monetization.screenflow

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.adgroup.InterstitialAdGroup
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.java.InterstitialShowAdCallback
import elrino.aperosg.monetization.util.collectLatestOnResume
import com.google.android.gms.ads.AdError
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Returns without any callback while the interstitial is Loading or None, so the flow must deliver
 * a later pair before anything happens. Failure reports onNextAction(false), and Ready shows the
 * ad after a wait that depends on the banner status.
 */
private suspend fun innerRegisterAdListener(
    activity: Activity,
    interSplashStatus: AdStatus,
    bannerSplashStatus: AdStatus,
    interSplash: InterstitialAdGroup,
    onNextAction: (isShown: Boolean) -> Unit,
    onAdShown: (String, String) -> Unit = { _, _ -> },
    onAdClosed: () -> Unit = {},
    onAdFailedToShow: (adError: AdError) -> Unit = {},
    onAdImpression: (String, String) -> Unit = { _, _ -> },
    onAdClicked: (String, String) -> Unit = { _, _ -> },
    delayShowAds: Long = 0L
) {
    // Despite its name, isBannerLoading is true when the banner has settled (Shown or Failure) or
    // is absent (None), and only then is the extra 5000 ms wait skipped.
    delay(10L)
    // Khi banner thỏa mãn loading thì không cần check splash inter có sẵn sàng không
    val isBannerLoading = bannerSplashStatus == AdStatus.Shown || bannerSplashStatus == AdStatus.Failure || bannerSplashStatus == AdStatus.None

    when (interSplashStatus) {
        AdStatus.Loading, AdStatus.None -> {
            return
        }

        AdStatus.Ready -> {
            if (!isBannerLoading) {
                // Example: with the banner still Loading and the interstitial Ready, showAds
                // starts after 10 + 5000 + 500 = 5510 ms; with the banner Shown it starts after
                // 510 ms.
                delay(5000)
            }
            // Hiển thị splash ad sau 500ms
            delay(500L)
            // A null AdError coming from showAds is dropped here, so onAdFailedToShow only ever
            // receives a non-null error.
            interSplash.showAds(
                activity = activity,
                onAdClosed = onAdClosed,
                onNextAction = onNextAction,
                onAdShown = onAdShown,
                onAdFailedToShow = { it?.let(onAdFailedToShow) },
                onAdImpression = onAdImpression,
                onAdClicked = onAdClicked,
                delayShowAds = delayShowAds
            )
            return
        }

        // Failure is the only status that moves the flow on without showing an ad.
        AdStatus.Failure -> {
            onNextAction.invoke(false)
        }

        else -> {

        }
    }
}

/**
 * Adapts the Java callback interface to the lambda-based Activity overload through method
 * references, keeping delayShowAds as given.
 */
fun AppCompatActivity.registerSplashAdsListener(
    interSplash: InterstitialAdGroup,
    bannerSplash: BannerAdGroup?,
    callback: InterstitialShowAdCallback,
    delayShowAds: Long = 0L
): Job? {
    return registerSplashAdsListener(
        interSplash = interSplash,
        bannerSplash = bannerSplash,
        onNextAction = callback::onNextAction,
        onAdShown = callback::onAdShown,
        onAdClosed = callback::onAdClosed,
        onAdFailedToShow = callback::onAdFailedToShow,
        onAdImpression = callback::onAdImpression,
        onAdClicked = callback::onAdClicked,
        delayShowAds = delayShowAds
    )
}

/**
 * Same adaptation for a fragment, passed as a parameter and forwarded to the Fragment extension.
 */
fun registerSplashAdsListener(
    fragment: Fragment,
    interSplash: InterstitialAdGroup,
    bannerSplash: BannerAdGroup?,
    callback: InterstitialShowAdCallback,
    delayShowAds: Long = 0L
): Job? {
    return fragment.registerSplashAdsListener(
        interSplash = interSplash,
        bannerSplash = bannerSplash,
        onNextAction = callback::onNextAction,
        onAdShown = callback::onAdShown,
        onAdClosed = callback::onAdClosed,
        onAdFailedToShow = callback::onAdFailedToShow,
        onAdImpression = callback::onAdImpression,
        onAdClicked = callback::onAdClicked,
        delayShowAds = delayShowAds
    )
}


fun Fragment.registerSplashAdsListener(
    interSplash: InterstitialAdGroup,
    bannerSplash: BannerAdGroup?,
    onNextAction: (isShown: Boolean) -> Unit,
    onAdShown: (String, String) -> Unit = { _, _ -> },
    onAdClosed: () -> Unit = {},
    onAdFailedToShow: (adError: AdError) -> Unit = {},
    onAdImpression: (String, String) -> Unit = { _, _ -> },
    onAdClicked: (String, String) -> Unit = { _, _ -> },
    delayShowAds: Long = 0L
): Job? {
    if (!interSplash.enabled) {
        onNextAction.invoke(false)
        return null
    }
    // Returns null without calling onNextAction when the fragment has no view, unlike the disabled
    // case above, which does call it.
    if (this.view == null) {
        return null
    }
    // A null banner is replaced by a one-value flow of None, so combine can still emit as soon as
    // the interstitial emits, and the banner never adds the 5000 ms wait.
    val interSplashStatus = interSplash.statusFlow
    // Nếu nút bannerSplash == null, set default status = AdStatus.None
    val bannerSplashStatus = bannerSplash?.statusFlow ?: flowOf(AdStatus.None)

    return collectLatestOnResume(
        combine(interSplashStatus, bannerSplashStatus) { t1, t2 ->
            t1 to t2
        }
    ) {
        val (interStatus, bannerStatus) = it
        // requireActivity throws if the fragment is no longer attached when a status pair arrives.
        val activity = requireActivity()
        innerRegisterAdListener(
            activity,
            interStatus,
            bannerStatus,
            interSplash,
            onNextAction,
            onAdShown = onAdShown,
            onAdClosed = onAdClosed,
            onAdFailedToShow = onAdFailedToShow,
            onAdImpression = onAdImpression,
            onAdClicked = onAdClicked,
            delayShowAds = delayShowAds
        )
    }
}

fun AppCompatActivity.registerSplashAdsListener(
    interSplash: InterstitialAdGroup,
    bannerSplash: BannerAdGroup?,
    onNextAction: (isShown: Boolean) -> Unit,
    onAdShown: (String, String) -> Unit = { _, _ -> },
    onAdClosed: () -> Unit = {},
    onAdFailedToShow: (adError: AdError) -> Unit = {},
    onAdImpression: (String, String) -> Unit = { _, _ -> },
    onAdClicked: (String, String) -> Unit = { _, _ -> },
    delayShowAds: Long = 0L
): Job? {
    if (!interSplash.enabled) {
        onNextAction.invoke(false)
        return null
    }

    val interSplashStatus = interSplash.statusFlow
    // Nếu nút bannerSplash == null, set default status = AdStatus.None
    val bannerSplashStatus = bannerSplash?.statusFlow ?: flowOf(AdStatus.None)
    // Same pipeline as the Fragment version, but the activity itself is the receiver, so no view
    // check or activity lookup is needed.
    return collectLatestOnResume(
        combine(interSplashStatus, bannerSplashStatus) { t1, t2 ->
            t1 to t2
        }
    ) {
        val (interStatus, bannerStatus) = it
        innerRegisterAdListener(
            this,
            interStatus,
            bannerStatus,
            interSplash,
            onNextAction,
            onAdShown = onAdShown,
            onAdClosed = onAdClosed,
            onAdFailedToShow = onAdFailedToShow,
            onAdImpression = onAdImpression,
            onAdClicked = onAdClicked,
            delayShowAds = delayShowAds
        )
    }
}
