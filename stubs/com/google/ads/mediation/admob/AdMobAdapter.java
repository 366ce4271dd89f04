// Stand-in for Google Mobile Ads (play-services-ads): no ad ever fills.
package com.google.ads.mediation.admob;

/** Named only as the key of network extras. */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
