/*
 * Static helpers for Base64 text, a string digest and URL encoding, all run through Android and
 * JDK library calls. Every helper except encodeBase64 logs its failure through EfsLog and returns
 * an empty string instead of throwing.
 */
package com.efs.sdk.base.codec;

import android.util.Base64;

import com.efs.sdk.base.file.EfsLog;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import strings.codec.StringDecoder;

public final class EncodeUtil {

    /**
     * One flag value serves both directions, so text from encodeBase64 decodes again with
     * decodeBase64.
     */
    private static final int BASE64_FLAGS = 11;

    public static String encodeBase64(byte[] data) {
        return new String(Base64.encode(data, BASE64_FLAGS));
    }

    /**
     * Any Throwable, such as malformed Base64 input, is logged and gives ""; decoded bytes become
     * text in the platform default charset.
     */
    public static String decodeBase64(byte[] data) {
        try {
            return new String(Base64.decode(data, BASE64_FLAGS));
        } catch (Throwable e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("FxYQHBcWUxYBARwB"), e);
            return "";
        }
    }

    /**
     * Null or empty input returns "" without hashing, and so does a missing digest algorithm after
     * it is logged.
     */
    public static String md5(String string) {
        String md5 = "";
        if (string != null && string.length() > 0) {
            try {
                byte[] bytes = MessageDigest.getInstance(StringDecoder.decode("PjdG")).digest(string.getBytes());
                // Signum 1 makes the digest a non-negative number, so a first byte of 0xFF is not
                // formatted as a negative value.
                BigInteger bigInteger = new BigInteger(1, bytes);
                md5 = String.format(Locale.CHINA, StringDecoder.decode("VkNAQQs"), bigInteger);
            } catch (NoSuchAlgorithmException e) {
                EfsLog.logError(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("HhdGUxYBARwB"), e);
            }
        }
        return md5;
    }

    public static String urlEncode(String src) {
        try {
            // A null src is not guarded here; only an unsupported charset is caught and turned
            // into "".
            return URLEncoder.encode(src, StringDecoder.decode("Jic1Xks"));
        } catch (UnsupportedEncodingException e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("BgEfNh0QHBcWUxYBARwB"), e);
            return "";
        }
    }
}
