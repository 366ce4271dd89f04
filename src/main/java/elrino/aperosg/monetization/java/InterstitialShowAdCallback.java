package elrino.aperosg.monetization.java;

import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdError;

/**
 * The callbacks of InterstitialAdGroup.showAds for Java callers. onNextAction is the one to handle:
 * it tells whether an ad is being shown, and the flow goes on from there.
 */
public abstract class InterstitialShowAdCallback {
    public abstract void onNextAction(Boolean isShowed);

    public void onAdClosed() {
    }

    public void onAdShown(String adId, String adName) {
    }

    public void onAdFailedToShow(@Nullable AdError adError) {
    }

    public void onAdImpression(String adId, String adName) {
    }

    public void onAdClicked(String adId, String adName) {
    }
}
