/*
 * Manages a list of interstitial ad units as one group that decides whether a show request
 * actually displays an ad. loadAds starts loading across the units in one of three ways, and only
 * when the group is neither loading nor ready. showAds checks, in order, the enabled flag, the
 * step counter, the cooldown, the consecutive-interstitial flag in MonetizationConfig and the
 * group status, and then hands the caller's callbacks to the first ready unit. A successful show
 * advances the step counter and may start a cooldown timer on the shared coroutine scope. Every
 * early exit reports onNextAction(false).
 */
package elrino.aperosg.monetization.adgroup

import android.app.Activity
import android.content.Context
import android.util.Log
import elrino.aperosg.monetization.MonetizationConfig
import elrino.aperosg.monetization.adunit.InterstitialAdUnit
import elrino.aperosg.monetization.enums.AdLoadMechanism
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.java.InterstitialShowAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InterstitialAdGroup(
    ids: Array<Pair<String, String>>,
    val name: String,
    var cooldown: Long = 0L,
    var steps: Int = 1,
    private val showAtFirstStep: Boolean = true,
    private val loadMechanism: AdLoadMechanism = AdLoadMechanism.LoadAdTimeout,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val delayBetweenRequests: Long = 0L,
) : AdUnitGroup<InterstitialAd, InterstitialAdUnit>(adUnits = ids.map { InterstitialAdUnit(it.first, it.second) }, coroutineScope) {

    private val _onCooldownFlow = MutableStateFlow(false)
    val onCooldownFlow = _onCooldownFlow.asStateFlow()
    val onCooldown get() = _onCooldownFlow.value

    // With showAtFirstStep false the counter starts one short of a multiple. For example, with
    // steps=3 it starts at 2: the first request is skipped and moves the counter to 3, so the
    // second request can show.
    private var stepsCounter = if (showAtFirstStep) 0 else steps - 1
    // A steps value below 2 means every request passes the step check.
    val showAdsAtNextStep get() = steps < 2 || stepsCounter % steps == 0

    // Loads the units one after another in list order and stops at the first unit whose loadAd
    // returns true. It waits delayBetweenRequests after each failure, all inside a single
    // coroutine.
    private fun loadAlternative(context: Context, timeout : Long) {
        Log.d(TAG, "loadAlternative")
        coroutineScope.launch {
            for (unit in adUnits) {
                val loadSuccess = unit.loadAd(context, timeout)
                if (loadSuccess) break
                delay(delayBetweenRequests)
            }
        }
    }

    // Follows the same sequential fallback as loadAlternative, but each attempt goes through
    // loadAdTimeOut instead.
    private fun loadAlternativeTimeout(context: Context, timeout : Long) {
        Log.d(TAG, "loadAlternativeTimeout")
        coroutineScope.launch {
            for (unit in adUnits) {
                val loadSuccess = unit.loadAdTimeOut(context, timeout)
                if (loadSuccess) break
                delay(delayBetweenRequests)
            }
        }
    }

    // Launches one coroutine per unit, so all units load at once. Nothing cancels the others when
    // one succeeds.
    private fun loadSameTime(context: Context, timeout : Long) {
        Log.d(TAG, "loadSameTime")
        adUnits.forEach { unit ->
            coroutineScope.launch { unit.loadAd(context, timeout) }
        }
    }

    @JvmOverloads
    fun loadAds(context: Context, timeout : Long = 30000) {
        // This guard keeps a new round from starting while a load is in flight or a loaded ad is
        // still waiting to be shown.
        if (!isAdLoading() && !isAdReady()) {
            Log.d(TAG, "loadAds: group $name")
            when (loadMechanism) {
                AdLoadMechanism.SameTime -> loadSameTime(context, timeout)
                AdLoadMechanism.Alternative -> loadAlternative(context, timeout)
                AdLoadMechanism.LoadAdTimeout -> loadAlternativeTimeout(context, timeout)
            }
        } else {
            Log.d(TAG, "loadAds: group $name is either loading or ready: status=$status")
        }
    }

    fun releaseAll(force : Boolean = false) {
        for (unit in adUnits) {
            // Without force, only units that report shouldLoadAd are released.
            if (unit.shouldLoadAd() || force) unit.release()
        }
    }

    fun showAds(
        activity: Activity,
        callback: InterstitialShowAdCallback
    ) {
        // Adapts the Java callback interface to the lambda overload through method references, so
        // both entry points share one code path.
        showAds(
            activity,
            onAdClosed = callback::onAdClosed,
            onNextAction = callback::onNextAction,
            onAdShown = callback::onAdShown,
            onAdFailedToShow = callback::onAdFailedToShow,
            onAdImpression = callback::onAdImpression,
            onAdClicked = callback::onAdClicked
        )
    }

    fun showAds(
        activity: Activity,
        onAdClosed: () -> Unit = {},
        onNextAction: (Boolean) -> Unit,
        onAdShown: (id: String, name: String) -> Unit = { _, _ -> },
        onAdFailedToShow: (error: AdError?) -> Unit = { _ -> },
        onAdImpression: (id: String, name: String) -> Unit = { _, _ -> },
        onAdClicked: (id: String, name: String) -> Unit = { _, _ -> },
        delayShowAds: Long = 0,
    ) {
        Log.d(TAG, "showAds: group $name")
        if (!enabled) {
            Log.e(
                TAG,
                "showAds: group ${adUnits.joinToString(",") { it.name }} disabled"
            )
            onNextAction(false)
            return
        }
        // The counter rises here on a skipped step and in onAdShowed after a real show. Refusals
        // for cooldown, the consecutive flag or readiness do not consume a step. For example, with
        // steps=2 and a counter of 0: a show makes it 1, the next request is skipped and makes it
        // 2, and the following request can show.
        if (steps >= 2 && stepsCounter % steps != 0) {
            stepsCounter++
            onNextAction(false)
            return
        }
        if (onCooldown) {
            Log.d(TAG, "showAds: group $name on cooldown")
            onNextAction(false)
            return
        }

        // The flag is set when an ad closes and is cleared here. It therefore blocks only the
        // first show request that follows.
        if (MonetizationConfig.run { preventConsecutiveInter && interShownCurrentScreen }) {
            Log.e(TAG, "showAdsGroup: $name interstitial just shown before this screen")
            onNextAction(false)
            MonetizationConfig.interShownCurrentScreen = false
            return
        }

        if (status != AdStatus.Ready) {
            Log.e(TAG, "showAds: group $name not ready")
            onNextAction(false)
            return
        }

        // Takes the first ready unit in list order, so earlier ids have priority when several are
        // loaded.
        val adUnit = adUnits.find { unit -> unit.status == AdStatus.Ready }
        if (adUnit != null) {
            adUnit.showAd(
                activity,
                onAdClosed = {
                    onAdClosed()
                    MonetizationConfig.interShownCurrentScreen = true
                },
                onNextAction = onNextAction,
                onAdShowed = {
                    Log.d(TAG, "showAds: group ${adUnit.name} ${adUnit.id} onInterstitialShow")
                    onAdShown(adUnit.id, adUnit.name)
                    stepsCounter++
                    if (cooldown != 0L) {
                        // The flag goes up when the ad is shown, not when it closes. A coroutine
                        // then lowers it after cooldown milliseconds, and a cooldown of 0 skips
                        // the timer entirely.
                        _onCooldownFlow.value = true
                        coroutineScope.launch {
                            delay(cooldown)
                            _onCooldownFlow.value = false
                        }
                    }
                },
                onAdFailedToShow = { error: AdError? ->
                    Log.e(TAG, "showAds: group ${adUnit.name} ${adUnit.id} onAdFailedToShow: ${error?.message}")
                    onAdFailedToShow(error)
                },
                onAdImpression = {
                    Log.d(
                        TAG,
                        "showAds: group ${adUnit.name} ${adUnit.id} onAdImpression"
                    )
                    onAdImpression(adUnit.id, adUnit.name)
                },
                onAdClicked = {
                    Log.d(
                        TAG,
                        "showAds: group ${adUnit.name} ${adUnit.id} onAdClicked"
                    )
                    onAdClicked(adUnit.id, adUnit.name)
                },
                delayShowAds = delayShowAds
            )
        } else {
            // The default timeout is used here, and the caller moves on without an ad.
            loadAds(activity)
            onNextAction(false)
        }
    }

    companion object {
        private const val TAG = "InterstitialAdGroup"
    }
}
