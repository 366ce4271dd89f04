/*
 * Loads an AdMob banner into an AdView for this ad unit and reports its progress through the
 * inherited status flow. A request is only made when the unit is enabled, consent is given, no
 * purchase is active and the network is up. The public loadAd and loadAdTimeOut check those
 * conditions and set Loading. They then switch to the main dispatcher and wait under
 * withTimeoutOrNull for a suspending internal loader. Each loader builds an AdView, attaches
 * listeners that log events, forward clicks and impressions, and resume the wait with the view or
 * null. The two paths differ in who records the loaded state: loadAd does it after the wait, while
 * the loadAdTimeOut path does it inside the listener.
 */
package elrino.aperosg.monetization.adunit

import android.content.Context
import android.os.Bundle
import android.util.Log
import elrino.aperosg.monetization.NetworkManager
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.util.logEvent
import com.ads.control.admob.AdsConsentManager
import com.ads.control.admob.AppOpenManager
import com.ads.control.billing.AppPurchase
import com.ads.control.event.AperoLogEventManager
import com.ads.control.funtion.AdType
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Banner unit holding an AdView. isCollapsible and adSize are read on every load, by getAdSize and
 * when the request is built, so changing adSize affects only later loads.
 */
class BannerAdUnit(
    id: String,
    name: String = "",
    val isCollapsible: Boolean = false,
    var adSize: BannerAdSize = BannerAdSize.SmallBanner
) : AdUnit<AdView>(id, name) {
    companion object {
        private const val TAG = "BannerAdUnit"
    }

    /**
     * Holds context.toString() of the context used for the last successful load. Both load paths
     * set it together with adLoadedTimestamp.
     */
    var loadedActivity: String? = null

    /**
     * Adds the "collapsible" = "bottom" network extra for the AdMob adapter on top of an otherwise
     * plain request builder.
     */
    private fun getAdRequestForCollapsibleBanner(): AdRequest.Builder {
        val adRequestBuilder = AdRequest.Builder()
        val bundle = Bundle()
        bundle.putString("collapsible", "bottom")
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
        return adRequestBuilder
    }

    /**
     * Suspends until the banner reports loaded (resumes with the view) or failed (resumes with
     * null). It leaves status bookkeeping to loadAd, apart from Shown on impression.
     */
    @Suppress("DEPRECATION")
    private suspend fun internalLoadAd(
        context: Context,
        onImpression: (adId: String, adName: String) -> Unit,
        onClick: (adId: String, adName: String) -> Unit,
        forceNormalBanner: Boolean
    ): AdView? = suspendCancellableCoroutine { impl ->
        try {
            logEvent("${name}_request")
            val view: AdView = AdView(context)
            // setAd receives the new view before loading begins; loadAd passes the same view to
            // setAd again on success.
            setAd(view)
            view.adUnitId = id
            view.adSize = getAdSize(context)
            view.adListener = object : AdListener() {
                override fun onAdClicked() {
                    Log.d(TAG, "onAdClicked: $name $id")
                    logEvent("${name}_click")
                    onClick.invoke(id, name)
                    AperoLogEventManager.logClickAdsEvent(context, id)
                    // Besides logging and the caller's onClick, each click calls
                    // disableAdResumeByClickAction on the shared AppOpenManager.
                    AppOpenManager.getInstance().disableAdResumeByClickAction()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: $name $id ${loadAdError.message}")
                    logEvent("${name}_failed")
                    // The isActive check keeps the continuation from being resumed twice. It also
                    // skips resuming once the wait has already ended, for example by timeout.
                    if (impl.isActive) impl.resume(null)
                }

                override fun onAdImpression() {
                    Log.d(TAG, "onAdImpression: $name $id")
                    logEvent("${name}_view")
                    onImpression.invoke(id, name)
                    // The listener outlives the suspension, so impressions arriving after loadAd
                    // has returned still set Shown.
                    _statusFlow.value = AdStatus.Shown
                }

                override fun onAdLoaded() {
                    Log.d(TAG, "onAdLoaded: $name $id")
                    logEvent("${name}_loaded")
                    if (impl.isActive) impl.resume(view)
                }
            }

            logEvent("${name}_request")
            // The collapsible extra is sent only when isCollapsible is true and forceNormalBanner
            // is false. With both true, the request is plain, but getAdSize still picks the
            // adaptive size because it checks only isCollapsible.
            val adRequestBuilder = if (isCollapsible && !forceNormalBanner) {
                getAdRequestForCollapsibleBanner()
            } else {
                AdRequest.Builder()
            }
            val adRequest = adRequestBuilder.build()
            // Paid events log valueMicros. The paid impression is forwarded only when the view has
            // responseInfo.
            view.onPaidEventListener = OnPaidEventListener { adValue ->
                Log.d(
                    TAG,
                    "OnPaidEvent banner:" + adValue.valueMicros
                )
                view.responseInfo?.let {
                    AperoLogEventManager.logPaidAdImpression(
                        context, adValue,
                        view.adUnitId, it, AdType.BANNER
                    )
                }
            }
            view.loadAd(adRequest)

            // Runs when the wait is cancelled, which includes withTimeoutOrNull expiring in
            // loadAd; the AdView itself is not destroyed here.
            impl.invokeOnCancellation {
                Log.e(TAG, "loadAd: $name $id canceled: ${it?.message}")
                if (impl.isActive) impl.resume(null)
            }
        } catch (e: Exception) {
            // Any exception while building or starting the request resolves the wait to null,
            // which the caller treats as a failed load.
            e.printStackTrace()
            if (impl.isActive) impl.resume(null)
        }
    }

    /**
     * Same load flow as internalLoadAd, except the listener and the failure paths write the
     * status, loaded view, activity and timestamp themselves. It also sets an HTTP timeout on the
     * request.
     */
    @Suppress("DEPRECATION")
    private suspend fun internalLoadAdTimeOut(
        context: Context,
        onImpression: (adId: String, adName: String) -> Unit,
        onClick: (adId: String, adName: String) -> Unit,
        forceNormalBanner: Boolean
    ): AdView? = suspendCancellableCoroutine { impl ->
        try {
            logEvent("${name}_request")
            val view: AdView = AdView(context)
            setAd(view)
            view.adUnitId = id
            view.adSize = getAdSize(context)
            view.adListener = object : AdListener() {
                override fun onAdClicked() {
                    Log.d(TAG, "onAdClicked: $name $id")
                    logEvent("${name}_click")
                    onClick.invoke(id, name)
                    AperoLogEventManager.logClickAdsEvent(context, id)
                    AppOpenManager.getInstance().disableAdResumeByClickAction()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: $name $id ${loadAdError.message}")
                    logEvent("${name}_failed")
                    if (impl.isActive) {
                        // Failure is written only while the wait is still active, so a failure
                        // reported after a timeout leaves the status set by the cancellation
                        // handler.
                        _statusFlow.value = AdStatus.Failure
                        impl.resume(null)
                    }
                }

                override fun onAdImpression() {
                    Log.d(TAG, "onAdImpression: $name $id")
                    logEvent("${name}_view")
                    onImpression.invoke(id, name)
                    _statusFlow.value = AdStatus.Shown
                }

                override fun onAdLoaded() {
                    Log.d(TAG, "onAdLoaded: $name $id")
                    logEvent("${name}_loaded")
                    // These lines are not guarded by isActive, so a banner that finishes after the
                    // timeout still records itself and moves the status from Failure to Ready.
                    setAd(view)
                    loadedActivity = context.toString()
                    adLoadedTimestamp = System.currentTimeMillis()
                    _statusFlow.value = AdStatus.Ready
                    if (impl.isActive) impl.resume(view)
                }
            }

            logEvent("${name}_request")
            val adRequestBuilder = if (isCollapsible && !forceNormalBanner) {
                getAdRequestForCollapsibleBanner()
            } else {
                AdRequest.Builder()
            }
            // 120000 ms is two minutes and does not depend on the timeout argument. With timeout =
            // 10000 the coroutine gives up after 10 s, while the request may keep running.
            adRequestBuilder.setHttpTimeoutMillis(120000)
            val adRequest = adRequestBuilder.build()
            view.onPaidEventListener = OnPaidEventListener { adValue ->
                Log.d(
                    TAG,
                    "OnPaidEvent banner:" + adValue.valueMicros
                )
                view.responseInfo?.let {
                    AperoLogEventManager.logPaidAdImpression(
                        context, adValue,
                        view.adUnitId, it, AdType.BANNER
                    )
                }
            }
            view.loadAd(adRequest)

            impl.invokeOnCancellation {
                Log.e(TAG, "loadAd: $name $id canceled: ${it?.message}")
                // A timeout lands here and marks the unit Failed, even though the request itself
                // may still complete later.
                _statusFlow.value = AdStatus.Failure
                if (impl.isActive) impl.resume(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _statusFlow.value = AdStatus.Failure
            if (impl.isActive) impl.resume(null)
        }
    }

    /**
     * Returns false when gated off or offline, and true without loading when shouldLoadAd says no.
     * Otherwise it returns whether a view arrived within timeout milliseconds. Example: timeout
     * 5000 and a banner that loads in 7 s gives null, Failure and false.
     */
    suspend fun loadAd(
        context: Context,
        timeout: Long,
        onImpression: (adId: String, adName: String) -> Unit,
        onClick: (adId: String, adName: String) -> Unit,
        forceNormalBanner: Boolean = false
    ): Boolean {
        Log.d(TAG, "loadAd: $name $id")
        return if (!enabled || !AdsConsentManager.getConsentResult(context) || AppPurchase.getInstance().isPurchased) {
            Log.d(TAG, "loadAd: $name $id is disabled")
            _statusFlow.value = AdStatus.Failure
            false
        } else if (!NetworkManager.isNetworkConnected()) {
            // check if there is no internet connection
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAd: $name $id no internet")
            false
        } else if (shouldLoadAd()) {
            Log.d(TAG, "loadAd: $name $id loading")
            _statusFlow.value = AdStatus.Loading
            // The Mobile Ads SDK expects AdView creation and loadAd on the main thread, hence the
            // switch before the wait.
            withContext(Dispatchers.Main) {
                val view: AdView? = withTimeoutOrNull(timeout) {
                    internalLoadAd(context, onImpression, onClick, forceNormalBanner)
                }
                // Only this branch records the loaded state for this path, so a banner loading
                // after the timeout is not recorded as Ready here.
                if (view != null) {
                    setAd(view)
                    loadedActivity = context.toString()
                    adLoadedTimestamp = System.currentTimeMillis()
                    _statusFlow.value = AdStatus.Ready
                } else {
                    _statusFlow.value = AdStatus.Failure
                }
                view != null
            }
        } else {
            Log.d(TAG, "loadAd: $name $id doesn't need to be loaded")
            true
        }
    }

    /**
     * Same checks and return values as loadAd, but success and failure are recorded by
     * internalLoadAdTimeOut's listener and cancellation handler.
     */
    suspend fun loadAdTimeOut(
        context: Context,
        timeout: Long,
        onImpression: (adId: String, adName: String) -> Unit,
        onClick: (adId: String, adName: String) -> Unit,
        forceNormalBanner: Boolean = false
    ): Boolean {
        Log.d(TAG, "loadAdTimeOut: $name $id")
        return if (!enabled || !AdsConsentManager.getConsentResult(context) || AppPurchase.getInstance().isPurchased) {
            Log.d(TAG, "loadAdTimeOut: $name $id is disabled")
            _statusFlow.value = AdStatus.Failure
            false
        } else if (!NetworkManager.isNetworkConnected()) {
            // check if there is no internet connection
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAdTimeOut: $name $id no internet")
            false
        } else if (shouldLoadAd()) {
            Log.d(TAG, "loadAdTimeOut: $name $id loading")
            _statusFlow.value = AdStatus.Loading
            withContext(Dispatchers.Main) {
                val view: AdView? = withTimeoutOrNull(timeout) {
                    internalLoadAdTimeOut(context, onImpression, onClick, forceNormalBanner)
                }
                // No status is written here, because the loader has already set Ready or Failure
                // by this point.
                view != null
            }
        } else {
            Log.d(TAG, "loadAdTimeOut: $name $id doesn't need to be loaded")
            true
        }
    }

    /**
     * Computes the screen width in dp as widthPixels / density, truncated. Example: 1080 px at
     * density 2.75 gives 392.7, so 392. A collapsible or SmallBanner unit gets the anchored
     * adaptive size for that width in the current orientation. LargeBanner gets 392 x 100, and
     * MediumRectangle the fixed 300 x 250 size.
     */
    private fun getAdSize(context: Context): AdSize {
        val windowManager = context.resources.displayMetrics
        val density = context.resources.displayMetrics.density
        return if (isCollapsible) {
            // Get the width of the AdView.
            val adWidth = (windowManager.widthPixels / density).toInt()
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        } else {
            when (adSize) {
                BannerAdSize.SmallBanner -> {
                    // Get the width of the AdView.
                    val adWidth = (windowManager.widthPixels / density).toInt()
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
                }
                BannerAdSize.LargeBanner -> {
                    val adWidth = (windowManager.widthPixels / density).toInt()
                    AdSize(adWidth, 100)
                }
                BannerAdSize.MediumRectangle -> {
                    AdSize.MEDIUM_RECTANGLE
                }
                else -> {
                    val adWidth = (windowManager.widthPixels / density).toInt()
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
                }
            }
        }
    }

    /**
     * Chooses the banner size when isCollapsible is false; collapsible units always use the
     * adaptive anchored size.
     */
    enum class BannerAdSize {
        SmallBanner, LargeBanner, MediumRectangle
    }
}
