/*
 * Decides, per ad placement, whether that ad may be shown, by reading stored boolean flags through
 * Preference. Every placement function first calls onOffDisableAds and reads its own key only when
 * that master flag is false, because Kotlin's && short-circuits. The functions hold no state of
 * their own and read Preference on every call, so a changed stored value shows up at the next
 * call. The placements are grouped by screen: splash, language, onboarding, permission, terms and
 * home.
 */
package com.sk.Ad

import android.content.Context

/**
 * Master switch: when this returns true, every placement function below returns false whatever its
 * own key holds. For example, disable_ads = true with on_off_banner_home = true gives
 * onOffBannerHome() = false.
 */
fun Context.onOffDisableAds(): Boolean = Preference.getBoolean(this, "disable_ads")

//--------------- Splash ----------------//

fun Context.onOffBannerSpl0(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_banner_spl_0")

/**
 * Each suffix variant reads its own key, so the three splash interstitial entries can be switched
 * independently. The key string is the only link to the stored value, so a mismatched spelling
 * reads a different entry.
 */
fun Context.onOffInterSpl2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_inter_spl_2")
fun Context.onOffInterSpl2_2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_inter_spl_2_2")
fun Context.onOffInterSpl0(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_inter_spl_0")

/**
 * These return keys are separate from the splash keys above, so turning off on_off_inter_spl_2
 * does not affect onOffInterSplReturn2.
 */
fun Context.onOffInterSplReturn2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_inter_spl_return_2")
fun Context.onOffInterSplReturn0(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_inter_spl_return_0")

//--------------- Language ----------------//

fun Context.onOffNativeLang2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_lang_2")
/**
 * The key names drop the on_off_ prefix to match the entry names that CustomAdsId pairs with ad
 * ids, for example on_off_native_lang_0 against native_lang_0.
 */
fun Context.onOffNativeLang0(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_lang_0")

/**
 * These three flags cover the same entries that CustomAdsId.language2NativeAdsId builds, one flag
 * per entry.
 */
fun Context.onOffNativeLangW2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_lang_w_2")
fun Context.onOffNativeLangW2_2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_lang_w_2_2")
fun Context.onOffNativeLangW0(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_lang_w_0")

//--------------- OnBoarding ----------------//

fun Context.onOffNativeOnb2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_onb_2")
/**
 * Unlike the flags above, these keys use onb without an underscore before the screen number in the
 * onb3 and onb4 variants (on_off_native_onb3_2), so the key text must be copied exactly.
 */
fun Context.onOffNativeOnb0(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_onb_0")

fun Context.onOffNativeOnb3_2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_onb3_2")
fun Context.onOffNativeOnb3_0(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_onb3_0")

fun Context.onOffNativeOnb4_2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_onb4_2")
fun Context.onOffNativeOnb4_0(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_onb4_0")

/**
 * These flags line up with the entries built by introFullscreenNativeAdsId and
 * intro1FullscreenNativeAdsId, and each one can be switched separately.
 */
fun Context.onOffNativeOnb2F(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_onb_2_f")
fun Context.onOffNativeOnb2F2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_onb_2_f_2")
fun Context.onOffNativeOnb0F(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_onb_0_f")
fun Context.onOffNativeOnb1_2F(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_onb1_2_f")
fun Context.onOffNativeOnb1_0F(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_onb1_0_f")

//--------------- Permission ----------------//

fun Context.onOffNativePer0(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_per_0")
/**
 * The order of the 0 and 2 functions differs from other groups, but each one still reads only its
 * own key.
 */
fun Context.onOffNativePer2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_per_2")

//--------------- T&C ----------------//

fun Context.onOffNativeTnc1_2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_tnc1_2")
/**
 * These three keys map one-to-one onto the entries in CustomAdsId.terms1NativeAdsId.
 */
fun Context.onOffNativeTnc1_2_2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_tnc1_2_2")
fun Context.onOffNativeTnc1_0(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_tnc1_0")

/**
 * The same pattern applies for the second terms screen, and its keys are distinct from the tnc1
 * keys.
 */
fun Context.onOffNativeTnc2_2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_tnc2_2")
fun Context.onOffNativeTnc2_2_2(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_tnc2_2_2")
fun Context.onOffNativeTnc2_0(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_tnc2_0")

//--------------- HOME ----------------//

fun Context.onOffBannerHome(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_banner_home")
/**
 * Every home-group flag has a single key with no suffix variants, so each of these placements has
 * one switch besides the master flag.
 */
fun Context.onOffNativeAfterCall(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_after_call")
fun Context.onOffNativeContactDetail(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_contact_detail")
fun Context.onOffNativeBlock(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_block")
fun Context.onOffNativeSetting(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_setting")
fun Context.onOffNativeFavorite(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_favorite")
fun Context.onOffNativeRecent(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_recent")
/**
 * All functions in this file share the same shape, so a new placement needs only a new key string
 * and the same onOffDisableAds guard.
 */
fun Context.onOffNativeContact(): Boolean = onOffDisableAds().not() && Preference.getBoolean(this, "on_off_native_contact")
