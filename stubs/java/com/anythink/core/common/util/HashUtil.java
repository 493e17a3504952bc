// Stand-in for the AnyThink SDK's HashUtil: MD5 of a text as lower-case hex.
package com.anythink.core.common.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HashUtil {
    public static java.lang.Object encode(java.lang.String p0) { return hash(p0); }

    public static String hash(String text) {
        if (text == null) return "";
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return "";
        }
    }
}
