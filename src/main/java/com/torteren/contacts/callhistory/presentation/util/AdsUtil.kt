/*
 * Exposes four ad switches stored in the contact preferences. Each reads its own boolean key and
 * returns false when that key was never written.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.content.Context

fun Context.isNeedToShoAds(): Boolean {
    return getContactPreference(this).getBoolean("isNeedToShowAds", false)
}

fun Context.isNeedToShoInterAds(): Boolean {
    return getContactPreference(this).getBoolean("isNeedToShowInterAds", false)
}

fun Context.isNeedToShoBannerAds(): Boolean {
    return getContactPreference(this).getBoolean("isNeedToShowBannerAds", false)
}

fun Context.isNeedToShowNativeAds(): Boolean {
    return getContactPreference(this).getBoolean("isNeedToShowNativeAds", false)
}
