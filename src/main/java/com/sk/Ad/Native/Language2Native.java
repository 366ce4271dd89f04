/*
 * Holds the shared native ad group for a second language screen, built from three
 * preference-backed IDs. nativeAdsLoad recreates the group when the field is null. On every call
 * it then passes three on/off flags to config and calls loadAds.
 */
package com.sk.Ad.Native;

import android.app.Activity;

import elrino.aperosg.monetization.adgroup.NativeAdGroup;

import com.sk.Ad.AdsOnOffConfigKt;
import com.sk.Ad.BaseActivity;
import com.sk.Ad.CustomAdsId;
import com.sk.Ad.Preference;

public class Language2Native {

    /**
     * Built at class load, with all three keys read through BaseActivity.instance.
     */
    public static NativeAdGroup language2NativeAdGroup = new CustomAdsId().language2NativeAdsId(
            Preference.getString(BaseActivity.instance,"native_lang_w_2"),
            Preference.getString(BaseActivity.instance,"native_lang_w_2_2"),
            Preference.getString(BaseActivity.instance,"native_lang_w_0"));

    public static void nativeAdsLoad(Activity activity) {
        if (language2NativeAdGroup == null) {
            language2NativeAdGroup = new CustomAdsId().language2NativeAdsId(
                    Preference.getString(activity,"native_lang_w_2"),
                    Preference.getString(BaseActivity.instance,"native_lang_w_2_2"),
                    Preference.getString(activity,"native_lang_w_0"));
        }
        // The flags follow the key order: "native_lang_w_2", "native_lang_w_2_2",
        // "native_lang_w_0".
        language2NativeAdGroup.config(
                AdsOnOffConfigKt.onOffNativeLangW2(activity),
                AdsOnOffConfigKt.onOffNativeLangW2_2(activity),
                AdsOnOffConfigKt.onOffNativeLangW0(activity)
        );
        language2NativeAdGroup.loadAds(activity);
    }

}
