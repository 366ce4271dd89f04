/*
 * Holds the shared native ad group for a permission screen, built from two preference-backed IDs.
 * nativeAdsLoad rebuilds the group when the field is null, applies two on/off flags, and starts
 * loading, but only when an activity is supplied.
 */
package com.sk.Ad.Native;

import android.app.Activity;

import elrino.aperosg.monetization.adgroup.NativeAdGroup;

import com.sk.Ad.AdsOnOffConfigKt;
import com.sk.Ad.BaseActivity;
import com.sk.Ad.CustomAdsId;
import com.sk.Ad.Preference;

public class PermissionNative {

    public static NativeAdGroup permissionNativeAdGroup = new CustomAdsId().permissionNativeAdsId(
            Preference.getString(BaseActivity.instance,"native_per_2"),
            Preference.getString(BaseActivity.instance,"native_per_0"));

    public static void nativeAdsLoad(Activity activity) {
        // With a null activity the call does nothing: no group is built, configured or loaded.
        if (activity != null) {
            if (permissionNativeAdGroup == null) {
                permissionNativeAdGroup = new CustomAdsId().permissionNativeAdsId(
                        Preference.getString(activity,"native_per_2"),
                        Preference.getString(activity,"native_per_0"));
            }
            // The flags are in key order, "native_per_2" then "native_per_0".
            permissionNativeAdGroup.config(
                    AdsOnOffConfigKt.onOffNativePer2(activity),
                    AdsOnOffConfigKt.onOffNativePer0(activity)
            );
            permissionNativeAdGroup.loadAds(activity);
        }
    }

}
