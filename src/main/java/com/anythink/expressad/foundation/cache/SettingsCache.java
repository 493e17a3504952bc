/*
 * Reads and writes one private SharedPreferences file through a lazily created singleton, using
 * the application context that AppContextHolder holds. Every accessor first fetches that context.
 * When the context is null, the accessor returns a fallback (0, 0L, null) or does nothing, even if
 * prefs was already opened. Otherwise it opens the file into prefs on first use and reuses it
 * afterwards. Writes go through apply(), so they change the in-memory values at once and reach
 * disk later. Most methods catch any exception, print it and return the same fallback, but
 * getAllKeys and remove have no try block, so their exceptions reach the caller.
 */
package com.anythink.expressad.foundation.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.sdk.AppContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import strings.codec.StringDecoder;

/**
 * Cache for Settings Data
 */
public class SettingsCache {

    /**
     * Log tag passed to Logger.debug by getLong and putLong.
     */
    public static final String TAG = "a";

    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    public static volatile SettingsCache instance;

    /**
     * Null until the first call that finds a context; every method then reuses it.
     */
    public SharedPreferences prefs;

    public static SettingsCache getInstance() {
        if (instance == null) {
            synchronized (SettingsCache.class) {
                if (instance == null) {
                    instance = new SettingsCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns defaultval both when no context is set and when the read throws, for example when
     * the key holds a value of another type.
     */
    private int getInt(String key, int defaultval) {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            if (context == null) {
                return defaultval;
            }
            if (prefs == null) {
                prefs = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsFgsDARYAABIX"), Context.MODE_PRIVATE);
            }
            return prefs.getInt(key, defaultval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultval;
    }

    /**
     * Same as getInt with a fixed fallback of 0, so a stored 0 and a missing key look alike to the
     * caller.
     */
    private int getIntOrZero(String key) {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            if (context == null) {
                return 0;
            }
            if (prefs == null && context != null) {
                prefs = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsFgsDARYAABIX"), Context.MODE_PRIVATE);
            }
            return prefs.getInt(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns a boxed Long that is never null: 0L for no context, a missing key or any exception.
     */
    private Long getLong(String key) {
        try {
            Context context = AppContextHolder.getInstance().getContext();

            if (context == null) {
                Logger.debug(TAG, StringDecoder.decode("EBwdBxYLB1MaAFMdBh8fUxodUxQWBw"));
                return 0L;
            }

            if (prefs == null && context != null) {
                prefs = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsFgsDARYAABIX"), Context.MODE_PRIVATE);
            }
            return prefs.getLong(key, 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Collects the key of every stored entry; returns null when no context is set, but an empty
     * list when the file holds nothing.
     */
    private List<String> getAllKeys() {
        List<String> keys = new ArrayList<String>();
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) {
            return null;
        }
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsFgsDARYAABIX"), Context.MODE_PRIVATE);
        }
        Map<String, ?> kvs = prefs.getAll();
        for (Map.Entry<String, ?> kv : kvs.entrySet()) {
            keys.add(kv.getKey());
        }
        return keys;
    }

    /**
     * Queues the write with apply(), so a getString right after sees the new value before it is
     * saved to disk.
     */
    public final void putString(String key, String val) {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            if (context == null) {
                return;
            }
            if (prefs == null && context != null) {
                prefs = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsFgsDARYAABIX"), Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, val);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing a key that is absent changes nothing; exceptions thrown here are not caught.
     */
    public final void remove(String key) {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) {
            return;
        }
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsFgsDARYAABIX"), Context.MODE_PRIVATE);
        }
        prefs.edit().remove(key).apply();
    }

    private void putInt(String key, int val) {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            if (context == null) {
                return;
            }
            if (prefs == null && context != null) {
                prefs = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsFgsDARYAABIX"), Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, val);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a debug message and drops the value when no context is set.
     */
    private void putLong(String key, long val) {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            if (context == null) {
                Logger.debug(TAG, StringDecoder.decode("EBwdBxYLB1MaAFMdBh8fUxodUwMGBw"));
                return;
            }
            if (prefs == null && context != null) {
                prefs = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsFgsDARYAABIX"), Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, val);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells two cases apart: a missing key gives an empty string, while no context or an exception
     * (such as the key holding an int) gives null.
     */
    public final String getString(String key) {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            if (context == null) {
                return null;
            }
            if (prefs == null && context != null) {
                prefs = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsFgsDARYAABIX"), Context.MODE_PRIVATE);
            }
            return prefs.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
