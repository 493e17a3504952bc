// Stand-in for the AnyThink SDK's HashUtils: MD5 hex digests of text (via the tree's FileMd5Util hex encoder).
package com.anythink.expressad.foundation.device;

public class HashUtils {
    public static java.lang.String hash(java.lang.String p0) {
        if (p0 == null) return "";
        try {
            return FileMd5Util.toHexString(java.security.MessageDigest.getInstance("MD5").digest(p0.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) { return ""; }
    }
    public static java.lang.String md5(java.lang.Object p0) { return p0 == null ? "" : hash(p0.toString()); }
}
