/*
 * Loads a native ad when built and renders it into a NativeAdView supplied by the screen,
 * replacing that view's children with an inflated large native layout. The ad unit id is read from
 * the contact preferences, and nothing is requested unless both the general and the native ad
 * flags are on. A successful load resets the retry counter, tells the listener and then fills the
 * layout. A failed load is retried up to maxRetries times in a row before the listener is
 * notified. Clicking the host view starts a fresh load.
 */
package com.torteren.contacts.callhistory.ads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.torteren.contacts.callhistory.databinding.AdNativeBigBinding
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.isNeedToShoAds
import com.torteren.contacts.callhistory.presentation.util.isNeedToShowNativeAds

class NativeAdHelper(
    private val context: Context,
    private val activityAdView: NativeAdView,
    private val adListener: AdListener
) {

    interface AdListener {
        fun onAdLoaded(nativeAd: NativeAd)
        fun onAdFailedToLoad(error: LoadAdError)
        fun onAdClose()
    }

    private val TAG = "AdMob_NativeAdHelper"
    /**
     * Replaced on each load, so only the latest loader is kept.
     */
    private var adLoader: AdLoader? = null
    private var retryCount = 0

    init {
        // A click on the host view reloads, and the shown ad is replaced when the new one arrives.
        activityAdView.setOnClickListener { refreshAd() }
        loadAd()
    }

    private val maxRetries = 3

    fun loadAd() {
        Log.d(TAG, "Ads are not needed to be shown. Main ==> ${context.isNeedToShoAds()}")
        Log.d(TAG, "Ads are not needed to be shown. Native ==> ${context.isNeedToShowNativeAds()}")

        if (!context.isNeedToShoAds() || !context.isNeedToShowNativeAds()) {
            return
        }

        Log.i(TAG, "loadAd: ${context.getContactPreference().getString("adIdNative", "")}")

        // Create an Ad Loader
        adLoader = AdLoader.Builder(context, context.getContactPreference().getString("adIdNative", "").toString())
            .forNativeAd { nativeAd ->
                Log.d(TAG, "Ad Loaded on count ==> $retryCount")
                // Reset on success, so the retry limit counts only failures since the last loaded
                // ad.
                retryCount = 0
                // The listener is told before the ad is placed into the view.
                adListener.onAdLoaded(nativeAd)
                populateAdView(nativeAd)
            }
            .withAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d(TAG, "Failed ==> ${error.message}")
                    // With maxRetries at 3, the first three failures in a row each start another
                    // load, and the fourth reaches the listener.
                    retryCount++
                    if (retryCount <= maxRetries) {
                        Log.d(TAG, "Retrying to load ad: Attempt $retryCount")
                        loadAd()
                    } else {
                        adListener.onAdFailedToLoad(error)
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.d(TAG, "Ad clicked!")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    adListener.onAdClose()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        // Start loading the ad
        adLoader?.loadAd(AdRequest.Builder().build())
    }

    /**
     * Populates the native ad view with content from the provided NativeAd.
     * @param nativeAd The NativeAd object to be rendered.
     */
    private fun populateAdView(nativeAd: NativeAd) {
        // A new layout is inflated without a parent for every ad and is attached to the host view
        // only at the end.
        val binding = AdNativeBigBinding.inflate(LayoutInflater.from(context))

        // Set the ad content
        binding.adHeadline.text = nativeAd.headline
        binding.adBody.text = nativeAd.body
        binding.adCallToAction.text = nativeAd.callToAction

        // The icon and the media image are optional; when they are absent, the layout keeps its
        // default contents.
        nativeAd.icon?.let { icon ->
            binding.adAppIcon.setImageDrawable(icon.drawable)
        }
        // Registering each asset view lets the ads library attribute clicks on those views to the
        // ad.
        binding.root.headlineView = binding.adHeadline
        binding.root.bodyView = binding.adBody
        binding.root.callToActionView = binding.adCallToAction
        binding.root.iconView = binding.adAppIcon

        nativeAd.mediaContent?.let {
            // Only the main image of the media content is shown, as a plain drawable in an image
            // view.
            binding.nativeAdMediaContainer.setImageDrawable(it.mainImage)
        }

        // Assigned after the asset views are registered, which binds the ad to this layout.
        binding.root.nativeAd = nativeAd

        // Earlier ad layouts are removed, so the host holds just one.
        activityAdView.removeAllViews()
        activityAdView.addView(binding.root)
    }

    private fun refreshAd() {
        loadAd() // Reload the ad when clicked
    }
}
