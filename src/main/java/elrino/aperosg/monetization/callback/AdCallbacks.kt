/*
 * Wraps Google Mobile Ads callback classes around lambdas, so callers pass functions instead of
 * subclassing. Each override only forwards its arguments to the matching lambda.
 */
package elrino.aperosg.monetization.callback

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** An app open load callback made of two lambdas. */
fun appOpenLoadCallback(
    onAdLoaded: (AppOpenAd) -> Unit,
    onAdFailedToLoad: (LoadAdError) -> Unit,
) = object : AppOpenAd.AppOpenAdLoadCallback() {
    // The loaded AppOpenAd goes to onAdLoaded as is; keeping and showing it is up to the caller.
    override fun onAdLoaded(appOpenAd: AppOpenAd) = onAdLoaded.invoke(appOpenAd)

    override fun onAdFailedToLoad(loadAdError: LoadAdError) = onAdFailedToLoad.invoke(loadAdError)
}

/** A full-screen content callback made of lambdas, each empty unless given. */
fun fullscreenContentCallback(
    onAdClicked: () -> Unit = {},
    onAdDismissed: () -> Unit = {},
    onAdFailedToShow: (AdError) -> Unit = {},
    onAdImpression: () -> Unit = {},
    onAdShowed: () -> Unit = {},
) = object : FullScreenContentCallback() {
    override fun onAdClicked() = onAdClicked.invoke()

    // The dismissal of full-screen content reaches the lambda named onAdDismissed.
    override fun onAdDismissedFullScreenContent() = onAdDismissed.invoke()

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = onAdFailedToShow.invoke(adError)

    override fun onAdImpression() = onAdImpression.invoke()

    override fun onAdShowedFullScreenContent() = onAdShowed.invoke()
}
