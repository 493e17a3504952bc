// Stand-in for the crash SDK's logger: writes through android.util.Log.
package com.uc.crashsdk.util;

import android.util.Log;

public class Logger {
    static final String TAG = "crashsdk";

    public static void log(String msg) { Log.d(TAG, msg); }

    public static void log(String tag, String msg) { Log.d(tag, msg); }

    public static void log(String tag, String msg, Throwable t) { Log.d(tag, msg, t); }

    public static void info(String tag, String msg) { Log.i(tag, msg); }

    public static void debug(String msg) { Log.d(TAG, msg); }

    public static void warn(String msg) { Log.w(TAG, msg); }

    public static void warn(String tag, String msg) { Log.w(tag, msg); }

    public static void warn(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }

    public static void error(String tag, String msg) { Log.e(tag, msg); }

    public static void error(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
