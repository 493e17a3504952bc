// Stand-in for the Kuaishou SDK's StorageUtils: keeps the show records as strings in SharedPreferences.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class StorageUtils {
    private static Context appContext;

    private static SharedPreferences prefs(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return appContext == null ? null : appContext.getSharedPreferences("ksadsdk_show_records", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        SharedPreferences p = prefs(null);
        return p == null ? "" : p.getString(key, "");
    }

    private static void save(Context context, String key, String value) {
        SharedPreferences p = prefs(context);
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }

    public static String getShowCountRecord() {
        return get("show_count_record");
    }

    public static void saveShowCountRecord(Context context, String value) {
        save(context, "show_count_record", value);
    }

    public static String getDailyShowCache() {
        return get("daily_show_cache");
    }

    public static void saveDailyShowCache(Context context, String value) {
        save(context, "daily_show_cache", value);
    }

    public static String getShowAndCloseRecord() {
        return get("show_and_close_record");
    }

    public static void saveShowAndCloseRecord(Context context, String value) {
        save(context, "show_and_close_record", value);
    }
}
