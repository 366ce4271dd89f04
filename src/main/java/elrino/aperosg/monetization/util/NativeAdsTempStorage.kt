/*
 * Keeps native ads in a process-wide map keyed by string so they can be picked up elsewhere;
 * removeAndDestroy releases an ad before dropping it.
 */
package elrino.aperosg.monetization.util

import android.util.Log

import com.google.android.gms.ads.nativead.NativeAd

import java.util.HashMap

object NativeAdsTempStorage {
    private const val TAG = "NativeAdsTempStorage"

    private val tempAdsMap = HashMap<String, NativeAd>()

    fun get(key: String): NativeAd? {
        return tempAdsMap[key]
    }

    fun removeAndDestroy(key: String) {
        Log.d(TAG, "removing native ad with key: $key")
        tempAdsMap[key]?.destroy()
        tempAdsMap.remove(key)
    }

    /**
     * A key that is already present is overwritten without destroying the ad it held.
     */
    fun set(key: String, nativeAd: NativeAd) {
        Log.d(TAG, "putting native ad with key: $key")
        tempAdsMap[key] = nativeAd
    }
}
