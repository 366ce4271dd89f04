/*
 * Holds the shared native ad group for the language screen, built from two preference-backed IDs.
 * Unlike the other loaders here, it is configured and loaded with an Application context, so a
 * caller needs only the application, not an activity.
 */
package com.sk.Ad.Native;

import android.app.Application;

import elrino.aperosg.monetization.adgroup.NativeAdGroup;

import com.sk.Ad.AdsOnOffConfigKt;
import com.sk.Ad.BaseActivity;
import com.sk.Ad.CustomAdsId;
import com.sk.Ad.Preference;

public class LanguageNative {

    public static NativeAdGroup  languageNativeAdGroup = new CustomAdsId().languageNativeAdsId(
            Preference.getString(BaseActivity.instance,"native_lang_2"),
            Preference.getString(BaseActivity.instance,"native_lang_0"));

    /**
     * If the field is null, the group is rebuilt from the application's preferences. config and
     * loadAds then run on every call.
     */
    public static void nativeAdsLoad(Application application) {
        if (languageNativeAdGroup == null) {
            languageNativeAdGroup = new CustomAdsId().languageNativeAdsId(
                    Preference.getString(application,"native_lang_2"),
                    Preference.getString(application,"native_lang_0"));
        }
        languageNativeAdGroup.config(
                AdsOnOffConfigKt.onOffNativeLang2(application),
                AdsOnOffConfigKt.onOffNativeLang0(application)
        );
        languageNativeAdGroup.loadAds(application);
    }
}
