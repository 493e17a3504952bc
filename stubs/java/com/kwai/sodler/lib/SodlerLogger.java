// Stand-in for the plugin loader's SodlerLogger: writes to android.util.Log.
package com.kwai.sodler.lib;

import android.util.Log;

public final class SodlerLogger {
    public static void e(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
