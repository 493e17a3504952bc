// Stand-in for the AnyThink SDK's WebViewUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class WebViewUtils {
    public static boolean isBlocked(java.lang.Object p0) { return false; }
}
