// Stand-in for the Kuaishou SDK's PushRecordUtils: the time of the last push shown (0 while none was recorded).
package com.kwad.sdk.utils;

public final class PushRecordUtils {
    private static long lastPushTime;

    public static void recordPush(long time) {
        lastPushTime = time;
    }

    public static long getLastPushTime() {
        return lastPushTime;
    }
}
