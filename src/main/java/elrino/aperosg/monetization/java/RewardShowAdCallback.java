package elrino.aperosg.monetization.java;

import androidx.annotation.Nullable;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApRewardItem;

/**
 * The callbacks of RewardAdGroup.showAds for Java callers: the flow goes on at onNextAction, and the
 * reward comes through onUserEarnedReward.
 */
public abstract class RewardShowAdCallback {
    public abstract void onNextAction();

    public abstract void onUserEarnedReward(ApRewardItem rewardItem);

    public void onAdShown(String adId, String adName) {
    }

    public void onAdFailedToShow(@Nullable ApAdError adError) {
    }

    public void onAdImpression(String adId, String adName) {
    }

    public void onAdClicked(String adId, String adName) {
    }
}
