/*
 * Loads native ads for one ad unit id and binds a loaded ad into a NativeAdView layout. The two
 * suspend entry points, loadAd and loadAdTimeOut, run the same checks, set the status to Loading,
 * and then wait on a callback-based AdLoader inside suspendCancellableCoroutine, bounded by
 * withTimeoutOrNull. They differ in who stores the ad. loadAd stores it after the wait returns,
 * while the loader behind loadAdTimeOut stores it inside the load callback, even after the timeout
 * has passed. Status changes go through the inherited _statusFlow, and showNativeAd is the
 * separate rendering step that runs after a successful load.
 */
package elrino.aperosg.monetization.adunit

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import elrino.aperosg.monetization.NetworkManager
import elrino.aperosg.monetization.R
import elrino.aperosg.monetization.adgroup.NativeAdGroup
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.util.logEvent

import com.ads.control.admob.AdsConsentManager
import com.ads.control.admob.AppOpenManager
import com.ads.control.billing.AppPurchase
import com.ads.control.event.AperoLogEventManager
import com.ads.control.funtion.AdType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A native ad unit that publishes its state through _statusFlow. isFullScreen switches video to
 * unmuted and media to portrait for every load from this instance.
 */
class NativeAdUnit(
    id: String,
    name: String,
    private val isFullScreen: Boolean = false,
) : AdUnit<NativeAd>(id, name) {
    /**
     * Suspends until the loader reports a loaded ad (resumes with it) or a load failure (resumes
     * with null). It does not store the ad; the caller loadAd does. Click and impression callbacks
     * stay attached to the ad after this returns, so they can fire long after the coroutine has
     * finished.
     */
    private suspend fun internalLoadAd(
        context: Context,
        onImpression: (id: String, name: String) -> Unit,
        onClick: (id: String, name: String) -> Unit
    ) = suspendCancellableCoroutine<NativeAd?> { continuation ->
        val adRequest = AdRequest.Builder().build()

        // Video starts muted unless the unit is full-screen.
        val videoOptions =
            VideoOptions.Builder().setStartMuted(!isFullScreen).build()

        // Full-screen units ask for portrait media; others accept any aspect ratio.
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions)
            .setMediaAspectRatio(if (isFullScreen) NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT else NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
            .build()
        val adLoader = AdLoader.Builder(context, id).forNativeAd { nativeAd ->
            Log.d(TAG, "onAdLoaded: $name $id")
            "${name}_loaded".logEvent()
            // Revenue is reported only when the ad carries responseInfo; otherwise the paid event
            // is only logged.
            nativeAd.setOnPaidEventListener { adValue ->
                Log.d(
                    TAG,
                    "OnPaidEvent $name $id: " + adValue.valueMicros
                )
                nativeAd.responseInfo?.let { responseInfo ->
                    AperoLogEventManager.logPaidAdImpression(
                        context,
                        adValue, id, responseInfo, AdType.NATIVE
                    )
                }
            }
            // The isActive check stops a second resume, which would throw. This covers a callback
            // that arrives after the timeout cancelled the wait.
            if (continuation.isActive) {
                continuation.resume(nativeAd)
            }
        }.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                Log.d(TAG, "onAdClicked: $name $id")
                "${name}_click".logEvent()
                // Keeps the app-open ad from showing when the user returns from the click-through.
                AppOpenManager.getInstance().disableAdResumeByClickAction()
                AperoLogEventManager.logClickAdsEvent(context, id)
                onClick(id, name)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e(TAG, "onAdFailedToLoad: $name $id: ${error.message}")
                "${name}_failed".logEvent()
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }

            override fun onAdImpression() {
                Log.d(TAG, "onAdImpression: $name $id")
                "${name}_view".logEvent()
                onImpression(id, name)
                // Impressions happen at display time, so this can move the status from Ready to
                // Shown well after loading finished.
                _statusFlow.value = AdStatus.Shown
            }
        }).withNativeAdOptions(adOptions).build()
        "${name}_request".logEvent()
        adLoader.loadAd(adRequest)
        // Runs when withTimeoutOrNull cancels the wait. The loader itself keeps running, so its
        // callbacks can still arrive later.
        continuation.invokeOnCancellation {
            Log.e(TAG, "loadAd: $name canceled: ${it?.message}")
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }

    /**
     * Same loader setup as internalLoadAd, with a 120000 ms HTTP timeout on the request. It also
     * stores the ad and sets the Ready or Failure status itself, instead of leaving that to the
     * caller.
     */
    private suspend fun internalLoadAdTimeOut(
        context: Context,
        onImpression: (id: String, name: String) -> Unit,
        onClick: (id: String, name: String) -> Unit
    ) = suspendCancellableCoroutine<NativeAd?> { continuation ->
        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(120000).build()

        val videoOptions =
            VideoOptions.Builder().setStartMuted(!isFullScreen).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions)
            .setMediaAspectRatio(if (isFullScreen) NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT else NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
            .build()
        val adLoader = AdLoader.Builder(context, id).forNativeAd { nativeAd ->
            Log.d(TAG, "onAdLoaded: $name $id")
            "${name}_loaded".logEvent()
            nativeAd.setOnPaidEventListener { adValue ->
                Log.d(
                    TAG,
                    "OnPaidEvent $name $id: " + adValue.valueMicros
                )
                nativeAd.responseInfo?.let { responseInfo ->
                    AperoLogEventManager.logPaidAdImpression(
                        context,
                        adValue, id, responseInfo, AdType.NATIVE
                    )
                }
            }
            // The ad is stored and marked Ready before the isActive check. An ad that arrives
            // after the outer timeout is therefore still kept and can change the status from
            // Failure back to Ready.
            setAd(nativeAd)
            setAdLoadedTimestamp(System.currentTimeMillis())
            _statusFlow.value = AdStatus.Ready
            if (continuation.isActive) {
                continuation.resume(nativeAd)
            }
        }.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                Log.d(TAG, "onAdClicked: $name $id")
                "${name}_click".logEvent()
                AppOpenManager.getInstance().disableAdResumeByClickAction()
                AperoLogEventManager.logClickAdsEvent(context, id)
                onClick(id, name)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e(TAG, "onAdFailedToLoad: $name $id: ${error.message}")
                "${name}_failed".logEvent()
                if (continuation.isActive) {
                    // Failure is set only while the wait is active. A failure reported after
                    // cancellation leaves the Failure already set in the cancellation handler.
                    _statusFlow.value = AdStatus.Failure
                    continuation.resume(null)
                }
            }

            override fun onAdImpression() {
                Log.d(TAG, "onAdImpression: $name $id")
                "${name}_view".logEvent()
                onImpression(id, name)
                _statusFlow.value = AdStatus.Shown
            }
        }).withNativeAdOptions(adOptions).build()
        "${name}_request".logEvent()
        adLoader.loadAd(adRequest)
        continuation.invokeOnCancellation {
            Log.e(TAG, "loadAd: $name canceled: ${it?.message}")
            // A timeout or cancellation marks the unit as failed right away. A late successful
            // load can still change this to Ready.
            _statusFlow.value = AdStatus.Failure
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }

    /**
     * Returns true when an ad was loaded or shouldLoadAd says no load is needed, and false when
     * loading is gated off, offline, timed out or failed. Example: with a timeout of 5000 and an
     * ad that loads at 6000 ms, withTimeoutOrNull gives null, the status becomes Failure, and that
     * late ad is never stored.
     */
    suspend fun loadAd(
        context: Context, timeout: Long,
        onImpression: (id: String, name: String) -> Unit,
        onClick: (id: String, name: String) -> Unit
    ): Boolean {
        Log.d(TAG, "loadAd: $name $id")
        // Loading is skipped when the unit is disabled, consent was not obtained, or the user has
        // purchased. Each of these counts as a Failure.
        if (!enabled || !AdsConsentManager.getConsentResult(context) || AppPurchase.getInstance().isPurchased) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAd: $name $id is disabled")
            return false
        }
        if (!NetworkManager.isNetworkConnected()) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAd: $name $id no internet")
            return false
        }
        // This early return leaves the status unchanged and reports success.
        if (!shouldLoadAd()) {
            Log.d(TAG, "loadAd: $name $id doesn't need to be loaded")
            return true
        }
        Log.d(TAG, "loadAd: $name $id loading")
        _statusFlow.value = AdStatus.Loading
        // withTimeoutOrNull gives null both on timeout and when internalLoadAd resumes with null,
        // so both cases end as Failure below.
        val ad = withTimeoutOrNull(timeout) {
            internalLoadAd(context, onImpression, onClick)
        }
        return if (ad == null) {
            _statusFlow.value = AdStatus.Failure
            false
        } else {
            // The load time is recorded next to the ad so the AdUnit base class can use it.
            setAd(ad)
            setAdLoadedTimestamp(System.currentTimeMillis())
            _statusFlow.value = AdStatus.Ready
            true
        }
    }

    /**
     * Same checks and return values as loadAd. Storing the ad and the Ready and Failure statuses
     * are handled inside internalLoadAdTimeOut, so an ad that loads after the timeout is still
     * stored for later use, even though this call returns false.
     */
    suspend fun loadAdTimeOut(
        context: Context,
        timeout: Long,
        onImpression: (id: String, name: String) -> Unit,
        onClick: (id: String, name: String) -> Unit
    ): Boolean {
        Log.d(TAG, "loadAdTimeOut: $name $id")
        if (!enabled || !AdsConsentManager.getConsentResult(context) || AppPurchase.getInstance().isPurchased) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAdTimeOut: $name $id is disabled")
            return false
        }
        if (!NetworkManager.isNetworkConnected()) {
            _statusFlow.value = AdStatus.Failure
            Log.d(TAG, "loadAdTimeOut: $name $id no internet")
            return false
        }
        if (!shouldLoadAd()) {
            Log.d(TAG, "loadAdTimeOut: $name $id doesn't need to be loaded")
            return true
        }
        Log.d(TAG, "loadAdTimeOut: $name $id loading")
        _statusFlow.value = AdStatus.Loading
        val ad = withTimeoutOrNull(timeout) {
            internalLoadAdTimeOut(context, onImpression, onClick)
        }
        // Only the result is checked here, because the ad has already been stored in the load
        // callback.
        return ad != null
    }

    companion object {
        private const val TAG = "NativeAdUnit"

        /**
         * Fills adView from nativeAd; a null ad leaves the view untouched. The layout is expected
         * to use the ad_* view ids. Each asset is bound in its own try block, so a missing or
         * wrongly typed view skips only that asset. primaryColor is an ARGB value whose low 32
         * bits tint the tag and the button.
         */
        fun showNativeAd(
            nativeAd: NativeAd?,
            adView: NativeAdView,
            primaryColor: Long? = null,
            centerCrop: Boolean = true,
            adGroup: NativeAdGroup? = null,

        ) {
            if (nativeAd == null) {
                return
            }
            // Asset views are registered with the NativeAdView so that it can track them for
            // clicks and impressions. A view id that is not in the layout registers null.
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
            // The tag view is only tinted, never filled. A layout without ad_tag fails here, the
            // error is printed, and binding goes on.
            try {
                val adTag = adView.findViewById<TextView>(R.id.ad_tag)
                primaryColor?.let {
                    adTag.backgroundTintList = ColorStateList.valueOf(
                        primaryColor.toInt()
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                (adView.headlineView as TextView).text = nativeAd.headline
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                // Missing text assets use INVISIBLE, which keeps their space in the layout. The
                // icon below uses GONE instead.
                if (nativeAd.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                if (nativeAd.callToAction == null) {
                    // The !! throws when the layout has no call-to-action view; the catch below
                    // swallows that.
                    adView.callToActionView!!.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView!!.visibility = View.VISIBLE
                    primaryColor?.let {
                        adView.callToActionView!!.backgroundTintList = ColorStateList.valueOf(
                            primaryColor.toInt()
                        )
                    }
                    (adView.callToActionView as TextView).text = nativeAd.callToAction
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                if (nativeAd.icon == null) {
                    // A missing icon collapses its space with GONE, so views around it can shift.
                    adView.iconView!!.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(
                        nativeAd.icon?.drawable
                    )
                    adView.iconView?.visibility = View.VISIBLE
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                if (nativeAd.price == null) {
                    adView.priceView!!.visibility = View.INVISIBLE
                } else {
                    adView.priceView!!.visibility = View.VISIBLE
                    (adView.priceView as TextView).text = nativeAd.price
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                if (nativeAd.starRating == null) {
                    adView.starRatingView!!.visibility = View.INVISIBLE
                } else {
                    (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                    adView.starRatingView?.visibility = View.VISIBLE
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                if (nativeAd.advertiser == null) {
                    adView.advertiserView?.visibility = View.INVISIBLE
                } else {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                    adView.advertiserView?.visibility = View.VISIBLE
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                if (nativeAd.mediaContent == null) {
                    adView.mediaView?.visibility = View.INVISIBLE
                } else {
                    if (centerCrop) {
                        // CENTER_CROP is set only when asked for; otherwise the media view keeps
                        // its own scale type.
                        adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    // For a group with reloadAfterVideo, the group starts a new load when the
                    // video ends. This is set up only when the media has video content.
                    adGroup?.let { group ->
                        if (group.reloadAfterVideo) {
                            nativeAd.mediaContent?.let { mediaContent ->
                                mediaContent.videoController?.let { videoController ->
                                    if (videoController.hasVideoContent()) {
                                        videoController.setVideoLifecycleCallbacks(
                                            object :
                                                VideoController.VideoLifecycleCallbacks() {
                                                override fun onVideoEnd() {
                                                    group.loadAds(adView.context)
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The media content is set after the scale type so that the chosen crop
                    // applies to it.
                    adView.mediaView?.setMediaContent(nativeAd.mediaContent)
                    adView.mediaView?.visibility = View.VISIBLE
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // The ad is attached last, after all asset views are registered and filled.
            adView.nativeAd = nativeAd
        }
    }
}
