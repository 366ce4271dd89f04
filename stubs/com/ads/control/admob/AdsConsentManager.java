// Stand-in for the Apero ad library (com.ads.control): records its setup; no ad ever loads; nothing is purchased.
package com.ads.control.admob;

import android.content.Context;

public final class AdsConsentManager {
    private AdsConsentManager() {
    }

    /** Consent stands obtained, as the UMP stand-in reports. */
    public static boolean getConsentResult(Context context) {
        return true;
    }
}
