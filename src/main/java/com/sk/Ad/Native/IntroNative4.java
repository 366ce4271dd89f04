/*
 * Holds the shared native ad group for a fourth intro screen, built from two preference-backed
 * IDs. nativeAdsLoad rebuilds the group if it is null, configures it, loads it, and records that a
 * load was started.
 */
package com.sk.Ad.Native;

import android.app.Activity;

import elrino.aperosg.monetization.adgroup.NativeAdGroup;

import com.sk.Ad.AdsOnOffConfigKt;
import com.sk.Ad.BaseActivity;
import com.sk.Ad.CustomAdsId;
import com.sk.Ad.Preference;

public class IntroNative4 {

    /**
     * Set to true once loadAds has been called and never cleared here, whatever the load outcome.
     */
    public static boolean isAdsLoad = false;
    public static NativeAdGroup intro4NativeAdGroup = new CustomAdsId().intro4NativeAdsId(
            Preference.getString(BaseActivity.instance,"native_onb4_2"),
            Preference.getString(BaseActivity.instance,"native_onb4_0"));

    public static void nativeAdsLoad(Activity activity) {
        if (intro4NativeAdGroup == null) {
            intro4NativeAdGroup = new CustomAdsId().intro4NativeAdsId(
                    Preference.getString(activity,"native_onb4_2"),
                    Preference.getString(activity,"native_onb4_0"));
        }
        // The flags go in key order, "native_onb4_2" then "native_onb4_0".
        intro4NativeAdGroup.config(
                AdsOnOffConfigKt.onOffNativeOnb4_2(activity),
                AdsOnOffConfigKt.onOffNativeOnb4_0(activity)
        );
        intro4NativeAdGroup.loadAds(activity);
        isAdsLoad = true;
    }
}
