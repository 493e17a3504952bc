package com.anythink.expressad.advanced.status;

import java.util.HashMap;
import java.util.Map;

public final class FlagCache {
    public static Map<String, Boolean> flags = new HashMap();

    public static void mark(String str) {
        flags.put(str, Boolean.TRUE);
    }

    public static boolean isMarked(String str) {
        // A key that was never marked, or was unmarked, reads as false rather than throwing on a
        // null unbox.
        return flags.containsKey(str) ? flags.get(str).booleanValue() : false;
    }

    public static void unmark(String str) {
        flags.remove(str);
    }

    public static void clear() {
        flags.clear();
    }
}
