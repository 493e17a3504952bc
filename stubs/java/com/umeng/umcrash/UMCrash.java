// Stand-in for the Umeng APM SDK's UMCrash: a custom crash log goes to the Android log.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(String content, String type) {
        Log.w("UMCrash", type + ": " + content);
    }
}
