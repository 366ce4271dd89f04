// Stand-in for the Apero ad library (com.ads.control): records its setup; no ad ever loads; nothing is purchased.
package com.ads.control.event;

import android.content.Context;
import android.util.Log;
import com.ads.control.funtion.AdType;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

/** Writes the ad revenue and click events to the log. */
public final class AperoLogEventManager {
    private static final String TAG = "AperoLogEventManager";

    private AperoLogEventManager() {
    }

    public static void logPaidAdImpression(Context context, AdValue adValue, String adUnitId,
            ResponseInfo responseInfo, AdType adType) {
        Log.d(TAG, "paid impression " + adType + " " + adUnitId + ": " + adValue.getValueMicros());
    }

    public static void logClickAdsEvent(Context context, String adUnitId) {
        Log.d(TAG, "click " + adUnitId);
    }
}
