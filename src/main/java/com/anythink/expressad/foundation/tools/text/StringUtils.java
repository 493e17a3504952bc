/*
 * Static text helpers for blank checks, capitalization, URL encoding, pattern extraction, width
 * conversion and size formatting. Most methods return null or empty input unchanged; extractGroup
 * returns an empty string instead. The two URL encoders differ only on failure: one throws a
 * RuntimeException, the other returns a default supplied by the caller.
 */
package com.anythink.expressad.foundation.tools.text;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.codec.StringDecoder;

public final class StringUtils {

    public static boolean isBlank(String str) {
        // trim strips characters up to U+0020, so a string of spaces and tabs counts as blank.
        if (str == null || str.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String capitalize(String str) {
        if (isEmpty(str)) {
            return str;
        }
        // Only a first character that is a letter but not uppercase changes: "abc" becomes "Abc",
        // while "Abc" and "1abc" are returned as the same object.
        char baseChar = str.charAt(0);
        boolean updated = false;
        if (Character.isLetter(baseChar) && !Character.isUpperCase(baseChar)) {
            baseChar = Character.toUpperCase(baseChar);
            updated = true;
        }
        if (!updated) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str.length());
        builder.append(baseChar);
        builder.append(str.substring(1));
        return builder.toString();
    }

    public static String urlEncode(String str) {
        // Text whose byte length in the default charset equals its character count is returned
        // unencoded. For example, "a b&c" stays as it is even though it holds reserved characters,
        // so only multi-byte text gets encoded.
        if (isEmpty(str) || str.getBytes().length == str.length()) {
            return str;
        }
        try {
            return URLEncoder.encode(str, StringDecoder.decode("Jic1Xks"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(StringDecoder.decode("Jh0ABgMDHAEHFhc2HRAcFxodFDYLEBYDBxocHVMcEBAGAQEWF11T"), e);
        }
    }

    public static String extractGroup(String str) {
        if (isEmpty(str)) {
            return "";
        }
        // The pattern is compiled on every call. On a full, case-insensitive match group 1 is
        // returned; otherwise the original string is returned.
        Pattern p = Pattern.compile(StringDecoder.decode("XVlPKC8ALlkSKC8ALlldWU1bXVhMWk8oLwAuWVwSKC8ALllNXVk"), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return m.group(1);
        }
        return str;
    }

    public static String normalizeText(String str) {
        if (isEmpty(str)) {
            return str;
        }
        // Four regex replacements run in sequence, each on the result of the one before.
        return str.replaceAll(StringDecoder.decode("VR8HSA"), StringDecoder.decode("Tw")).replaceAll(StringDecoder.decode("VRQHSA"), StringDecoder.decode("TQ")).replaceAll(StringDecoder.decode("VRIeA0g"), StringDecoder.decode("VQ")).replaceAll(StringDecoder.decode("VQIGHAdI"), StringDecoder.decode("UQ"));
    }

    public static String toHalfWidth(String input) {
        if (isEmpty(input)) {
            return input;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Character 12288 becomes an ASCII space.
            if (c[i] == 12288) {
                c[i] = ' ';
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    public static String toFullWidth(String input) {
        if (isEmpty(input)) {
            return input;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // This is the inverse of toHalfWidth: an ASCII space becomes character 12288.
            if (c[i] == ' ') {
                c[i] = (char) 12288;
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    public static String urlEncodeOrDefault(String str, String defaultValue) {
        // Uses the same single-byte test as urlEncode, but an unsupported charset yields
        // defaultValue instead of throwing.
        if (!isEmpty(str) && str.getBytes().length != str.length()) {
            try {
                return URLEncoder.encode(str, StringDecoder.decode("Jic1Xks"));
            } catch (UnsupportedEncodingException e) {
                return defaultValue;
            }
        }
        return str;
    }

    public static String formatMegabytes(long bytes) {
        // Zero and negative sizes return a fixed string without formatting.
        if (bytes <= 0) {
            return StringDecoder.decode("Qz4");
        }
        // Example: 1572864 bytes / 1024 / 1024 gives 1.5 before the format and suffix are applied.
        float floatSize = (bytes / 1024.0f) / 1024.0f;
        return String.format(StringDecoder.decode("Vl1CFQ"), floatSize) + StringDecoder.decode("Pg");
    }

    public static String nullToEmpty(String input) {
        return input == null ? "" : input;
    }
}
