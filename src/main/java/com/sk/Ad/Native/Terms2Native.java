/*
 * Holds the shared native ad group for a second terms screen, built from three preference-backed
 * IDs. nativeAdsLoad recreates the group from the given activity when the field is null. It then
 * re-reads three on/off flags, hands them to config and calls loadAds each time.
 */
package com.sk.Ad.Native;

import android.app.Activity;

import elrino.aperosg.monetization.adgroup.NativeAdGroup;

import com.sk.Ad.AdsOnOffConfigKt;
import com.sk.Ad.BaseActivity;
import com.sk.Ad.CustomAdsId;
import com.sk.Ad.Preference;

public class Terms2Native {

    /**
     * Evaluated once at class load through BaseActivity.instance. The field is public and can be
     * replaced elsewhere.
     */
    public static NativeAdGroup terms2NativeAdGroup = new CustomAdsId().terms2NativeAdsId(
            Preference.getString(BaseActivity.instance,"native_tnc2_2"),
            Preference.getString(BaseActivity.instance,"native_tnc2_2_2"),
            Preference.getString(BaseActivity.instance,"native_tnc2_0")
    );

    public static void nativeAdsLoad(Activity activity) {
        if (terms2NativeAdGroup == null) {
            terms2NativeAdGroup = new CustomAdsId().terms2NativeAdsId(
                    Preference.getString(activity,"native_tnc2_2"),
                    Preference.getString(activity,"native_tnc2_2_2"),
                    Preference.getString(activity,"native_tnc2_0")
            );
        }
        // The flags match the keys by position: "native_tnc2_2", "native_tnc2_2_2",
        // "native_tnc2_0".
        terms2NativeAdGroup.config(
                AdsOnOffConfigKt.onOffNativeTnc2_2(activity),
                AdsOnOffConfigKt.onOffNativeTnc2_2_2(activity),
                AdsOnOffConfigKt.onOffNativeTnc2_0(activity)
        );
        terms2NativeAdGroup.loadAds(activity);
    }

}
