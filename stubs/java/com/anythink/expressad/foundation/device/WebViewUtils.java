// Stand-in (generated): stand-in for the AnyThink SDK's WebViewUtils, with only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class WebViewUtils {
    public static boolean isBlocked(java.lang.Object p0) { return false; }
}
