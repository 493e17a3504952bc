/*
 * Keeps a process-wide static map of string flags: mark sets a key true, isMarked reads it with
 * absent keys as false, and unmark and clear remove entries.
 */
package com.anythink.expressad.advanced.status;

import java.util.HashMap;
import java.util.Map;

public final class FlagCache {
    public static Map<String, Boolean> flags = new HashMap();

    public static void mark(String key) {
        flags.put(key, Boolean.TRUE);
    }

    public static boolean isMarked(String key) {
        return flags.containsKey(key) ? flags.get(key).booleanValue() : false;
    }

    public static void unmark(String key) {
        flags.remove(key);
    }

    public static void clear() {
        flags.clear();
    }
}
