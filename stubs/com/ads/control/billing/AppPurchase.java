// Stand-in for the Apero ad library (com.ads.control): records its setup; no ad ever loads; nothing is purchased.
package com.ads.control.billing;

public final class AppPurchase {
    private static final AppPurchase INSTANCE = new AppPurchase();

    private AppPurchase() {
    }

    public static AppPurchase getInstance() {
        return INSTANCE;
    }

    /** No purchase can be made without the Play service, so this is always false. */
    public boolean isPurchased() {
        return false;
    }
}
