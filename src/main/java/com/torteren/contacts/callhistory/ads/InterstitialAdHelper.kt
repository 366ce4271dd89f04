/*
 * Loads a full-screen interstitial ad at construction and holds it until showAd presents it on the
 * context, which must be an Activity. Loading runs only when both the general and the interstitial
 * ad flags are on. A failed load is retried up to maxRetries times before the listener hears of
 * the failure. Once a shown ad is dismissed, the listener is told and a new ad is requested.
 */
package com.torteren.contacts.callhistory.ads

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.isNeedToShoAds
import com.torteren.contacts.callhistory.presentation.util.isNeedToShoInterAds

class InterstitialAdHelper(
    private val context: Context,
    private val adListener: AdListener
) {
    private val TAG = "AdMob_InterstitialAdHelper"
    /**
     * Set only when a load succeeds; showAd does nothing while this is null.
     */
    private var interstitialAd: InterstitialAd? = null
    private val maxRetries = 3
    /**
     * Counts failed loads and is never reset, so the retry limit applies to failures in total, not
     * to failures in a row.
     */
    private var retryCount = 0

    // Listener interface for callbacks
    interface AdListener {
        fun onAdLoaded()
        fun onAdClosed()
        fun onAdFailedToLoad(error: LoadAdError)
        fun onAdOpened()
    }

    init {
        loadAd()
    }

    private fun loadAd() {
        if (!context.isNeedToShoAds() || !context.isNeedToShoInterAds()) {
            return
        }
        Log.i(TAG, "loadAd: ${context.getContactPreference().getString("adIdInter", "")}")
        InterstitialAd.load(
            context,
            context.getContactPreference().getString("adIdInter", "").toString(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d(TAG, "Interstitial Ad Loaded")
                    interstitialAd = ad
                    adListener.onAdLoaded()

                    // Set full-screen content callback
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            adListener.onAdClosed()
                            loadAd() // Reload the ad after it is closed
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            adListener.onAdOpened()
                        }
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, "Failed to load interstitial ad: ${adError.message}")
                    // With maxRetries at 3, failures one to three each start another load, and the
                    // fourth and every later failure go to the listener.
                    retryCount++

                    if (retryCount <= maxRetries) {
                        Log.d(TAG, "Retrying to load interstitial ad: Attempt $retryCount")
                        loadAd() // Retry loading the ad
                    } else {
                        adListener.onAdFailedToLoad(adError) // Notify failure after maximum retries
                    }
                }
            }
        )
    }

    fun showAd() {
        if (interstitialAd != null) {
            // The cast throws if the context is not an Activity, for example when an application
            // context was passed in.
            interstitialAd!!.show(context as Activity)
        } else {
            Log.d(TAG, "Interstitial ad is not loaded yet.")
        }
    }
}
