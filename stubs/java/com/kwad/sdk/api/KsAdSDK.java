// Stand-in for the Kuaishou ad SDK's KsAdSDK entry point: init keeps what it is given; loads answer no-fill.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static Context context;
    private static SdkConfig config;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context ctx, SdkConfig sdkConfig) {
        context = ctx;
        config = sdkConfig;
        return true;
    }

    public static Context getContext() {
        return context;
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
