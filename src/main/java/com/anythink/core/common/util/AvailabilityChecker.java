/*
 * Runs three environment checks and caches each result: whether a fixed package exposes a service
 * for a fixed intent action, whether a fixed package's client info is OK with a matching value,
 * and whether a fixed class can be loaded. A lazily created singleton keeps results in a
 * SparseBooleanArray keyed by the CHECK_ constants. After its first run, each check returns the
 * stored value, even a false caused by an exception. The check methods are synchronized on the
 * instance, so concurrent first calls run a check only once.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.SparseBooleanArray;

import java.util.List;

import strings.codec.StringDecoder;

/**
 * 可用性检测器，检测结果按检测项缓存。
 */
public class AvailabilityChecker {

    public static final int CHECK_VERSION = 1;
    public static final int CHECK_SERVICE = 2;
    public static final int CHECK_CLASS = 3;

    /**
     * volatile lets double-checked locking publish a fully constructed instance.
     */
    public static volatile AvailabilityChecker instance;

    /**
     * A key's presence, not its value, marks a finished check.
     */
    public final SparseBooleanArray cache = new SparseBooleanArray(3);

    public static AvailabilityChecker getInstance() {
        if (instance == null) {
            synchronized (AvailabilityChecker.class) {
                if (instance == null) {
                    instance = new AvailabilityChecker();
                }
            }
        }
        return instance;
    }

    public final synchronized boolean isServiceAvailable(Context context) {
        if (cache.indexOfKey(CHECK_SERVICE) >= 0) return cache.get(CHECK_SERVICE);
        boolean result = false;
        try {
            Intent intent = new Intent(StringDecoder.decode("EBweXRQcHBQfFl0SHRcBHBoXXRQeAF0SFwBdGhcWHQcaFRoWAV0AFgEFGhAWXSAnMiEn"));
            intent.setPackage(StringDecoder.decode("EBweXRQcHBQfFl0SHRcBHBoXXRQeAA"));
            // Flags 0; any matching service counts as available.
            List<ResolveInfo> list = context.getPackageManager().queryIntentServices(intent, 0);
            result = list != null && list.size() > 0;
        } catch (Exception ignored) {
        }
        cache.put(CHECK_SERVICE, result);
        return result;
    }

    public final synchronized boolean checkVersion(Context context) {
        if (cache.indexOfKey(CHECK_VERSION) >= 0) return cache.get(CHECK_VERSION);
        // Below API 16, false is cached without running the check.
        if (Build.VERSION.SDK_INT < 16) {
            cache.put(CHECK_VERSION, false);
            return false;
        }
        boolean result = false;
        try {
            ClientInfo clientInfo = new ClientInfo(context);
            ClientInfo.State stateEnum = clientInfo.getState(StringDecoder.decode("EBweXRsGEgQWGl0bBBoX"));
            String value = clientInfo.getValue(StringDecoder.decode("EBweXRsGEgQWGl0bBBoX"));
            // The value must equal a fixed string, ignoring case, and the state must be OK.
            if (stateEnum == ClientInfo.State.OK
                    && StringDecoder.decode("MUpBS0FGMEExN0Y3RTdFN0I2RDVASjY2MDdCREtHQDFEN0pDQkU1RUJCQkBFMURGR0dCMTBFNUc3QDVDQzVDRg")
                    .equalsIgnoreCase(value)) {
                result = true;
            }
        } catch (Exception ignored) {
        }
        cache.put(CHECK_VERSION, result);
        return result;
    }

    public final synchronized boolean isClassPresent() {
        if (cache.indexOfKey(CHECK_CLASS) >= 0) return cache.get(CHECK_CLASS);
        boolean result = false;
        try {
            // Loading succeeds only if the class is on the classpath; a thrown exception leaves
            // result false, and that is cached.
            Class.forName(StringDecoder.decode("EBweXQcWHRAWHQddHh5dHAMWHQAXGF0cAxYdEgMaXSQrMiM6NRIQBxwBCg"));
            result = true;
        } catch (Exception ignored) {
        }
        cache.put(CHECK_CLASS, result);
        return result;
    }
}
