// Stand-in for the AnyThink SDK's ViewUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class ViewUtils {
    public static boolean isNotVisible(java.lang.Object p0) { return false; }
}
