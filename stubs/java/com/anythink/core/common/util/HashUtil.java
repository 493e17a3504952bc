// Stand-in for the AnyThink SDK's HashUtil (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util;

public class HashUtil {
    public static java.lang.Object encode(java.lang.String p0) { return null; }
    public static java.lang.String hash(java.lang.String p0) { return null; }
}
