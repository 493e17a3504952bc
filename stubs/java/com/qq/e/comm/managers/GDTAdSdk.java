// Stand-in for the GDT ad SDK's GDTAdSdk entry point: init keeps what it is given.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static Context context;
    private static String appId;

    public static void init(Context ctx, String id) {
        context = ctx;
        appId = id;
    }

    public static Context getContext() { return context; }
    public static String getAppId() { return appId; }
}
