// Stand-in for the Apero ad library (com.ads.control): records its setup; no ad ever loads; nothing is purchased.
package com.ads.control.funtion;

public enum AdType {
    BANNER, INTERSTITIAL, NATIVE, APP_OPEN
}
