// Stand-in for the AnyThink SDK's EncryptUtil (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util;

public class EncryptUtil {
    public static java.lang.String decode(java.lang.String p0) { return null; }
    public static java.lang.String decrypt(java.lang.String p0) { return null; }
    public static java.lang.String encode(java.lang.String p0) { return null; }
    public static java.lang.String encrypt(java.lang.String p0) { return null; }
}
