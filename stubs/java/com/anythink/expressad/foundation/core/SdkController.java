// Stand-in for the AnyThink SDK's SdkController (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.core;

public class SdkController {
    private static SdkController sInstance;
    public static synchronized com.anythink.expressad.foundation.core.SdkController getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new SdkController(); return sInstance; }
}
