// Stand-in for the device-fingerprint SDK's IdProvider: hands out the device ids set into it, else the unavailable marker.
package com.velbeno.kuaishou.addfp.android.device2;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

public class IdProvider {
    public static final Map<String, String> ids = new HashMap<>();

    static String get(String name, boolean second) {
        String v = ids.get(name + (second ? "2" : ""));
        return v == null ? StringDecoder.decode("OCQ2LD0jPQ") : v;
    }

    public static String getPrimaryId(boolean second) { return get("primary", second); }

    public static String getSecondaryId(boolean second) { return get("secondary", second); }

    public static String getTertiaryId(boolean second) { return get("tertiary", second); }

    public static String getIccIdValue(boolean second) { return get("iccid", second); }

    public static String getOaidValue(boolean second) { return get("oaid", second); }
}
