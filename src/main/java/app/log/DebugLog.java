/*
 * Writes messages to the Android log under one decoded tag, but only while the static enabled flag
 * is true; setEnabled changes that flag for every caller at once.
 */
package app.log;

import android.util.Log;

import strings.codec.StringDecoder;

public class DebugLog {
    /**
     * HttpRequests also reads this flag and drops the system proxy while it is false.
     */
    public static boolean enabled = true;

    public static void logInfo(String mesage) {
        if (!enabled) {
            return;
        }
        Log.i(StringDecoder.decode("HRYH"), mesage);
    }


    public static void log(String message, int priority) {
        if (!enabled) {
            return;
        }
        String TAG = StringDecoder.decode("HRYH");
        // priority: 0 verbose, 1 debug, 2 info, 3 warn, 4 error
        switch (priority) {
            case 0:
                Log.v(TAG, message);
                break;
            case 1:
                Log.d(TAG, message);
                break;
            case 2:
                Log.i(TAG, message);
                break;
            case 3:
                Log.w(TAG, message);
                break;
            case 4:
                Log.e(TAG, message);
                break;
        }
    }


    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }
}
