/*
 * Turns each id pair into a BannerAdUnit and loads the units on the given coroutine scope in the
 * way loadMechanism picks. getLoadedAd hands out the first unit whose status is Ready; if there is
 * none, it starts loadAds and returns null, so the caller asks again later. loadAds returns at
 * once while the group reports loading or ready, which keeps repeated getLoadedAd calls from
 * stacking requests.
 */
package elrino.aperosg.monetization.adgroup

import android.content.Context
import android.util.Log
import elrino.aperosg.monetization.adunit.BannerAdUnit
import elrino.aperosg.monetization.enums.AdLoadMechanism
import elrino.aperosg.monetization.enums.AdStatus
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each pair in ids becomes one BannerAdUnit; list order sets the order units are loaded and shown in.
 */
class BannerAdGroup(
    ids: Array<Pair<String, String>>,
    val name: String,
    private val loadMechanism: AdLoadMechanism = AdLoadMechanism.LoadAdTimeout,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val delayBetweenRequests: Long = 0L,
) : AdUnitGroup<AdView, BannerAdUnit>(ids.map { BannerAdUnit(it.first, it.second) }, coroutineScope) {

    companion object {
        private const val TAG = "BannerAdGroup"
    }

    /** The first ready banner; when there is none, a load starts and this returns null. */
    fun getLoadedAd(context: Context): AdView? =
        adUnits.firstOrNull { it.status == AdStatus.Ready }?.ad.also { if (it == null) loadAds(context) }

    // Lets Java callers write loadAds(context) and get the 30-second default timeout.
    @JvmOverloads
    fun loadAds(context: Context, timeout: Long = 30_000L) {
        if (isAdLoading() || isAdReady()) {
            Log.d(TAG, "loadAds: group $name is already loading or ready: status=$status")
            return
        }
        Log.d(TAG, "loadAds: group $name")
        when (loadMechanism) {
            // Every unit gets its own coroutine, so all requests run at once, and their boolean
            // results are not read.
            AdLoadMechanism.SameTime -> adUnits.forEach { unit ->
                coroutineScope.launch { unit.loadAd(context, timeout, { _, _ -> }, { _, _ -> }) }
            }

            // Tries the units in list order and stops at the first loadAd that returns true. After
            // each failure it waits delayBetweenRequests (0 ms by default), so with units A, B and
            // C, where B loads, C is never asked.
            AdLoadMechanism.Alternative -> coroutineScope.launch {
                for (unit in adUnits) {
                    if (unit.loadAd(context, timeout, { _, _ -> }, { _, _ -> })) break
                    delay(delayBetweenRequests)
                }
            }

            // Walks the units as Alternative does, but each unit loads through loadAdTimeOut.
            AdLoadMechanism.LoadAdTimeout -> coroutineScope.launch {
                for (unit in adUnits) {
                    if (unit.loadAdTimeOut(context, timeout, { _, _ -> }, { _, _ -> })) break
                    delay(delayBetweenRequests)
                }
            }
        }
    }
}
