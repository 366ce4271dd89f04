/*
 * Builds app-open ad units from id pairs, loads them by one of three strategies and shows
 * whichever unit is ready. loadAds returns early while the group counts as loading or ready, and
 * otherwise picks a strategy by loadMechanism; each strategy runs its unit loads in coroutines on
 * the supplied scope. showAds checks the inherited enabled flag and group status, then shows the
 * first ready unit and wraps its callbacks so each event also carries that unit's id and name.
 * releaseAll frees units, by default only those that report they should load again.
 */
package elrino.aperosg.monetization.adgroup

import android.app.Activity
import android.content.Context
import android.util.Log
import elrino.aperosg.monetization.adunit.AppOpenAdUnit
import elrino.aperosg.monetization.enums.AdLoadMechanism
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.java.AppOpenAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Each pair becomes one AppOpenAdUnit in array order, and that order decides both which unit is
 * requested first and which ready unit is shown first.
 */
class AppOpenAdGroup(
    ids: Array<Pair<String, String>>,
    val name: String,
    private val loadMechanism: AdLoadMechanism = AdLoadMechanism.LoadAdTimeout,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val delayBetweenRequests: Long = 0L
) : AdUnitGroup<AppOpenAd, AppOpenAdUnit>(
    adUnits = ids.map { AppOpenAdUnit(it.first, it.second) },
    coroutineScope = coroutineScope
) {

    // region methods

    fun loadAds(context: Context, timeout: Long = 30.seconds.inWholeMilliseconds) {
        // This guard keeps repeated calls from starting a second round of requests while one is
        // running or an ad is waiting.
        if (isAdLoading() || isAdReady()) {
            Log.d(
                TAG,
                "loadAds: group $name is either loading or ready: status=$status"
            )
            return
        }

        Log.d(TAG, "loadAds: group $name")

        when (loadMechanism) {
            AdLoadMechanism.SameTime -> this.loadSameTime(context, timeout)
            AdLoadMechanism.Alternative -> this.loadAlternative(context, timeout)
            AdLoadMechanism.LoadAdTimeout -> this.loadAlternativeTimeOut(context, timeout)
        }
    }

    // Tries the units one after another until one of them loads.
    private fun loadAlternative(context: Context, timeout: Long) {
        Log.d(TAG, "loadAlternative")
        // One coroutine walks the units in order and stops at the first loadAd that returns true.
        // For example, with three units where the first fails and the second succeeds, the third
        // is never requested.
        coroutineScope.launch {
            for (adUnit in adUnits) {
                if (adUnit.loadAd(context, timeout)) {
                    break
                }
                // The pause is delayBetweenRequests milliseconds, which is 0 by default, so units
                // are requested back to back unless a gap is set.
                delay(delayBetweenRequests)
            }
        }
    }

    private fun loadAlternativeTimeOut(context: Context, timeout: Long) {
        Log.d(TAG, "loadAlternativeTimeOut")
        coroutineScope.launch {
            for (adUnit in adUnits) {
                // This is the same walk as loadAlternative but calls loadAdTimeOut, and it is the
                // default mechanism.
                if (adUnit.loadAdTimeOut(context, timeout)) {
                    break
                }
                delay(delayBetweenRequests)
            }
        }
    }

    private fun loadSameTime(context: Context, timeout: Long) {
        Log.d(TAG, "loadSameTime")
        // Every unit gets its own coroutine with no stop on success, so several units can end up
        // loaded at once; delayBetweenRequests is not used here.
        for (adUnit in adUnits) {
            coroutineScope.launch {
                adUnit.loadAd(context, timeout)
            }
        }
    }

    fun releaseAll() {
        releaseAll(false)
    }

    fun releaseAll(force: Boolean = false) {
        for (adUnit in adUnits) {
            // With force false, only units whose shouldLoadAd() is true are released; force true
            // releases every unit.
            if (adUnit.shouldLoadAd() || force) {
                adUnit.release()
            }
        }
    }

    // This adapts the callback interface into function references for the lambda overload below.
    fun showAds(activity: Activity, callback: AppOpenAdCallback) {
        showAds(
            activity,
            callback::onAdClosed,
            callback::onNextAction,
            callback::onAdShown,
            callback::onAdFailedToShow,
            callback::onAdImpression,
            callback::onAdClicked
        )
    }

    fun showAds(
        activity: Activity,
        onAdClosed: () -> Unit,
        onNextAction: (isRequestAd: Boolean) -> Unit,
        onAdShown: (adID: String, adName: String) -> Unit = { _, _ -> },
        onAdFailedToShow: (error: AdError) -> Unit = { _ -> },
        onAdImpression: (adID: String, adName: String) -> Unit = { _, _ -> },
        onAdClicked: (adID: String, adName: String) -> Unit = { _, _ -> }
    ) {
        Log.d(TAG, "showAds: group $name")
        if (!enabled) {
            Log.e(
                TAG,
                "showAds: group ${
                    adUnits.map { it.getName() }.joinToString(",")
                } disabled"
            )
            // The caller still receives onNextAction(false), so its flow continues even though no
            // ad is shown.
            onNextAction(false)
            return
        }
        if (status != AdStatus.Ready) {
            Log.e(TAG, "showAds: group ${name} not ready")
            onNextAction(false)
            return
        }
        // The group status can be Ready while no single unit reports Ready, and that case falls to
        // the else branch.
        val adUnit = adUnits.firstOrNull {
            it.getStatus() == AdStatus.Ready
        }
        if (adUnit != null) {
            adUnit.showAd(
                activity,
                onNextAction = onNextAction,
                onAdShowed = {
                    Log.d(
                        TAG,
                        "showAds: group ${adUnit.getName()} ${adUnit.getId()} onAdShowed"
                    )
                    onAdShown(adUnit.getId(), adUnit.getName())
                },
                onAdClosed = onAdClosed,
                onAdClicked = {
                    Log.d(
                        TAG,
                        "showAds: group ${adUnit.getName()} ${adUnit.getId()} onAdClicked"
                    )
                    onAdClicked(adUnit.getId(), adUnit.getName())
                },
                onAdFailedToShow = {
                    Log.e(
                        TAG,
                        "showAds: group ${adUnit.getName()} ${adUnit.getId()} onAdFailedToShow: ${it.message}"
                    )
                    onAdFailedToShow(it)
                },
                onAdImpression = {
                    Log.d(
                        TAG,
                        "showAds: group ${adUnit.getName()} ${adUnit.getId()} onAdImpression"
                    )
                    onAdImpression(adUnit.getId(), adUnit.getName())
                }
            )
        } else {
            // No unit was ready, so this starts a load instead and the caller moves on without
            // an ad.
            loadAds(activity)
            // The load uses the default 30-second timeout with the activity as context, and
            // loadAds' own guard may skip it if the group still counts as loading or ready.
            onNextAction(false)
        }
    }

    // endregion

    companion object {
        private const val TAG = "AppOpenAdGroup"
    }

}
