/*
 * Static helpers that put native ads into a caller's FrameLayout by passing an ad group, the
 * container and one or two layout resources to AdsExtensionKt.showNativeAd. The layout is chosen
 * from stored Preference values: either boolean force flags, or the "layout_native_ad" string.
 * Onboarding, language, terms and permission screens use groups held in static fields of other
 * classes, which must be filled before these methods can show anything. The settings, contact
 * detail, block and after-call methods build and load a fresh group on every call. The contact,
 * favourite and recent list screens split the work into a load call and a later show call that
 * share a static field declared here.
 */
package com.sk.Ad;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import elrino.aperosg.monetization.adgroup.NativeAdGroup;
import elrino.aperosg.monetization.util.AdsExtensionKt;

import com.sk.Ad.Native.Intro1FullScreenNative;
import com.sk.Ad.Native.IntroFullScreenNative;
import com.sk.Ad.Native.IntroNative;
import com.sk.Ad.Native.IntroNative4;
import com.sk.Ad.Native.Language2Native;
import com.sk.Ad.Native.LanguageNative;
import com.sk.Ad.Native.PermissionNative;
import com.sk.Ad.Native.Terms1Native;
import com.sk.Ad.Native.Terms2Native;

/**
 * Every member is static, so callers use the methods directly without creating an instance.
 */
public class ShowNativeClass {

    /**
     * Shows the group only when the device is online and LanguageNative.languageNativeAdGroup is
     * already set; otherwise it returns without touching the layout. "force_native_lang_admob" is
     * tested first, so if both flags are true the custom_native_ads layout is used.
     */
    public static void showLanguageNative(AppCompatActivity context, FrameLayout native_ad_layout) {
        if (BaseActivity.isNetworkConnected(context)) {
            if (LanguageNative.languageNativeAdGroup != null) {
                if (Preference.getBoolean(context, "force_native_lang_admob")) {
                    AdsExtensionKt.showNativeAd(
                            context,
                            LanguageNative.languageNativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads
                    );
                } else if (Preference.getBoolean(context, "force_native_lang_meta")) {
                    AdsExtensionKt.showNativeAd(
                            context,
                            LanguageNative.languageNativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads_facebook
                    );
                } else {
                    // This is the same layout as the first branch, so only force_native_lang_meta
                    // being true, with the admob flag false, switches the result to
                    // custom_native_ads_facebook.
                    AdsExtensionKt.showNativeAd(
                            context,
                            LanguageNative.languageNativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads
                    );
                }
            }
        }
    }

    /**
     * Has the same guard and flag order as showLanguageNative, but reads the "_w_" flags, uses
     * Language2Native's group and calls the seven-argument form of showNativeAd.
     */
    public static void showLanguage2Native(AppCompatActivity context, FrameLayout native_ad_layout) {

        if (BaseActivity.isNetworkConnected(context)) {
            if (Language2Native.language2NativeAdGroup != null) {
                if (Preference.getBoolean(context, "force_native_lang_w_admob")) {

                    // Passes null as the fifth argument here and in the fallback branch, while the
                    // meta branch passes custom_native_ads_facebook as both the fourth and fifth
                    // argument.
                    AdsExtensionKt.showNativeAd(
                            context,
                            Language2Native.language2NativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads,
                            null,
                            false,
                            null
                    );
                } else if (Preference.getBoolean(context, "force_native_lang_w_meta")) {
                    AdsExtensionKt.showNativeAd(
                            context,
                            Language2Native.language2NativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads_facebook,
                            R.layout.custom_native_ads_facebook,
                            false,
                            null
                    );
                } else {
                    AdsExtensionKt.showNativeAd(
                            context,
                            Language2Native.language2NativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads,
                            null,
                            false,
                            null
                    );
                }
            }
        }
    }

    /**
     * Works like showLanguageNative but uses the "tnc1" flags, Terms1Native's group and the "1"
     * layout variants (custom_native_ads1 and custom_native_ads_facebook1).
     */
    public static void showTerms1Native(AppCompatActivity context, FrameLayout native_ad_layout) {

        if (BaseActivity.isNetworkConnected(context)) {
            if (Terms1Native.terms1NativeAdGroup != null) {
                if (Preference.getBoolean(context, "force_native_tnc1_admob")) {
                    AdsExtensionKt.showNativeAd(
                            context,
                            Terms1Native.terms1NativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads1
                    );
                } else if (Preference.getBoolean(context, "force_native_tnc1_meta")) {
                    AdsExtensionKt.showNativeAd(
                            context,
                            Terms1Native.terms1NativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads_facebook1
                    );
                } else {
                    // This matches the admob branch, so only the meta flag changes the layout.
                    AdsExtensionKt.showNativeAd(
                            context,
                            Terms1Native.terms1NativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads1
                    );
                }
            }
        }
    }

    /**
     * Mirrors showLanguage2Native with the "tnc2" flags and Terms2Native's group, again using the
     * seven-argument form and passing the facebook1 layout twice in the meta branch.
     */
    public static void showTerms2Native(AppCompatActivity context, FrameLayout native_ad_layout) {
        if (BaseActivity.isNetworkConnected(context)) {
            if (Terms2Native.terms2NativeAdGroup != null) {
                if (Preference.getBoolean(context, "force_native_tnc2_admob")) {
                    AdsExtensionKt.showNativeAd(
                            context,
                            Terms2Native.terms2NativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads1,
                            null,
                            false,
                            null
                    );
                } else if (Preference.getBoolean(context, "force_native_tnc2_meta")) {
                    AdsExtensionKt.showNativeAd(
                            context,
                            Terms2Native.terms2NativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads_facebook1,
                            R.layout.custom_native_ads_facebook1,
                            false,
                            null
                    );
                } else {
                    AdsExtensionKt.showNativeAd(
                            context,
                            Terms2Native.terms2NativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads1,
                            null,
                            false,
                            null
                    );
                }
            }
        }
    }

    /**
     * Unlike the language and terms methods, this calls showNativeAd without checking connectivity
     * or whether IntroNative.intro1NativeAdGroup is set. The layout comes from "layout_native_ad",
     * compared without regard to case.
     */
    public static void showOnboard1Native(AppCompatActivity context, FrameLayout native_ad_layout) {

        // The preference is read again for each comparison. For example, "Only_Meta" takes this
        // branch and passes both custom_native_ads1 and custom_native_ads_facebook1,
        // "ALL_FOLLOW_ADMOB" passes only custom_native_ads1, and any other value passes only
        // custom_native_ads_facebook1.
        if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("only_meta")) {
            AdsExtensionKt.showNativeAd(
                    context,
                    IntroNative.intro1NativeAdGroup,
                    native_ad_layout,
                    R.layout.custom_native_ads1,
                    R.layout.custom_native_ads_facebook1
            );
        } else if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("all_follow_admob")) {
            AdsExtensionKt.showNativeAd(
                    context,
                    IntroNative.intro1NativeAdGroup,
                    native_ad_layout,
                    R.layout.custom_native_ads1
            );
        } else {
            AdsExtensionKt.showNativeAd(
                    context,
                    IntroNative.intro1NativeAdGroup,
                    native_ad_layout,
                    R.layout.custom_native_ads_facebook1
            );
        }
    }

    /**
     * Shows the Intro1FullScreenNative group with the fullscreen layout; the only guard is that
     * the activity is non-null.
     */
    public static void showFullScreen1Native(AppCompatActivity context, FrameLayout native_ad_layout) {


        // No connectivity check is made, so the call is made whether or not the device is online.
        if (context != null) {
            AdsExtensionKt.showNativeAd(
                    context,
                    Intro1FullScreenNative.introFullscreenNativeAdGroup,
                    native_ad_layout,
                    R.layout.ad_unified_facebook_fullscreen
            );
        }
    }

    /**
     * Has no guard at all. It reads the field of the same name on IntroFullScreenNative rather
     * than Intro1FullScreenNative, and uses the seven-argument form with null, false and null.
     */
    public static void showFullScreen3Native(AppCompatActivity context, FrameLayout native_ad_layout) {

        AdsExtensionKt.showNativeAd(
                context,
                IntroFullScreenNative.introFullscreenNativeAdGroup,
                native_ad_layout,
                R.layout.ad_unified_facebook_fullscreen,
                null,
                false,
                null
        );
    }

    /**
     * Checks only that the activity is non-null, then applies the same three-way
     * "layout_native_ad" choice as showOnboard1Native to IntroNative4's group.
     */
    public static void showOnboard4Native(AppCompatActivity context, FrameLayout native_ad_layout) {

        if (context != null) {
            if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("only_meta")) {
                AdsExtensionKt.showNativeAd(
                        context,
                        IntroNative4.intro4NativeAdGroup,
                        native_ad_layout,
                        R.layout.custom_native_ads1,
                        R.layout.custom_native_ads_facebook1
                );
            } else if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("all_follow_admob")) {
                AdsExtensionKt.showNativeAd(
                        context,
                        IntroNative4.intro4NativeAdGroup,
                        native_ad_layout,
                        R.layout.custom_native_ads1
                );
            } else {
                AdsExtensionKt.showNativeAd(
                        context,
                        IntroNative4.intro4NativeAdGroup,
                        native_ad_layout,
                        R.layout.custom_native_ads_facebook1
                );
            }
        }
    }

    /**
     * Requires a connection and a set PermissionNative.permissionNativeAdGroup, then makes the
     * same three-way layout choice as the onboarding methods.
     */
    public static void showPermission1Native(AppCompatActivity context, FrameLayout native_ad_layout) {

        if (BaseActivity.isNetworkConnected(context)) {
            if (PermissionNative.permissionNativeAdGroup != null) {
                if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("only_meta")) {
                    AdsExtensionKt.showNativeAd(
                            context,
                            PermissionNative.permissionNativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads1,
                            R.layout.custom_native_ads_facebook1
                    );
                } else if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("all_follow_admob")) {
                    AdsExtensionKt.showNativeAd(
                            context,
                            PermissionNative.permissionNativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads1
                    );
                } else {
                    AdsExtensionKt.showNativeAd(
                            context,
                            PermissionNative.permissionNativeAdGroup,
                            native_ad_layout,
                            R.layout.custom_native_ads_facebook1
                    );
                }
            }
        }
    }

    /**
     * Builds a new group on each call instead of reading a shared field, so nothing persists
     * between calls. It runs only when online and the settings on/off switch is true.
     */
    public static void showSettingsAds(AppCompatActivity context, FrameLayout native_ad_layout) {

        if (BaseActivity.isNetworkConnected(context)) {
            if (AdsOnOffConfigKt.onOffNativeSetting(context)) {
                // The id is read from the "native_setting" preference, and the same key string is
                // passed as the second argument.
                NativeAdGroup adGroup = new CustomAdsId().nativeSingleAdsId(Preference.getString(context, "native_setting"), "native_setting");
                // loadAds is started on the fresh group before it is handed to showNativeAd. The
                // group is kept in a local variable only, so every call starts a new load.
                adGroup.loadAds(context);
                if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("only_meta")) {
                    // This branch and the two below use the same "layout_native_ad" mapping as the
                    // onboarding methods.
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads1, R.layout.custom_native_ads_facebook1);
                } else if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("all_follow_admob")) {
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads1);
                } else {
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads_facebook1);
                }
            }
        }
    }

    /**
     * Follows the same flow as showSettingsAds, but with the contact-detail switch and the
     * "native_contact_detail" preference and key.
     */
    public static void showContactDetailsAds(AppCompatActivity context, FrameLayout native_ad_layout) {

        if (BaseActivity.isNetworkConnected(context)) {
            if (AdsOnOffConfigKt.onOffNativeContactDetail(context)) {
                NativeAdGroup adGroup = new CustomAdsId().nativeSingleAdsId(Preference.getString(context, "native_contact_detail"), "native_contact_detail");
                adGroup.loadAds(context);
                if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("only_meta")) {
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads1, R.layout.custom_native_ads_facebook1);
                } else if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("all_follow_admob")) {
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads1);
                } else {
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads_facebook1);
                }
            }
        }
    }

    /**
     * Follows the same flow as showSettingsAds, but with the block switch and the "native_block"
     * preference and key.
     */
    public static void showCallBlockerAds(AppCompatActivity context, FrameLayout native_ad_layout) {

        if (BaseActivity.isNetworkConnected(context)) {
            if (AdsOnOffConfigKt.onOffNativeBlock(context)) {
                NativeAdGroup adGroup = new CustomAdsId().nativeSingleAdsId(Preference.getString(context, "native_block"), "native_block");
                adGroup.loadAds(context);
                if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("only_meta")) {
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads1, R.layout.custom_native_ads_facebook1);
                } else if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("all_follow_admob")) {
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads1);
                } else {
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads_facebook1);
                }
            }
        }
    }

    // Load Show
    public static NativeAdGroup contactNativeAdsGroup;

    /**
     * Fills contactNativeAdsGroup for later use by showContactListAds. Each successful call
     * replaces any earlier group. When offline or switched off, the field keeps its previous
     * value, which is null if nothing was loaded before.
     */
    public static void loadContactListAds(AppCompatActivity context) {
        if (BaseActivity.isNetworkConnected(context)) {
            if (AdsOnOffConfigKt.onOffNativeContact(context)) {
                contactNativeAdsGroup = new CustomAdsId().nativeSingleAdsId(Preference.getString(context, "native_contact"), "native_contact");
                // Passes config the same switch checked just above, evaluated a second time.
                contactNativeAdsGroup.config(AdsOnOffConfigKt.onOffNativeContact(context));
                contactNativeAdsGroup.loadAds(context);
            }
        }
    }

    /**
     * Shows nothing until loadContactListAds has set contactNativeAdsGroup. It also re-checks
     * connectivity and the switch, so a loaded group is skipped if either has changed since
     * loading.
     */
    public static void showContactListAds(AppCompatActivity context, FrameLayout native_ad_layout, boolean isAdpater) {

        if (BaseActivity.isNetworkConnected(context)) {
            if (AdsOnOffConfigKt.onOffNativeContact(context)) {
                if (contactNativeAdsGroup != null) {
                    // isAdpater picks the layout: true uses custom_native_ads_adpater, and false
                    // uses custom_native_ads_adapter1.
                    if (isAdpater) {
                        AdsExtensionKt.showNativeAd(context, contactNativeAdsGroup, native_ad_layout, R.layout.custom_native_ads_adpater);
                    } else {
                        AdsExtensionKt.showNativeAd(context, contactNativeAdsGroup, native_ad_layout, R.layout.custom_native_ads_adapter1);
                    }
                }
            }
        }
    }

    // Load Show
    public static NativeAdGroup favNativeAdsGroup;

    /**
     * Fills favNativeAdsGroup for showFavouritesListAds from the "native_favorite" preference,
     * guarded by the favourite switch. The field keeps its old value when a guard fails.
     */
    public static void loadFavouritesListAds(AppCompatActivity context) {
        if (BaseActivity.isNetworkConnected(context)) {
            if (AdsOnOffConfigKt.onOffNativeFavorite(context)) {
                favNativeAdsGroup = new CustomAdsId().nativeSingleAdsId(Preference.getString(context, "native_favorite"), "native_favorite");
                // The value passed to config is the favourite switch evaluated again.
                favNativeAdsGroup.config(AdsOnOffConfigKt.onOffNativeFavorite(context));
                favNativeAdsGroup.loadAds(context);
            }
        }
    }

    /**
     * Needs a prior successful loadFavouritesListAds, since a null favNativeAdsGroup skips the
     * call. The isAdpater choice is the same as for the contact list.
     */
    public static void showFavouritesListAds(AppCompatActivity context, FrameLayout native_ad_layout, boolean isAdpater) {

        if (BaseActivity.isNetworkConnected(context)) {
            if (AdsOnOffConfigKt.onOffNativeFavorite(context)) {
                if (favNativeAdsGroup != null) {
                    if (isAdpater) {
                        AdsExtensionKt.showNativeAd(context, favNativeAdsGroup, native_ad_layout, R.layout.custom_native_ads_adpater);
                    } else {
                        AdsExtensionKt.showNativeAd(context, favNativeAdsGroup, native_ad_layout, R.layout.custom_native_ads_adapter1);
                    }
                }
            }
        }
    }

    // Load Show
    public static NativeAdGroup recentNativeAdsGroup;

    /**
     * Fills recentNativeAdsGroup from the "native_recent" preference when online and the recent
     * switch is on. Each successful call replaces the earlier group.
     */
    public static void loadCallLogListAds(AppCompatActivity context) {
        if (BaseActivity.isNetworkConnected(context)) {
            if (AdsOnOffConfigKt.onOffNativeRecent(context)) {
                recentNativeAdsGroup = new CustomAdsId().nativeSingleAdsId(Preference.getString(context, "native_recent"), "native_recent");
                recentNativeAdsGroup.config(AdsOnOffConfigKt.onOffNativeRecent(context));
                recentNativeAdsGroup.loadAds(context);
            }
        }
    }

    /**
     * Reads recentNativeAdsGroup set by loadCallLogListAds. Connectivity and the recent switch are
     * checked again at show time, and isAdpater selects between the two adapter layouts.
     */
    public static void showCallLogListAds(AppCompatActivity context, FrameLayout native_ad_layout, boolean isAdpater) {

        if (BaseActivity.isNetworkConnected(context)) {
            if (AdsOnOffConfigKt.onOffNativeRecent(context)) {
                if (recentNativeAdsGroup != null) {
                    if (isAdpater) {
                        AdsExtensionKt.showNativeAd(context, recentNativeAdsGroup, native_ad_layout, R.layout.custom_native_ads_adpater);
                    } else {
                        AdsExtensionKt.showNativeAd(context, recentNativeAdsGroup, native_ad_layout, R.layout.custom_native_ads_adapter1);
                    }
                }
            }
        }
    }

    /**
     * Builds, loads and shows a fresh group each call from the "native_after_call" preference,
     * guarded by connectivity and the after-call switch. The layout choice is the same three-way
     * "layout_native_ad" mapping used above.
     */
    public static void showCallerIdAds(AppCompatActivity context, FrameLayout native_ad_layout) {

        if (BaseActivity.isNetworkConnected(context)) {
            if (AdsOnOffConfigKt.onOffNativeAfterCall(context)) {
                NativeAdGroup adGroup = new CustomAdsId().nativeSingleAdsId(Preference.getString(context, "native_after_call"), "native_after_call");
                adGroup.loadAds(context);
                if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("only_meta")) {
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads1, R.layout.custom_native_ads_facebook1);
                } else if (Preference.getString(context, "layout_native_ad").equalsIgnoreCase("all_follow_admob")) {
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads1);
                } else {
                    AdsExtensionKt.showNativeAd(context, adGroup, native_ad_layout, R.layout.custom_native_ads_facebook1);
                }
            }
        }
    }
}
