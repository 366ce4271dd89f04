/*
 * Holds a list of reward ad units, built in order from the pairs in ids, and drives their loading
 * and showing as one group. loadAds does nothing while the group is already loading or ready.
 * Otherwise it picks one of three strategies from loadMechanism: try the units one by one with
 * loadAd, try them one by one with loadAdTimeOut, or start every unit at once. showAds is gated by
 * enabled and the group status inherited from AdUnitGroup, then shows the first unit whose own
 * status is Ready.
 */
package elrino.aperosg.monetization.adgroup

import android.app.Activity
import android.content.Context
import android.util.Log
import elrino.aperosg.monetization.adunit.RewardAdUnit
import elrino.aperosg.monetization.enums.AdLoadMechanism
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.java.RewardShowAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApRewardAd
import com.ads.control.ads.wrapper.ApRewardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each pair in ids becomes one RewardAdUnit in the same order, and that order is the priority used
 * by the sequential loaders and by showAds.
 */
class RewardAdGroup(
    ids: Array<Pair<String, String>>,
    private val name: String,
    private val rewardType: RewardAdUnit.RewardAdType,
    private val loadMechanism: AdLoadMechanism = AdLoadMechanism.LoadAdTimeout,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val delayBetweenRequests: Long = 0,
) : AdUnitGroup<ApRewardAd, RewardAdUnit>(ids.map { RewardAdUnit(it.first, it.second, rewardType) }, coroutineScope) {

    companion object {
        private const val TAG = "RewardAdGroup"
    }

    @JvmOverloads
    fun loadAds(
        context: Context,
        timeout: Long = 30000L
    ) {
        // Prevents a second round of requests while one is in flight or an ad is already held; the
        // log records the group status that caused the skip.
        if (isAdLoading() || isAdReady()) {
            Log.d(TAG, "loadAds: group $name is already loading or ready: status=$status")
            return
        } else {
            Log.d(TAG, "loadAds: group $name")
        }

        when (loadMechanism) {
            AdLoadMechanism.SameTime -> loadSameTime(context, timeout)
            AdLoadMechanism.Alternative -> loadAlternative(context, timeout)
            AdLoadMechanism.LoadAdTimeout -> loadAlternativeTimeOut(context, timeout)
        }
    }

    // Tries the units one after another, stopping at the first one that loads
    private fun loadAlternative(context: Context, timeout: Long) {
        Log.d(TAG, "loadAlternative")
        // A single coroutine walks the units in order, and return@launch ends only that coroutine,
        // so loadAds returns to its caller before any unit has finished loading.
        coroutineScope.launch {
            adUnits.forEach {
                if (it.loadAd(context, timeout)) {
                    return@launch
                } else {
                    // With the default delayBetweenRequests of 0, the next unit is tried at once
                    // after a failure.
                    delay(delayBetweenRequests)
                }
            }
        }
    }

    // Walks the units in the same way as loadAlternative, but each attempt goes through
    // loadAdTimeOut, and its Boolean result decides whether to stop or move on.
    private fun loadAlternativeTimeOut(context: Context, timeout: Long) {
        Log.d(TAG, "loadAlternativeTimeOut")
        coroutineScope.launch {
            adUnits.forEach {
                if (it.loadAdTimeOut(context, timeout)) {
                    return@launch
                } else {
                    delay(delayBetweenRequests)
                }
            }
        }
    }

    private fun loadSameTime(context: Context, timeout: Long) {
        Log.d(TAG, "loadSameTime")
        // Each unit gets its own coroutine, so all requests run in parallel with no delay and no
        // stop on first success, and several units can end up loaded.
        adUnits.forEach {
            coroutineScope.launch {
                it.loadAd(context, timeout)
            }
        }
    }

    @JvmOverloads
    fun releaseAll(force: Boolean = false) {
        for (adUnit in adUnits) {
            if (adUnit.shouldLoadAd() || force) {
                adUnit.release()
            }
        }
    }

    fun showAds(
        activity: Activity,
        callback: RewardShowAdCallback,
    ) {
        // Bridges the Java callback interface to the lambda overload by passing method references.
        showAds(
            activity,
            onNextAction = callback::onNextAction,
            onUserEarnedReward = callback::onUserEarnedReward,
            onAdShown = callback::onAdShown,
            onAdFailedToShow = callback::onAdFailedToShow,
            onAdImpression = callback::onAdImpression,
            onAdClicked = callback::onAdClicked
        )
    }

    fun showAds(
        activity: Activity,
        onNextAction: () -> Unit = {},
        onUserEarnedReward: (ApRewardItem) -> Unit,
        onAdShown: (adUnitId: String, adUnitName: String) -> Unit = { _, _ -> },
        onAdFailedToShow: (adError: ApAdError?) -> Unit = {},
        onAdImpression: (adUnitId: String, adUnitName: String) -> Unit = { _, _ -> },
        onAdClicked: (adUnitId: String, adUnitName: String) -> Unit = { _, _ -> },
    ) {
        Log.d(TAG, "showAd: group $name")
        // Both early exits still call onNextAction, so the caller's flow continues without an ad.
        if (!enabled) {
            Log.e(TAG, "showAd: group $name disabled")
            onNextAction.invoke()
            return
        }

        if (status != AdStatus.Ready) {
            Log.e(TAG, "showAd: group $name not ready")
            onNextAction.invoke()
            return
        } else {
            val adUnit = adUnits.firstOrNull {
                it.status == AdStatus.Ready
            }

            if (adUnit != null) {
                adUnit.showAd(
                    activity,
                    onNextAction = onNextAction,
                    onUserEarnedReward = { onUserEarnedReward.invoke(it) },
                    onAdFailedToShow = {
                        Log.e(TAG, "showAd: group $name onAdFailedToShow: ${it?.message}")
                        onAdFailedToShow.invoke(it)
                    },
                    onAdShown = onAdShown,
                    onAdImpression = { id, adUnitName ->
                        Log.d(TAG, "showAd: group $name onAdImpression")
                        onAdImpression.invoke(id, adUnitName) },
                    onAdClicked = onAdClicked
                )
            } else {
                // When no unit reports Ready, a load is started with the default 30000 ms timeout,
                // using the activity as its Context. onNextAction is then called at once, without
                // waiting for that load.
                loadAds(
                    activity
                )
                onNextAction.invoke()
            }
        }
    }
}
