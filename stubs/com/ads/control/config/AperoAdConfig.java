// Stand-in for the Apero ad library (com.ads.control): records its setup; no ad ever loads; nothing is purchased.
package com.ads.control.config;

import android.app.Application;

public class AperoAdConfig {
    private final Application application;
    private final String apiKey;
    private final int buildVariant;
    private final String environment;
    private int mediationProvider;
    private AdjustConfig adjustConfig;

    public AperoAdConfig(Application application, String apiKey, int buildVariant, String environment) {
        this.application = application;
        this.apiKey = apiKey;
        this.buildVariant = buildVariant;
        this.environment = environment;
    }

    public int getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(int mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public AdjustConfig getAdjustConfig() {
        return adjustConfig;
    }

    public void setAdjustConfig(AdjustConfig adjustConfig) {
        this.adjustConfig = adjustConfig;
    }
}
