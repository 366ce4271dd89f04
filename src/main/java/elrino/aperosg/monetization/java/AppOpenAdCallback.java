package elrino.aperosg.monetization.java;

import com.google.android.gms.ads.AdError;

/**
 * The callbacks of AppOpenAdGroup.showAds for Java callers. onNextAction tells whether an ad is being
 * shown, and the flow goes on from there.
 */
public abstract class AppOpenAdCallback {
    public abstract void onNextAction(Boolean isRequestAd);

    public void onAdClosed() {
    }

    public void onAdShown(String adId, String adName) {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdImpression(String adId, String adName) {
    }

    public void onAdClicked(String adId, String adName) {
    }
}
