// Stand-in for the Apero ad library (com.ads.control): records its setup; no ad ever loads; nothing is purchased.
package com.ads.control.config;

public class AdjustConfig {
    private final String appToken;
    private String eventAdImpression;

    public AdjustConfig(String appToken) {
        this.appToken = appToken;
    }

    public void setEventAdImpression(String eventAdImpression) {
        this.eventAdImpression = eventAdImpression;
    }
}
