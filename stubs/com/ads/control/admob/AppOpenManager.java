// Stand-in for the Apero ad library (com.ads.control): records its setup; no ad ever loads; nothing is purchased.
package com.ads.control.admob;

import android.app.Application;

public final class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();

    private Application application;
    private String appOpenAdId;
    private boolean fullScreenAdShowing;
    private boolean adResumeDisabledByClick;

    private AppOpenManager() {
    }

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appOpenAdId, boolean isTesting) {
        this.application = application;
        this.appOpenAdId = appOpenAdId;
    }

    public void disableAdResumeByClickAction() {
        adResumeDisabledByClick = true;
    }

    public void setFullScreenAdShowing(boolean showing) {
        fullScreenAdShowing = showing;
    }
}
