// Stand-in for the Kuaishou SDK's StringUtils: null/empty and URL checks.
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class StringUtils {
    public static boolean isNullString(String s) {
        return TextUtils.isEmpty(s) || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isInvalidUrl(String url) {
        return isNullString(url) || !(url.startsWith("http://") || url.startsWith("https://"));
    }
}
