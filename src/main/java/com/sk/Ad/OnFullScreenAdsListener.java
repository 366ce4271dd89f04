/*
 * Interface with one no-argument callback, onAdsDismiss, for reacting to a dismissed full-screen
 * ad.
 */
package com.sk.Ad;

public interface OnFullScreenAdsListener {
    void onAdsDismiss();
}
