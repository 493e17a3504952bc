// Stand-in for the plugin loader's SodlerLogger: writes to android.util.Log.
package com.kwai.sodler.lib;

import android.util.Log;

public final class SodlerLogger {
    public static void e(String msg, Throwable t) {
        Log.e("Sodler", String.valueOf(msg), t);
    }

    public static void e(String msg) {
        Log.e("Sodler", String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w("Sodler", String.valueOf(msg));
    }
}
