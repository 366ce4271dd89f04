/*
 * Loads and shows a Google interstitial ad for one ad unit, tracking its state in the inherited
 * status flow through None, Loading, Ready, Failure and Shown. Both load methods check enablement,
 * consent, purchase and network, then suspend on a callback-based load bounded by a caller-given
 * timeout. In loadAd the caller stores the ad and status after the wait; in loadAdTimeOut the load
 * callback stores them itself. showAd acts only on a Ready unit: it shows a loading dialog, wires
 * the full-screen callbacks, then shows the ad, so a load must finish before a show can succeed.
 */
package elrino.aperosg.monetization.adunit

import android.app.Activity
import android.content.Context
import android.util.Log

import elrino.aperosg.monetization.NetworkManager
import elrino.aperosg.monetization.callback.fullscreenContentCallback
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.util.logEvent

import com.ads.control.admob.AdsConsentManager
import com.ads.control.admob.AppOpenManager
import com.ads.control.billing.AppPurchase
import com.ads.control.dialog.PrepareLoadingAdsDialog
import com.ads.control.event.AperoLogEventManager
import com.ads.control.funtion.AdType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One interstitial unit; name prefixes every logged event, for example name_request, name_loaded,
 * name_click and name_view.
 */
class InterstitialAdUnit(id: String, name: String) :
    AdUnit<InterstitialAd>(id, name) {
    /**
     * Turns InterstitialAd.load into a suspend call that yields the ad on success and null on
     * failure; it never touches ad or status, leaving both to loadAd.
     */
    private suspend fun internalLoadAd(context: Context): InterstitialAd? =
        suspendCancellableCoroutine { continuation ->
            logEvent(name + "_request")
            InterstitialAd.load(
                context,
                id,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e(TAG, "onAdFailedToLoad: $name $id ${loadAdError.message}")
                        logEvent(name + "_failed")
                        // Failure resumes with null rather than throwing, so loadAd handles a load
                        // error and a timeout the same way.
                        if (continuation.isActive) continuation.resume(null)

                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(TAG, "onAdLoaded: $name $id")
                        logEvent(name + "_loaded")
                        // The paid listener is attached before resuming, so revenue from a later
                        // show is reported with this ad's unit id and response info.
                        interstitialAd.setOnPaidEventListener { adValue ->
                            Log.d(TAG, "OnPaidEvent $name $id: ${adValue.valueMicros}")
                            AperoLogEventManager.logPaidAdImpression(
                                context,
                                adValue,
                                interstitialAd.adUnitId,
                                interstitialAd.responseInfo,
                                AdType.INTERSTITIAL
                            )

                        }
                        if (continuation.isActive) continuation.resume(interstitialAd)
                    }
                })
            // After a timeout the continuation is cancelled and isActive is false, so the guarded
            // resume is skipped and this handler only logs; an ad that still arrives later is
            // dropped by the isActive check in onAdLoaded.
            continuation.invokeOnCancellation {
                Log.e(TAG, "loadAd: $name $id cancelled: ${it?.message}")
                if (continuation.isActive) continuation.resume(null)
            }
        }

    /**
     * Like internalLoadAd, but the callbacks write ad, timestamp and status themselves, so the
     * outcome is kept even after the caller stops waiting.
     */
    private suspend fun internalLoadAdTimeOut(context: Context): InterstitialAd? =
        suspendCancellableCoroutine { continuation ->
            logEvent(name + "_request")
            // 2 * 60 * 1000 = 120000 ms of HTTP timeout; the coroutine timeout in loadAdTimeOut
            // still ends the wait if it is shorter.
            val adRequest = AdRequest.Builder().setHttpTimeoutMillis(2 * 60 * 1000).build()
            InterstitialAd.load(
                context,
                id,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e(TAG, "onAdFailedToLoad: $name $id ${loadAdError.message}")
                        logEvent(name + "_failed")
                        if (continuation.isActive) {
                            _statusFlow.value = AdStatus.Failure
                            continuation.resume(null)
                        }
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(TAG, "onAdLoaded: $name $id internalLoadAdTimeout")
                        logEvent(name + "_loaded")
                        interstitialAd.setOnPaidEventListener { adValue ->
                            Log.d(TAG, "OnPaidEvent $name $id: ${adValue.valueMicros}")
                            AperoLogEventManager.logPaidAdImpression(
                                context,
                                adValue,
                                interstitialAd.adUnitId,
                                interstitialAd.responseInfo,
                                AdType.INTERSTITIAL
                            )

                        }
                        // These writes sit outside the isActive check, so an ad that arrives after
                        // the timeout still leaves the unit Ready for a later showAd.
                        ad = interstitialAd
                        adLoadedTimestamp = System.currentTimeMillis()
                        _statusFlow.value = AdStatus.Ready
                        if (continuation.isActive) continuation.resume(interstitialAd)
                    }
                })
            continuation.invokeOnCancellation {
                Log.e(TAG, "loadAd: $name $id cancelled: ${it?.message}")
                // A timeout marks the unit Failure, but a later onAdLoaded overwrites this with
                // Ready.
                _statusFlow.value = AdStatus.Failure
                if (continuation.isActive) continuation.resume(null)
            }
        }

    /**
     * Can run more than once per show (on dismiss, on show failure, and 3 s after showing); the
     * isShowing check makes repeat calls do nothing, and exceptions are swallowed.
     */
    private fun dismissLoadDialog(activity: Activity, dialog: PrepareLoadingAdsDialog) {
        try {
            if (!activity.isFinishing && !activity.isDestroyed && dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when an ad is loaded or no load is needed. The gates run in order: disabled, no
     * consent or purchased, then offline, then shouldLoadAd. With timeout 5000 and an ad arriving
     * at 7000 ms, withTimeoutOrNull yields null, so the status becomes Failure and the result is
     * false.
     */
    suspend fun loadAd(context: Context, timeout: Long): Boolean {
        Log.d(TAG, "loadAd $name $id")
        return if (!enabled || !AdsConsentManager.getConsentResult(context) || AppPurchase.getInstance()
                .isPurchased()
        ) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAd: $name $id is disabled")
            false
        } else if (!NetworkManager.isNetworkConnected()) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAd: $name $id no internet")
            false
        } else if (shouldLoadAd()) {
            Log.d(TAG, "loadAd: $name $id loading")
            _statusFlow.value = AdStatus.Loading
            // The Google Mobile Ads SDK expects load calls on the main thread, so both the load
            // and the state updates run there.
            withContext(Dispatchers.Main) {
                val interstitialAd = withTimeoutOrNull(timeout) { internalLoadAd(context) }
                if (interstitialAd != null) {
                    ad = interstitialAd
                    adLoadedTimestamp = System.currentTimeMillis()
                    _statusFlow.value = AdStatus.Ready
                    true
                } else {
                    _statusFlow.value = AdStatus.Failure
                    false
                }
            }
        } else {
            // shouldLoadAd said no, so the current state is left as it is and reported as success.
            Log.d(TAG, "loadAd: $name $id doesn't need to be loaded")
            true
        }
    }

    /**
     * Same gates as loadAd. Here a false result only means the ad did not arrive within timeout;
     * the unit can still turn Ready afterwards.
     */
    suspend fun loadAdTimeOut(context: Context, timeout: Long): Boolean {
        Log.d(TAG, "loadAdTimeout $name $id")
        return if (!enabled || !AdsConsentManager.getConsentResult(context) || AppPurchase.getInstance()
                .isPurchased()
        ) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAdTimeout: $name $id is disabled")
            false
        } else if (!NetworkManager.isNetworkConnected()) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAdTimeout: $name $id no internet")
            false
        } else if (shouldLoadAd()) {
            Log.d(TAG, "loadAdTimeout: $name $id loading")
            _statusFlow.value = AdStatus.Loading
            withContext(Dispatchers.Main) {
                val interstitialAd = withTimeoutOrNull(timeout) { internalLoadAdTimeOut(context) }
                if (interstitialAd != null) {
                    // Ad, timestamp and status were already set inside internalLoadAdTimeOut, so
                    // only the outcome is returned.
                    return@withContext true
                } else {
                    return@withContext false
                }
            }
        } else {
            Log.d(TAG, "loadAdTimeout: $name $id doesn't need to be loaded")
            true
        }
    }

    /**
     * onNextAction gets true only on the Ready path with a non-null ad, and it is called before
     * the ad actually appears. Every other path calls onNextAction(false) and returns without
     * showing anything. onAdClosed fires only when the shown ad is dismissed.
     */
    fun showAd(
        activity: Activity,
        onAdClosed: () -> Unit,
        onNextAction: (Boolean) -> Unit,
        onAdShowed: () -> Unit = {},
        onAdFailedToShow: (AdError) -> Unit = {},
        onAdImpression: () -> Unit = {},
        onAdClicked: () -> Unit = {},
        delayShowAds: Long = 0L
    ) {
        Log.d(TAG, "showAd: $name $id")
        if (!enabled) {
            Log.e(TAG, "showAd: $name $id is disabled")
            onNextAction(false)
            return
        }

        when (status) {
            AdStatus.None, AdStatus.Loading -> {
                Log.e(TAG, "showAd: $name $id not ready")
                onNextAction(false)
                return
            }

            AdStatus.Failure -> {
                Log.e(TAG, "showAd: $name $id failed to load")
                onNextAction(false)
                return
            }

            AdStatus.Ready -> {
                val adToShow = ad
                if (adToShow == null) {
                    onNextAction(false)
                    return
                }

                // The dialog covers the wait from delayShowAds until the ad appears. It closes on
                // dismiss, on show failure, or 3 s after onAdShowed, whichever comes first.
                val dialog = PrepareLoadingAdsDialog(activity)
                dialog.show()
                onNextAction(true)
                // The callback must be set before show(), or the dismiss, impression and click
                // events would not reach the caller.
                adToShow.fullScreenContentCallback = fullscreenContentCallback(
                    onAdClicked = {
                        Log.d(TAG, "onAdClicked: $name $id")
                        AppOpenManager.getInstance().disableAdResumeByClickAction()
                        logEvent(name + "_click")
                        AperoLogEventManager.logClickAdsEvent(activity, adToShow.adUnitId)
                        onAdClicked()
                    },
                    onAdDismissed = {
                        Log.d(TAG, "onAdClosed: $name $id")
                        dismissLoadDialog(activity, dialog)
                        AppOpenManager.getInstance().setFullScreenAdShowing(false)
                        onAdClosed()
                    },
                    onAdFailedToShow = {
                        Log.d(TAG, "onAdFailedToShow: $name $id")
                        dismissLoadDialog(activity, dialog)
                        onAdFailedToShow(it)
                    },
                    onAdImpression = {
                        Log.d(TAG, "onAdImpression: $name $id")
                        _statusFlow.value = AdStatus.Shown
                        logEvent("${name}_view")
                        onAdImpression()
                    },
                    onAdShowed = {
                        Log.d(TAG, "onAdShowed: $name $id")
                        // Close the loading dialog a few seconds after the ad appears
                        GlobalScope.launch {
                            delay(3000)
                            // By now onAdDismissed may already have closed the dialog; the
                            // isShowing check makes this call harmless.
                            dismissLoadDialog(activity, dialog)
                        }
                        onAdShowed()
                        AppOpenManager.getInstance().setFullScreenAdShowing(true)
                    },
                )
                // With delayShowAds = 1500, the show happens about 1.5 s later on the main thread.
                // Meanwhile the dialog stays up and onNextAction(true) has already been sent.
                if (delayShowAds != 0L) {
                    GlobalScope.launch {
                        delay(delayShowAds)
                        withContext(Dispatchers.Main) {
                            adToShow.show(activity)
                        }
                    }
                } else {
                    adToShow.show(activity)
                }
                return
            }

            // onAdImpression sets Shown, so a second showAd call fails here until the status
            // changes again.
            AdStatus.Shown -> {
                Log.e(TAG, "showAd: $name already shown")
                onNextAction(false)
                return
            }
        }
    }


    companion object {
        private const val TAG = "InterstitialAdUnit"
    }
}
