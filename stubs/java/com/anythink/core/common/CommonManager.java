// Stand-in for the AnyThink SDK's CommonManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class CommonManager {
    public static void ensureInit() { }
    public static java.lang.String getCampaignUrl() { return null; }
    public static java.lang.String getConfigUrl() { return null; }
    public static java.lang.String getCustomUrl() { return null; }
    public static java.lang.String getDeviceUrl() { return null; }
    private static CommonManager sInstance;
    public static synchronized CommonManager getInstance() { if (sInstance == null) sInstance = new CommonManager(); return sInstance; }
    public static java.lang.String getBidUrl() { return null; }
    public static java.lang.String getBaseUrl() { return null; }
    public static java.lang.String getOfferUrl() { return null; }
    public static java.lang.String getTimedUrl() { return null; }
    public static java.lang.String getTrackingUrl() { return null; }
    public static void init() { }
}
