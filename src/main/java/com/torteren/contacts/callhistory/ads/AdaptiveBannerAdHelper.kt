/*
 * Loads an anchored adaptive banner into the given container as soon as the helper is built. While
 * the banner loads, it shows a shimmer placeholder sized to the expected banner height. The ad
 * unit id comes from the contact preferences, and nothing happens unless both the general and the
 * banner ad flags are on. When the ad loads or fails, the placeholder is swapped for the AdView
 * and the caller's listener is told. Closing the ad starts a whole new load cycle.
 */
package com.torteren.contacts.callhistory.ads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.isNeedToShoAds
import com.torteren.contacts.callhistory.presentation.util.isNeedToShoBannerAds

/**
 * Each load removes all of the container's children, so any other view placed in it is lost.
 */
class AdaptiveBannerAdHelper(
    private val context: Context,
    private val adContainer: FrameLayout,
    private val adListener: AdListener
) {
    private val TAG = "AdMob_AdaptiveBannerAdHelper"

    // Callback interface for events
    interface AdListener {
        /**
         * This and onAdFailedToLoad are called before the placeholder is replaced, so the
         * container still shows the shimmer at that moment.
         */
        fun onAdLoaded()
        fun onAdFailedToLoad(error: LoadAdError)
        fun onAdClosed()
    }

    /**
     * Loading starts during construction, so the container's width only sets the ad size if the
     * container is already laid out; otherwise the screen width is used.
     */
    init {
        loadAd()
    }

    private fun loadAd() {
        // Both flags must be true; if either is false, the method returns before touching the
        // container, so it keeps whatever it held.
        if (!context.isNeedToShoAds() || !context.isNeedToShoBannerAds()) return

        Log.d(
            TAG,
            "Ads are not needed to be shown. Main ==> ${context.isNeedToShoAds()}"
        )
        Log.d(
            TAG,
            "Ads are not needed to be shown. Banner ==> ${context.isNeedToShoBannerAds()}"
        )

        // Computed before the shimmer so that the placeholder's pixel height matches the banner
        // that will replace it.
        val adChargingSize = getAdaptiveAdSize()

        // Inflate and show shimmer
        val shimmerLayout = LayoutInflater.from(context)
            .inflate(R.layout.shimmer_ad_banner, adContainer, false) as ShimmerFrameLayout
        shimmerLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            adChargingSize.getHeightInPixels(context)
        )
        showShimmer(shimmerLayout)

        // Create a new AdView
        val adView = AdView(context).apply {
            // Read from the contact preferences under the key adIdBanner on every load, so a
            // changed id takes effect on the next refresh.
            adUnitId =
                context.getContactPreference().getString("adIdBanner", "").toString()

            Log.i(TAG, "loadAd: ${context.getContactPreference().getString("adIdBanner", "")}")


            adListener = object : com.google.android.gms.ads.AdListener() {
                override fun onAdLoaded() {
                    Log.d(TAG, "Ad loaded")
                    this@AdaptiveBannerAdHelper.adListener.onAdLoaded()
                    // this@apply is the AdView being built, so this exact view replaces the
                    // placeholder.
                    hideShimmer(shimmerLayout, this@apply)
                }


                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, "Failed to load ad: ${adError.message}")
                    this@AdaptiveBannerAdHelper.adListener.onAdFailedToLoad(adError)
                    // On failure the AdView still replaces the placeholder, so the container holds
                    // the unfilled view instead of the shimmer.
                    hideShimmer(shimmerLayout, this@apply)
                }

                override fun onAdClicked() {
                    Log.d(TAG, "Ad clicked")
                    super.onAdClicked()
                }

                override fun onAdClosed() {
                    Log.d(TAG, "Ad closed")
                    this@AdaptiveBannerAdHelper.adListener.onAdClosed()
                    // refreshAd calls loadAd, which builds a fresh AdView and shimmer and clears
                    // the container again.
                    refreshAd()

                }
            }

            }


        // Load the Adaptive Ad
        val adRequest = AdRequest.Builder().build()
        // The size is set before loadAd is called, because the library needs it at load time.
        adView.adSize = getAdaptiveAdSize() // Set adaptive ad size
        adView.loadAd(adRequest)
    }

    private fun showShimmer(shimmerLayout: ShimmerFrameLayout) {
        // Clearing first leaves only the placeholder, dropping any AdView from an earlier load.
        adContainer.removeAllViews()
        shimmerLayout.startShimmer()
        adContainer.addView(shimmerLayout) // Ensure the placeholder matches the expected ad size
    }

    private fun hideShimmer(shimmerLayout: ShimmerFrameLayout, adView: AdView) {
        shimmerLayout.stopShimmer()
        // The shimmer's own children are removed as well as the container's, then the AdView
        // becomes the container's only child.
        shimmerLayout.removeAllViews()
        adContainer.removeAllViews()
        adContainer.addView(adView) // Add the ad
        Log.d(TAG, "AdView Width: ${adContainer.width}, Height: ${adContainer.height}")
    }

    fun refreshAd() {
        loadAd()
    }

    private fun getAdaptiveAdSize(): AdSize {
        val density = context.resources.displayMetrics.density
        val screenWidthPx = context.resources.displayMetrics.widthPixels
        // A width of zero means the container has not been laid out yet, so the full screen width
        // is used instead.
        val width = adContainer.width.takeIf { it != 0 } ?: screenWidthPx
        // Converts pixels to dp by dividing by the density and truncating; for example, 1080 px at
        // density 2.75 gives 392.7, so 392 dp.
        val adWidth = (width / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context, adWidth
        )
    }


}
