package com.efs.sdk.base.config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;
import com.efs.sdk.base.a.a.a_2;

/**
 * Thread-safe key/value store for report attributes.
 */
public final class AttributeStore {

    /**
     * ConcurrentHashMap rejects null keys and values, so a put with either throws
     * NullPointerException.
     */
    public Map<String, Object> attributes = new ConcurrentHashMap<>();

    /** Stores a value under the given key. */
    public final void put(String key, Object val) {
        this.attributes.put(key, val);
    }

    /**
     * Return the value for key. If the key is present in the internal map, its value is returned even when the value
     * is null. When the key is absent, def is returned.
     */
    public final Object getOrDefault(String key, Object def) {
        Object val = attributes.get(key);
        return (val == null && !attributes.containsKey(key)) ? def : val;
    }

    /** Provides a snapshot copy of the internal attributes map, extended with the current server time in seconds. */
    public final Map<String, Object> getSnapshot() {
        // Works on a copy so the added time fields never enter the stored attributes.
        Map<String, Object> map = new HashMap<>(attributes);
        a_2.a();
        // Milliseconds are truncated to whole seconds, e.g. 1700000123456 becomes 1700000123. The
        // two reads can differ by a second at a boundary.
        Long timeStamp = a_2.b() / 1000;
        map.put(StringDecoder.decode("EAcaHhY"), timeStamp);
        a_2.a();
        Long serverTimeStamp = a_2.b() / 1000;
        map.put(StringDecoder.decode("BCwHHg"), serverTimeStamp);
        return map;
    }
}
