/*
 * Loads one rewarded or rewarded interstitial ad through AperoAd and keeps the outcome in the
 * inherited status flow. The status is Failure when the unit is disabled, lacks consent, is
 * purchased or is offline; it is Loading while a request runs, and Ready, with the ad and its load
 * time, on success. internalLoadAd turns the Apero callback into a suspend result, and loadAd
 * bounds it with a timeout. showAd shows the held ad only while it is Ready and sets Shown at the
 * impression; otherwise it just runs onNextAction.
 */
package elrino.aperosg.monetization.adunit

import android.app.Activity
import android.content.Context
import android.util.Log
import elrino.aperosg.monetization.NetworkManager
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.util.logEvent
import com.ads.control.admob.AdsConsentManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApRewardAd
import com.ads.control.ads.wrapper.ApRewardItem
import com.ads.control.billing.AppPurchase
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A rewarded (or rewarded interstitial) ad unit, loaded and shown through the Apero library.
 */
class RewardAdUnit(id: String, name: String, private val rewardType: RewardAdType) :
    AdUnit<ApRewardAd>(id, name) {

    enum class RewardAdType { Reward, RewardInterstitial }

    /**
     * Suspends until Apero calls back: a load resumes with the ad, a failure with null. When the
     * timeout cancels the wait, the callback stays registered, and the isActive checks keep a late
     * or second callback from resuming a finished continuation.
     */
    private suspend fun internalLoadAd(context: Context): ApRewardAd? =
        suspendCancellableCoroutine { continuation ->
            logEvent(name + "_request")
            val callback = object : AperoAdCallback() {
                override fun onRewardAdLoaded(rewardAd: ApRewardAd) {
                    Log.d(TAG, "onAdLoaded: $name $id")
                    logEvent(name + "_loaded")
                    if (continuation.isActive) continuation.resume(rewardAd)
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    Log.e(TAG, "onAdFailedToLoad: $name $id ${adError?.message}")
                    logEvent(name + "_failed")
                    if (continuation.isActive) continuation.resume(null)
                }
            }
            when (rewardType) {
                RewardAdType.Reward -> AperoAd.getInstance().getRewardAd(context, id, callback)
                RewardAdType.RewardInterstitial -> AperoAd.getInstance().getRewardInterstitialAd(context, id, callback)
            }
        }

    /** Same checks as the other units; false, with status Failure, when no ad came within timeout. */
    suspend fun loadAd(context: Context, timeout: Long): Boolean {
        Log.d(TAG, "loadAd $name $id")
        // These checks come before any request: a disabled unit, missing consent or a purchase
        // gives Failure and false.
        return if (!enabled || !AdsConsentManager.getConsentResult(context) || AppPurchase.getInstance().isPurchased) {
            _statusFlow.value = AdStatus.Failure
            false
        } else if (!NetworkManager.isNetworkConnected()) {
            _statusFlow.value = AdStatus.Failure
            false
        } else if (shouldLoadAd()) {
            _statusFlow.value = AdStatus.Loading
            // The Apero request is started on the main thread, and the status writes after it
            // happen there too.
            withContext(Dispatchers.Main) {
                // If no callback comes within timeout milliseconds, say 30000, the wait is
                // cancelled, rewardAd is null and the unit ends in Failure with false.
                val rewardAd = withTimeoutOrNull(timeout) { internalLoadAd(context) }
                if (rewardAd != null) {
                    ad = rewardAd
                    adLoadedTimestamp = System.currentTimeMillis()
                    _statusFlow.value = AdStatus.Ready
                } else {
                    _statusFlow.value = AdStatus.Failure
                }
                rewardAd != null
            }
        } else {
            true
        }
    }

    /** A rewarded ad that arrives after the timeout is dropped, so this loads as loadAd does. */
    suspend fun loadAdTimeOut(context: Context, timeout: Long): Boolean = loadAd(context, timeout)

    fun showAd(
        activity: Activity,
        onNextAction: () -> Unit,
        onUserEarnedReward: (ApRewardItem) -> Unit,
        onAdFailedToShow: (ApAdError?) -> Unit,
        onAdShown: (adUnitId: String, adUnitName: String) -> Unit,
        onAdImpression: (adUnitId: String, adUnitName: String) -> Unit,
        onAdClicked: (adUnitId: String, adUnitName: String) -> Unit,
    ) {
        // Read once into a local, so the null check and the show use the same ad even if the field
        // changes meanwhile.
        val rewardAd = ad
        if (!enabled || status != AdStatus.Ready || rewardAd == null) {
            Log.e(TAG, "showAd: $name $id not ready")
            onNextAction.invoke()
            return
        }
        AperoAd.getInstance().forceShowRewardAd(activity, rewardAd, object : AperoAdCallback() {
            override fun onNextAction() = onNextAction.invoke()

            override fun onUserEarnedReward(rewardItem: ApRewardItem) = onUserEarnedReward.invoke(rewardItem)

            override fun onAdFailedToShow(adError: ApAdError?) = onAdFailedToShow.invoke(adError)

            // Setting Shown at the impression lets shouldLoadAd allow a new load once the ad has
            // been seen. onAdShown and onAdImpression both fire here with this unit's id and name.
            override fun onAdImpression() {
                logEvent(name + "_view")
                _statusFlow.value = AdStatus.Shown
                onAdShown.invoke(id, name)
                onAdImpression.invoke(id, name)
            }

            override fun onAdClicked() {
                logEvent(name + "_click")
                onAdClicked.invoke(id, name)
            }
        })
    }

    companion object {
        private const val TAG = "RewardAdUnit"
    }
}
