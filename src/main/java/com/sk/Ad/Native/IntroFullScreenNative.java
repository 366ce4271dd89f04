/*
 * Keeps one shared native ad group for a full-screen intro screen, backed by three ID strings read
 * from preferences. nativeAdsLoad recreates the group from the given activity only when the field
 * is null. On every call it then passes three on/off flags to config before calling loadAds.
 */
package com.sk.Ad.Native;

import android.app.Activity;

import elrino.aperosg.monetization.adgroup.NativeAdGroup;

import com.sk.Ad.AdsOnOffConfigKt;
import com.sk.Ad.BaseActivity;
import com.sk.Ad.CustomAdsId;
import com.sk.Ad.Preference;

public class IntroFullScreenNative {

    /**
     * Evaluated once at class load, with BaseActivity.instance as the context for all three reads.
     */
    public static NativeAdGroup introFullscreenNativeAdGroup = new CustomAdsId().introFullscreenNativeAdsId(
            Preference.getString(BaseActivity.instance, "native_onb_2_f"),
            Preference.getString(BaseActivity.instance, "native_onb_2_f_2"),
            Preference.getString(BaseActivity.instance, "native_onb_0_f")
    );

    public static void nativeAdsLoad(Activity activity) {
        if (introFullscreenNativeAdGroup == null) {
            introFullscreenNativeAdGroup = new CustomAdsId().introFullscreenNativeAdsId(
                    Preference.getString(activity, "native_onb_2_f"),
                    Preference.getString(activity, "native_onb_2_f_2"),
                    Preference.getString(activity, "native_onb_0_f")
            );
        }
        // Each flag matches an ID key by position: "native_onb_2_f", "native_onb_2_f_2", then
        // "native_onb_0_f".
        introFullscreenNativeAdGroup.config(
                AdsOnOffConfigKt.onOffNativeOnb2F(activity),
                AdsOnOffConfigKt.onOffNativeOnb2F2(activity),
                AdsOnOffConfigKt.onOffNativeOnb0F(activity)
        );
        introFullscreenNativeAdGroup.loadAds(activity);
    }

}
