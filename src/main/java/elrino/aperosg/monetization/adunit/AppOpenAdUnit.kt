/*
 * Loads and shows an AdMob app-open ad for one ad unit, and reports progress through the inherited
 * status flow. loadAd and loadAdTimeOut first check the enabled flag, consent, purchase state and
 * connectivity, then switch to the Main dispatcher and wait under withTimeoutOrNull for a private
 * helper that turns the SDK's load callback into a suspend call. The two paths differ in where the
 * result is stored: loadAd saves the ad, the timestamp and the Ready status after its helper
 * returns, while internalLoadAdTimeOut saves them itself inside the callback. showAd reads that
 * status, installs the full-screen callbacks and shows the ad only when the status is Ready.
 */
package elrino.aperosg.monetization.adunit

import android.app.Activity
import android.content.Context
import android.util.Log

import elrino.aperosg.monetization.NetworkManager
import elrino.aperosg.monetization.callback.appOpenLoadCallback
import elrino.aperosg.monetization.callback.fullscreenContentCallback
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.util.logEvent

import com.ads.control.admob.AdsConsentManager
import com.ads.control.admob.AppOpenManager
import com.ads.control.billing.AppPurchase
import com.ads.control.event.AperoLogEventManager
import com.ads.control.funtion.AdType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * id is passed to AppOpenAd.load as the ad unit id, and name is the prefix for analytics events
 * such as "<name>_request".
 */
class AppOpenAdUnit(id: String, name: String) : AdUnit<AppOpenAd>(id, name) {

    companion object {
        private const val TAG = "AppOpenAdUnit"
    }

    /**
     * Suspends until the SDK reports success or failure, then resumes with the ad or with null. It
     * changes no shared state, because loadAd stores the ad and sets the status.
     */
    private suspend fun internalLoadAd(context: Context): AppOpenAd? {
        return suspendCancellableCoroutine { cont ->
            val request = AdRequest.Builder().build()
            logEvent("${this.name}_request")
            AppOpenAd.load(
                context,
                this.id,
                request,
                appOpenLoadCallback(
                    { appOpenAd ->
                        logEvent("${this.name}_loaded")
                        Log.d(TAG, "onAdLoaded: ${this@AppOpenAdUnit.name} ${this.id}")
                        // The paid listener is attached before the ad is handed back, so revenue
                        // from a later impression is logged with this unit's response info.
                        appOpenAd.setOnPaidEventListener { adValue ->
                            AperoLogEventManager.logPaidAdImpression(
                                context,
                                adValue,
                                id,
                                appOpenAd.responseInfo,
                                AdType.APP_OPEN
                            )
                        }

                        // If withTimeoutOrNull has already cancelled the wait, the continuation is
                        // no longer active, so a late ad is neither returned nor stored.
                        if (cont.isActive) cont.resume(appOpenAd)
                    }, { loadAdError ->
                        logEvent("${this.name}_failed")
                        Log.e(
                            TAG,
                            "onAdFailedToLoad: ${this@AppOpenAdUnit.name} ${this.id} ${loadAdError.message}"
                        )

                        if (cont.isActive) cont.resume(null)
                    }
                )
            )
            // Runs when the timeout or the caller cancels the wait, and logs the cause.
            cont.invokeOnCancellation { e ->
                Log.e(
                    TAG,
                    "loadAd: ${this@AppOpenAdUnit.name} ${this.id} cancelled: ${e?.message}"
                )
                if (cont.isActive) cont.resume(null)
            }
        }

    }

    private suspend fun internalLoadAdTimeOut(context: Context): AppOpenAd? {
        return suspendCancellableCoroutine { cont ->
            val request = AdRequest.Builder()
                .setHttpTimeoutMillis(120000).build()
            logEvent("${this.name}_request")
            AppOpenAd.load(
                context,
                this.id,
                request,
                appOpenLoadCallback(
                    { appOpenAd ->
                        logEvent("${this.name}_loaded")
                        Log.d(TAG, "onAdLoaded: ${this@AppOpenAdUnit.name} ${this.id}")
                        appOpenAd.setOnPaidEventListener { adValue ->
                            AperoLogEventManager.logPaidAdImpression(
                                context,
                                adValue,
                                id,
                                appOpenAd.responseInfo,
                                AdType.APP_OPEN
                            )
                        }
                        // This runs whether or not the wait is still active, so an ad that arrives
                        // after a timeout still replaces a Failure status with Ready.
                        ad = appOpenAd
                        adLoadedTimestamp = System.currentTimeMillis()
                        _statusFlow.value = AdStatus.Ready
                        if (cont.isActive) cont.resume(appOpenAd)
                    }, { loadAdError ->
                        logEvent("${this.name}_failed")
                        Log.e(
                            TAG,
                            "onAdFailedToLoad: ${this@AppOpenAdUnit.name} ${this.id} ${loadAdError.message}"
                        )
                        // Failure is set here only while the wait is active. After a timeout, the
                        // cancellation handler below has already set it.
                        if (cont.isActive) {
                            _statusFlow.value = AdStatus.Failure
                            cont.resume(null)
                        }

                    }
                )
            )
            cont.invokeOnCancellation { e ->
                Log.e(
                    TAG,
                    "loadAd: ${this@AppOpenAdUnit.name} ${this.id} cancelled: ${e?.message}"
                )
                // Any timeout or cancellation marks the unit Failure, even if a late success
                // callback sets Ready afterwards.
                _statusFlow.value = AdStatus.Failure
                if (cont.isActive) cont.resume(null)
            }
        }

    }

    /**
     * Returns true when an ad loads in time, or when shouldLoadAd asks for no new load. Example:
     * with a timeout of 5000 and an SDK reply after 6 seconds, withTimeoutOrNull gives null, the
     * status becomes Failure, the method returns false and the late ad is discarded.
     */
    suspend fun loadAd(context: Context, timeout: Long): Boolean {
        Log.d(TAG, "loadAd: $name $id")
        // A disabled unit, missing consent or a purchase ends the call with Failure before any
        // request is made.
        if (!enabled || !AdsConsentManager.getConsentResult(context) ||
            AppPurchase.getInstance().isPurchased()
        ) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAd: $name $id is disabled")
            return false
        }
        if (!NetworkManager.isNetworkConnected()) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAd: $name $id no internet")
            return false
        }
        // A load starts only when shouldLoadAd returns exactly true. Otherwise the current ad and
        // status are kept and the method returns true.
        return if (true == shouldLoadAd()) {
            Log.d(TAG, "loadAd: $name $id loading")
            _statusFlow.value = AdStatus.Loading
            // Runs the SDK load call on the main thread. The timeout covers only the wait for the
            // callback.
            withContext(Dispatchers.Main) {
                val loadedAd: AppOpenAd? = withTimeoutOrNull(timeout) {
                    internalLoadAd(context)
                }
                if (loadedAd != null) {
                    ad = loadedAd
                    adLoadedTimestamp = System.currentTimeMillis()
                    _statusFlow.value = AdStatus.Ready
                    true
                } else {
                    _statusFlow.value = AdStatus.Failure
                    false
                }
            }
        } else {
            Log.d(TAG, "loadAd: $name $id doesn't need to be loaded")
            true
        }
    }

    /**
     * Has the same gates and return meaning as loadAd. Here a non-null result is enough, because
     * the helper already stored the ad and set Ready or Failure.
     */
    suspend fun loadAdTimeOut(context: Context, timeout: Long): Boolean {
        Log.d(TAG, "loadAdTimeOut: $name $id")
        if (!enabled || !AdsConsentManager.getConsentResult(context) ||
            AppPurchase.getInstance().isPurchased()
        ) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAdTimeOut: $name $id is disabled")
            return false
        }
        if (!NetworkManager.isNetworkConnected()) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAdTimeOut: $name $id no internet")
            return false
        }
        return if (true == shouldLoadAd()) {
            Log.d(TAG, "loadAdTimeOut: $name $id loading")
            _statusFlow.value = AdStatus.Loading
            withContext(Dispatchers.Main) {
                withTimeoutOrNull(timeout) {
                    internalLoadAdTimeOut(context)
                } != null
            }
        } else {
            Log.d(TAG, "loadAdTimeOut: $name $id doesn't need to be loaded")
            true
        }
    }


    /**
     * Calls onNextAction once, synchronously: true only when a Ready ad is handed to show(), false
     * in every other case. The other callbacks fire later from the SDK.
     */
    fun showAd(
        activity: Activity,
        onNextAction: (Boolean) -> Unit,
        onAdShowed: () -> Unit,
        onAdClosed: () -> Unit,
        onAdClicked: () -> Unit,
        onAdFailedToShow: (AdError) -> Unit,
        onAdImpression: () -> Unit
    ) {
        Log.d(TAG, "showAd: $name $id")
        when (status) {
            AdStatus.Ready -> {
                val thisAd = ad
                // A Ready status with no stored ad is treated as nothing to show.
                if (thisAd == null) {
                    onNextAction(false)
                    return
                }
                // true is reported before the callbacks are installed and show() is called, so a
                // later display failure reaches the caller only through onAdFailedToShow.
                onNextAction(true)
                // The click handler logs the click and forwards it, then calls AppOpenManager's
                // disableAdResumeByClickAction. Dismissal goes straight to onAdClosed with no
                // logging.
                thisAd.fullScreenContentCallback = fullscreenContentCallback(
                    onAdClicked = {
                        Log.d(TAG, "onAdClicked: $name $id")
                        logEvent("${this.name}_click")
                        AperoLogEventManager.logClickAdsEvent(activity, thisAd.adUnitId)
                        onAdClicked()
                        AppOpenManager.getInstance().disableAdResumeByClickAction()
                    }, onAdDismissed = onAdClosed, onAdFailedToShow = {
                        Log.d(TAG, "onAdFailedToShow: $name $id")
                        onAdFailedToShow(it)
                    }, onAdImpression = {
                        Log.d(TAG, "onAdImpression: $name $id")
                        logEvent("${this.name}_view")
                        onAdImpression()
                        _statusFlow.value = AdStatus.Shown
                    },
                    onAdShowed = {
                        Log.d(TAG, "onAdShowed: $name $id")
                        onAdShowed()
                    },
                )
                thisAd.show(activity)
            }

            // An impression sets Shown, so every later showAd call lands here and returns false
            // until a new load changes the status.
            AdStatus.Shown -> {
                Log.e(TAG, "showAd: $name $id already shown")
                onNextAction(false)
            }

            AdStatus.Failure -> {
                Log.e(TAG, "showAd: $name $id failed to load")
                onNextAction(false)
            }

            // A call made before the load finishes or starts gets false and does not wait for the
            // ad.
            AdStatus.None, AdStatus.Loading -> {
                Log.e(TAG, "showAd: $name $id not ready")
                onNextAction(false)
            }
        }
    }


}
