// Stand-in for the AnyThink SDK's ContextUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class ContextUtils {
    public static boolean suffix;
    public static void init(android.content.Context p0) { }
}
