/*
 * Holds the shared native ad group for a first terms screen, built from three preference-backed
 * IDs. nativeAdsLoad recreates the group from the given activity when the field is null. It then
 * passes three on/off flags to config and calls loadAds on every invocation.
 */
package com.sk.Ad.Native;

import android.app.Activity;

import elrino.aperosg.monetization.adgroup.NativeAdGroup;

import com.sk.Ad.AdsOnOffConfigKt;
import com.sk.Ad.BaseActivity;
import com.sk.Ad.CustomAdsId;
import com.sk.Ad.Preference;

public class Terms1Native {


    /**
     * Evaluated once at class load through BaseActivity.instance. Later rebuilds use the caller's
     * activity instead.
     */
    public static NativeAdGroup terms1NativeAdGroup = new CustomAdsId().terms1NativeAdsId(
            Preference.getString(BaseActivity.instance,"native_tnc1_2"),
            Preference.getString(BaseActivity.instance,"native_tnc1_2_2"),
            Preference.getString(BaseActivity.instance,"native_tnc1_0")
    );

    public static void nativeAdsLoad(Activity activity) {
        if (terms1NativeAdGroup == null) {
            terms1NativeAdGroup = new CustomAdsId().terms1NativeAdsId(
                    Preference.getString(activity,"native_tnc1_2"),
                    Preference.getString(activity,"native_tnc1_2_2"),
                    Preference.getString(activity,"native_tnc1_0"));
        }
        // The flags match the keys by position: "native_tnc1_2", "native_tnc1_2_2",
        // "native_tnc1_0".
        terms1NativeAdGroup.config(
                AdsOnOffConfigKt.onOffNativeTnc1_2(activity),
                AdsOnOffConfigKt.onOffNativeTnc1_2_2(activity),
                AdsOnOffConfigKt.onOffNativeTnc1_0(activity)
        );
        terms1NativeAdGroup.loadAds(activity);
    }
}
