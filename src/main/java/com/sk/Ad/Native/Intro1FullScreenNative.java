/*
 * Keeps one shared native ad group for a full-screen intro screen and loads it on request. Two ID
 * strings read from preferences build the group. nativeAdsLoad rebuilds the group when the field
 * is null, passes it two on/off flags, then starts loading.
 */
package com.sk.Ad.Native;

import android.app.Activity;

import elrino.aperosg.monetization.adgroup.NativeAdGroup;

import com.sk.Ad.AdsOnOffConfigKt;
import com.sk.Ad.BaseActivity;
import com.sk.Ad.CustomAdsId;
import com.sk.Ad.Preference;

public class Intro1FullScreenNative {

    /**
     * Built once when the class first loads, reading both keys through whatever
     * BaseActivity.instance holds at that moment.
     */
    public static NativeAdGroup introFullscreenNativeAdGroup = new CustomAdsId().intro1FullscreenNativeAdsId(
            Preference.getString(BaseActivity.instance,"native_onb1_2_f"),
            Preference.getString(BaseActivity.instance,"native_onb1_0_f"));

    public static void nativeAdsLoad(Activity activity) {
        if (introFullscreenNativeAdGroup == null) {
            introFullscreenNativeAdGroup = new CustomAdsId().intro1FullscreenNativeAdsId(
                    Preference.getString(activity,"native_onb1_2_f"),
                    Preference.getString(activity,"native_onb1_0_f"));
        }
        // The flags are passed in the same order as the ID keys, "native_onb1_2_f" then
        // "native_onb1_0_f".
        introFullscreenNativeAdGroup.config(
                AdsOnOffConfigKt.onOffNativeOnb1_2F(activity),
                AdsOnOffConfigKt.onOffNativeOnb1_0F(activity)
        );
        introFullscreenNativeAdGroup.loadAds(activity);
    }

}
