// Stand-in for the Apero ad library (com.ads.control): records its setup; no ad ever loads; nothing is purchased.
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApRewardAd;
import com.ads.control.ads.wrapper.ApRewardItem;

public class AperoAdCallback {
    public void onRewardAdLoaded(ApRewardAd rewardAd) {
    }

    public void onAdFailedToLoad(ApAdError adError) {
    }

    public void onAdFailedToShow(ApAdError adError) {
    }

    public void onNextAction() {
    }

    public void onUserEarnedReward(ApRewardItem rewardItem) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
