// Stand-in for Google Mobile Ads (play-services-ads): no ad ever fills.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
