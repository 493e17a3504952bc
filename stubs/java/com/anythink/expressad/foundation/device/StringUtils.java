// Stand-in for the AnyThink SDK's StringUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class StringUtils {
    public static boolean isEmpty(java.lang.String p0) { return false; }
    public static boolean isNotEmpty(java.lang.String p0) { return false; }
    public static boolean isNotEmptyString(java.lang.String p0) { return false; }
    public static void report(java.lang.Object p0) { }
}
