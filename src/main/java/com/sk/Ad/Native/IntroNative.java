/*
 * Holds the shared native ad group for an intro screen and loads it on request. Two
 * preference-backed IDs build the group. nativeAdsLoad rebuilds the group when the field is null,
 * sets two flags, then loads.
 */
package com.sk.Ad.Native;

import android.app.Activity;

import elrino.aperosg.monetization.adgroup.NativeAdGroup;

import com.sk.Ad.AdsOnOffConfigKt;
import com.sk.Ad.BaseActivity;
import com.sk.Ad.CustomAdsId;
import com.sk.Ad.Preference;

public class IntroNative {

    /**
     * Created at class load from BaseActivity.instance. The field is public, so other code can
     * replace or clear it.
     */
    public static NativeAdGroup intro1NativeAdGroup = new CustomAdsId().introNativeAdsId(
            Preference.getString(BaseActivity.instance,"native_onb_2"),
            Preference.getString(BaseActivity.instance,"native_onb_0"));

    public static void nativeAdsLoad(Activity activity) {
        if (intro1NativeAdGroup == null) {
            intro1NativeAdGroup = new CustomAdsId().introNativeAdsId(
                    Preference.getString(activity,"native_onb_2"),
                    Preference.getString(activity,"native_onb_0"));
        }
        // config runs even when the group already existed, so the flags are read again on each
        // call.
        intro1NativeAdGroup.config(
                AdsOnOffConfigKt.onOffNativeOnb2(activity),
                AdsOnOffConfigKt.onOffNativeOnb0(activity)
        );
        intro1NativeAdGroup.loadAds(activity);
    }

}
