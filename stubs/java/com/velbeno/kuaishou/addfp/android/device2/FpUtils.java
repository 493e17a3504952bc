// Stand-in for the device-fingerprint SDK's FpUtils: empty-value placeholder, file probe and stack-trace text.
package com.velbeno.kuaishou.addfp.android.device2;

import android.text.TextUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import strings.codec.StringDecoder;

public class FpUtils {
    public static String defaultIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? StringDecoder.decode("OCQ2LD0") : value;
    }

    /** "1" when the path exists, "0" when not. */
    public static String detectSource(String path) {
        return new File(path).exists() ? "1" : "0";
    }

    public static String stackTraceToString(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }
}
