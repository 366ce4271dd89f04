/*
 * Groups several native ad units and loads them by one of three strategies, then hands out a unit
 * whose ad is ready. `loadAds` sends work to one of three paths: sequential with `loadAdTimeOut`,
 * sequential with `loadAd`, or one coroutine per unit at the same time. `loadIndexes` runs the
 * sequential path over a chosen subset of units. Every load wraps the click callback so
 * `clickedFlow` becomes true before the caller's `onClick` runs. `getLoadedAd` starts a load when
 * nothing is ready, and `releaseAll` destroys ads and releases their units.
 */
package elrino.aperosg.monetization.adgroup

import android.content.Context
import android.util.Log

import elrino.aperosg.monetization.adunit.NativeAdUnit
import elrino.aperosg.monetization.enums.AdLoadMechanism
import elrino.aperosg.monetization.enums.AdStatus

import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Each id pair becomes one `NativeAdUnit` built with this group's `isFullScreen`. The array order
 * is the order the sequential strategies try units in.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class NativeAdGroup(
    ids: Array<Pair<String, String>>,
    val name: String,
    internal val onImpression: (name: String, adUnit: String) -> Unit = { _, _ -> },
    internal val onClick: (name: String, adUnit: String) -> Unit = { _, _ -> },
    private val loadMechanism: AdLoadMechanism = AdLoadMechanism.LoadAdTimeout,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    val isFullScreen: Boolean = false,
    private val delayBetweenRequests: Long = 0,
    val reloadAfterVideo: Boolean = true,
) :
    AdUnitGroup<NativeAd, NativeAdUnit>(
        ids.map { NativeAdUnit(it.first, it.second, isFullScreen = isFullScreen) },
        coroutineScope,
    ) {
    // Any click on any unit sets this to true. Nothing in this class sets it back to false.
    val clickedFlow = MutableStateFlow(false)

    companion object {
        private const val TAG = "NativeAdGroup"
    }

    /**
     * return a loaded ad
     * if there are no ads loaded, this will start loading a new ad and return null
     */
    @JvmOverloads
    fun getLoadedAd(context: Context, includeShownAds: Boolean = false): NativeAdUnit? {
        // Units are searched in list order. A `Shown` unit counts only when `includeShownAds` is
        // true.
        return adUnits.firstOrNull { it.status == AdStatus.Ready || (includeShownAds && it.status == AdStatus.Shown) }
            .also {
                // A miss still returns null to the caller. The load it triggers returns early if
                // the group is already loading or ready.
                if (it == null) loadAds(context)
            }
    }

    /**
     * load ads at specific indexes
     * loads them the order they are in the array and stops when one of them loads
     */
    fun loadIndexes(context: Context, indexes: IntArray, timeout: Long = 30_000L) {
        // This uses the same guard as `loadAds`, so a second call while loading or ready does
        // nothing.
        if (isAdLoading() || isAdReady()) {
            Log.d(TAG, "loadAds: group $name is already loading or ready: status=$status")
            return
        }
        coroutineScope.launch {
            Log.d(TAG, "loadIndexes: group $name")
            // For example, indexes [2, 0] tries unit 2 and then unit 0. An index outside
            // `adUnits`, including a negative one, ends the whole loop at that point instead of
            // being skipped.
            for (index in indexes.indices) {
                val unit = adUnits.getOrNull(indexes[index]) ?: break
                // Only `LoadAdTimeout` uses `loadAdTimeOut`. `Alternative` and `SameTime` both
                // fall through to `loadAd` one unit at a time, so `SameTime` is not parallel on
                // this path.
                val loaded =
                    if (loadMechanism == AdLoadMechanism.LoadAdTimeout) {
                        unit.loadAdTimeOut(
                            context = context,
                            timeout = timeout,
                            onImpression = onImpression,
                            onClick = { adUnit, name ->
                                clickedFlow.value = true
                                onClick(adUnit, name)
                            },
                        )
                    } else {
                        unit.loadAd(
                            context = context,
                            timeout = timeout,
                            onImpression = onImpression,
                            onClick = { adUnit, name ->
                                clickedFlow.value = true
                                onClick(adUnit, name)
                            },
                        )
                    }
                // The loop stops at the first unit that reports a successful load. The pause
                // between requests is applied only after a failure.
                if (loaded) break
                delay(delayBetweenRequests)
            }
        }
    }

    /**
     * load ads using the group's load mechanism
     */
    @JvmOverloads
    fun loadAds(context: Context, timeout: Long = 30_000L) {
        if (isAdLoading() || isAdReady()) {
            Log.d(TAG, "loadAds: group $name is already loading or ready: status=$status")
            return
        }
        Log.d(TAG, "loadAds: group $name")
        when (loadMechanism) {
            AdLoadMechanism.Alternative -> loadAlternative(context, timeout)
            AdLoadMechanism.SameTime -> loadSameTime(context, timeout)
            AdLoadMechanism.LoadAdTimeout -> loadAlternativeTimeOut(context, timeout)
        }
    }

    private fun loadAlternativeTimeOut(context: Context, timeout: Long) {
        Log.d(TAG, "loadAlternativeTimeOut")
        // A single coroutine tries the units in order and waits for each result before moving to
        // the next.
        coroutineScope.launch {
            for (currentAd in adUnits) {
                val loaded = currentAd.loadAdTimeOut(context, timeout, onImpression, { adUnit, name ->
                    clickedFlow.value = true
                    onClick(adUnit, name)
                })
                if (loaded) break
                delay(delayBetweenRequests)
            }
        }
    }

    private fun loadSameTime(context: Context, timeout: Long) {
        Log.d(TAG, "loadSameTime")
        // One coroutine is started per unit with no stop on success, so several units can end up
        // loaded at once.
        adUnits.forEach { currentAd ->
            coroutineScope.launch {
                currentAd.loadAd(context, timeout, onImpression, { adUnit, name ->
                    clickedFlow.value = true
                    onClick(adUnit, name)
                })
            }
        }
    }

    private fun loadAlternative(context: Context, timeout: Long) {
        Log.d(TAG, "loadAlternative")
        // This matches `loadAlternativeTimeOut` except that each unit is loaded with `loadAd`.
        coroutineScope.launch {
            for (currentAd in adUnits) {
                val loaded = currentAd.loadAd(context, timeout, onImpression, { adUnit, name ->
                    clickedFlow.value = true
                    onClick(adUnit, name)
                })
                if (loaded) break
                delay(delayBetweenRequests)
            }
        }
    }

    @JvmOverloads
    fun releaseAll(force: Boolean = false) {
        Log.d(TAG, "releaseAll")
        adUnits.forEach { currentAd ->
            if (currentAd.shouldLoadAd() || force) {
                Log.d(TAG, "destroying native ads $name")
                currentAd.ad?.destroy()
                currentAd.release()
            }
        }
    }
}
