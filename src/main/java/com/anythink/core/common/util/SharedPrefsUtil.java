/*
 * Static wrappers around SharedPreferences. Each call opens the named preferences file in mode 0
 * (Context.MODE_PRIVATE), reads or writes one entry, and hides any failure. Writes use apply(), so
 * the in-memory change is immediate while the disk write is asynchronous and reports no result. A
 * null Context makes each writer a no-op. The single-value readers return the supplied default
 * when a lookup throws.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences 工具类。
 */
public final class SharedPrefsUtil {

    /**
     * key names the preferences file and name the entry.
     */
    public static void putInt(Context context, String key, String name, int value) {
        if (context == null) return;
        try {
            SharedPreferences sp = context.getSharedPreferences(key, 0);
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt(name, value);
            edit.apply();
        } catch (Exception | Error ignored) {
        }
    }

    public static void putLong(Context context, String key, String name, long value) {
        if (context == null) return;
        try {
            SharedPreferences sp = context.getSharedPreferences(key, 0);
            SharedPreferences.Editor edit = sp.edit();
            edit.putLong(name, value);
            edit.apply();
        } catch (Exception | Error ignored) {
        }
    }

    /**
     * String.valueOf turns a null value into the text "null" rather than removing the entry.
     */
    public static void putString(Context context, String key, String valueKey, String value) {
        if (context == null) return;
        try {
            SharedPreferences sp = context.getSharedPreferences(key, 0);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(valueKey, String.valueOf(value));
            edit.apply();
        } catch (Exception | Error ignored) {
        }
    }

    /**
     * This writer catches only Exception; an Error propagates.
     */
    public static void putBoolean(Context context, String key, String name, boolean value) {
        if (context == null) return;
        try {
            SharedPreferences sp = context.getSharedPreferences(key, 0);
            SharedPreferences.Editor edit = sp.edit();
            edit.putBoolean(name, value);
            edit.apply();
        } catch (Exception ignored) {
        }
    }

    public static int getInt(Context context, String key, String name, int value) {
        if (context == null) return value;
        try {
            SharedPreferences sp = context.getSharedPreferences(key, 0);
            // A stored value of another type makes getInt throw ClassCastException, which is
            // caught so the default is returned.
            return sp.getInt(name, value);
        } catch (Exception | Error ignored) {
            return value;
        }
    }

    public static String getString(Context context, String key, String name, String value) {
        if (context == null) return null;
        try {
            SharedPreferences sp = context.getSharedPreferences(key, 0);
            return sp.getString(name, value);
        } catch (Exception | Error ignored) {
            return value;
        }
    }

    public static Long getLong(Context context, String preference, String key, Long defValue) {
        if (context == null) return 0L;
        try {
            SharedPreferences sp = context.getSharedPreferences(preference, 0);
            // defValue is unboxed here, so a null defValue throws NullPointerException; that is
            // caught and null is returned.
            return sp.getLong(key, defValue);
        } catch (Error | Exception ignored) {
            return defValue;
        }
    }

    /**
     * A null context returns defValue; only Exception is caught here.
     */
    public static boolean getBoolean2(Context context, String preference, String key, boolean defValue) {
        try {
            if (context != null) {
                SharedPreferences sp = context.getSharedPreferences(preference, 0);
                return sp.getBoolean(key, defValue);
            }
            return defValue;
        } catch (Exception ignored) {
            return defValue;
        }
    }

    public static void removeKey(Context context, String key, String name) {
        if (context == null) return;
        try {
            SharedPreferences sp = context.getSharedPreferences(key, 0);
            // Removing an absent entry has no effect.
            sp.edit().remove(name).apply();
        } catch (Exception | Error ignored) {
        }
    }

    public static void clearAll(Context context, String key) {
        if (context == null) return;
        try {
            SharedPreferences sp = context.getSharedPreferences(key, 0);
            // Removes every entry in the named file.
            sp.edit().clear().apply();
        } catch (Exception | Error ignored) {
        }
    }

    public static Map<String, ?> getAll(Context context, String key) {
        if (context == null) return null;
        try {
            SharedPreferences sp = context.getSharedPreferences(key, 0);
            // The framework's returned map must not be modified by callers.
            return sp.getAll();
        } catch (Exception | Error ignored) {
            return null;
        }
    }

}
