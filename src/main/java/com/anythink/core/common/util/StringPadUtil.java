/*
 * Appends one decoded padding unit to s for each character of length difference between s and s1;
 * equal lengths return s unchanged.
 */
package com.anythink.core.common.util;

import strings.codec.StringDecoder;

/**
 * 按两个字符串的长度差，在 s 后追加填充字符。
 */
public final class StringPadUtil {

    /**
     * For example, "ab" and "abcde" give "ab" plus three units.
     */
    public static String padToLength(String s, String s1) {
        int len = s.length();
        int len1 = s1.length();
        if (len == len1) return s;
        int l2 = Math.abs(len1 - len);
        StringBuilder sb = new StringBuilder(s);
        for (int i = 0; i < l2; i++) {
            sb.append(StringDecoder.decode("Uw"));
        }
        return sb.toString();
    }
}
