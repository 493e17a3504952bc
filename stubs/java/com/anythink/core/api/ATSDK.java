// Stand-in for the AnyThink SDK's public ATSDK entry: init and the switches only keep what they are given.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static Context context;
    private static String appId;
    private static String appKey;
    private static String channel;
    private static boolean networkLogDebug;
    private static boolean adLogoVisible = true;

    public static void init(Context ctx, String id, String key) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appId = id;
        appKey = key;
    }

    public static boolean isInited() { return appId != null; }
    public static String getAppId() { return appId; }
    public static String getAppKey() { return appKey; }
    public static Context getContext() { return context; }
    public static void setNetworkLogDebug(boolean debug) { networkLogDebug = debug; }
    public static boolean isNetworkLogDebug() { return networkLogDebug; }
    public static void setAdLogoVisible(boolean visible) { adLogoVisible = visible; }
    public static boolean isAdLogoVisible() { return adLogoVisible; }
    public static void setChannel(String value) { channel = value; }
    public static String getChannel() { return channel; }
}
