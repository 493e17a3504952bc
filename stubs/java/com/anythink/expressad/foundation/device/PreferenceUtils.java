// Stand-in for the AnyThink SDK's PreferenceUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class PreferenceUtils {
    public static java.lang.Object getString(android.content.Context p0, java.lang.String p1, java.lang.String p2) { return null; }
    public static java.lang.Object getValue(android.content.Context p0, java.lang.String p1, java.lang.Object p2) { return null; }
    public static void putValue(android.content.Context p0, java.lang.String p1, java.lang.Object p2) { }
}
