// Stand-in (generated): stand-in for the AnyThink SDK's ViewUtils, with only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class ViewUtils {
    public static boolean isNotVisible(java.lang.Object p0) { return false; }
}
