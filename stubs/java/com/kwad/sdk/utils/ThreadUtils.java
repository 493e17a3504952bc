// Stand-in for the Kuaishou SDK's ThreadUtils: runs work on the main looper.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static Handler handler;

    private static synchronized Handler main() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main().post(r);
        }
    }

    public static void runOnUiThreadDelay(Runnable r, long delayMs) {
        main().postDelayed(r, delayMs);
    }

    public static void runOnUiThreadDelay(Runnable r, Object token, long delayMs) {
        main().postDelayed(r, token, delayMs);
    }

    public static void postOnUiThread(Runnable r) {
        main().post(r);
    }
}
