// Stand-in for the AnyThink SDK's HashUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class HashUtils {
    public static java.lang.String hash(java.lang.String p0) { return null; }
    public static java.lang.String md5(java.lang.Object p0) { return null; }
}
