// Stand-in for the Kuaishou SDK's Logger: logs through android.util.Log.
package com.kwad.sdk.core.log;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) { Log.d(tag, msg); }
}
