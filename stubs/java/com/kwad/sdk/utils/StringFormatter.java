// Stand-in for the Kuaishou SDK's StringFormatter: String.format in a fixed locale.
package com.kwad.sdk.utils;

import java.util.Locale;

public final class StringFormatter {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
