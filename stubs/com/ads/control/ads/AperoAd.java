// Stand-in for the Apero ad library (com.ads.control): records its setup; no ad ever loads; nothing is purchased.
package com.ads.control.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApRewardAd;
import com.ads.control.config.AperoAdConfig;

public final class AperoAd {
    private static final AperoAd INSTANCE = new AperoAd();

    private Application application;
    private AperoAdConfig adConfig;

    private AperoAd() {
    }

    public static AperoAd getInstance() {
        return INSTANCE;
    }

    public void init(Application application, AperoAdConfig adConfig, boolean enableDebugMediation) {
        this.application = application;
        this.adConfig = adConfig;
    }

    public void initAdsNetwork() {
    }

    /** Reports on the main looper that no rewarded ad filled. */
    public void getRewardAd(Context context, String adUnitId, AperoAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new ApAdError("No fill")));
    }

    /** Reports on the main looper that no rewarded interstitial filled. */
    public void getRewardInterstitialAd(Context context, String adUnitId, AperoAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new ApAdError("No fill")));
    }

    /** There is never an ad to show, so the caller's flow goes on at once. */
    public void forceShowRewardAd(Activity activity, ApRewardAd rewardAd, AperoAdCallback callback) {
        callback.onAdFailedToShow(new ApAdError("No ad to show"));
        callback.onNextAction();
    }
}
