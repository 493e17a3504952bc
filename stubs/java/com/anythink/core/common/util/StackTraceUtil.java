// Stand-in for the AnyThink SDK's StackTraceUtil (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util;

public class StackTraceUtil {
    public static boolean toTraceString(java.lang.StackTraceElement[] p0) { return false; }
}
