// Stand-in for Google Mobile Ads (play-services-ads): no ad ever fills.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
