/*
 * Holds cache settings: per-key count limits, a map of NamedValue entries, and several interval,
 * lifetime and retry numbers. createDefault and parse build instances, and toJson writes them back
 * under the same encoded keys that parse reads, so the two round-trip. The reset methods restore
 * single fields to the defaults that createDefault and parse also use. NamedValue.findOrDefault
 * reads the named values of the instance that UnitManager holds.
 */
package com.anythink.expressad.videocommon.setting;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import strings.codec.StringDecoder;

import com.anythink.expressad.videocommon.c.NamedValue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CacheConfig {

    public static final int DEFAULT_MAX_SIZE = 1000;
    public static final int DEFAULT_MAX_ENTRIES = 1000;
    public Map<String, Integer> countLimits;
    public Map<String, NamedValue> namedValues;
    public long refreshInterval;
    public long retryInterval;
    public long cacheTtl;
    public long warmupTtl;
    public long maxRetries;
    /**
     * Unlike the other numbers, parse gives this field no explicit fallback, so an absent field
     * reads as 0.
     */
    public long lastUpdate;

    /**
     * Fills three count limits of 1000 and one named value matching NamedValue.defaultValue. The
     * numeric defaults match the fallbacks parse uses for absent fields, and lastUpdate stays 0.
     */
    public static CacheConfig createDefault() {
        CacheConfig config = new CacheConfig();

        Map<String, Integer> countLimits = new HashMap<>(5);
        countLimits.put(StringDecoder.decode("Qg"), 1000);
        countLimits.put(StringDecoder.decode("Sg"), 1000);
        countLimits.put(StringDecoder.decode("Sw"), 1000);

        Map<String, NamedValue> namedValues = new HashMap<>(3);
        namedValues.put(StringDecoder.decode("Qg"), new NamedValue(StringDecoder.decode("JRoBBwYSH1M6BxYe"), 1));

        config.countLimits = countLimits;
        config.namedValues = namedValues;
        config.refreshInterval = 43200;
        config.retryInterval = 5400;
        config.cacheTtl = 3600;
        config.warmupTtl = 3600;
        config.maxRetries = 5;

        return config;
    }

    public final void resetRefreshInterval() {
        refreshInterval = 43200;
    }

    public final void resetRetryInterval() {
        retryInterval = 5400;
    }

    /**
     * Scales the stored number by 1000, so the default 3600 gives 3,600,000. The private refresh
     * and retry getters scale the same way, with 43200 giving 43,200,000.
     */
    public final long getCacheTtlMillis() {
        return cacheTtl * 1000;
    }

    public final void resetCacheTtl() {
        cacheTtl = 3600;
    }

    public final long getWarmupTtl() {
        return warmupTtl;
    }

    public final void resetWarmupTtl() {
        warmupTtl = 3600;
    }

    public final long getMaxRetries() {
        return maxRetries;
    }

    public final void resetMaxRetries() {
        maxRetries = 5;
    }

    private long getRefreshIntervalMillis() {
        return refreshInterval * 1000;
    }

    private long getRetryIntervalMillis() {
        return retryInterval * 1000;
    }

    private long getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Lazily replaces a null map with the three default limits and keeps it in the field. Parse
     * output without limits therefore still answers with defaults here, while an empty map set
     * through setCountLimits is returned as is.
     */
    public final Map<String, Integer> getCountLimits() {
        if (countLimits == null) {
            countLimits = new HashMap<>();
            countLimits.put(StringDecoder.decode("Qg"), 1000);
            countLimits.put(StringDecoder.decode("Sg"), 1000);
            countLimits.put(StringDecoder.decode("Sw"), 1000);
        }
        return countLimits;
    }

    /**
     * Unlike getCountLimits, this applies no default, so it returns null when parse found no named
     * values array.
     */
    public final Map<String, NamedValue> getNamedValues() {
        return namedValues;
    }

    /**
     * Each map section has its own try, so a failure there drops only that section and the scalar
     * fields are still written. Empty or null maps are left out entirely.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (countLimits != null && countLimits.size() > 0) {
                try {
                    JSONObject countLimitsJson = new JSONObject();
                    for (Map.Entry<String, Integer> entry : countLimits.entrySet()) {
                        countLimitsJson.put(entry.getKey(), entry.getValue().intValue());
                    }
                    json.put(StringDecoder.decode("EBIDHxoABw"), countLimitsJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (namedValues != null && namedValues.size() > 0) {
                try {
                    JSONArray namedValuesJson = new JSONArray();
                    for (Map.Entry<String, NamedValue> entry : namedValues.entrySet()) {
                        JSONObject item = new JSONObject();
                        String key = entry.getKey();
                        NamedValue value = entry.getValue();
                        // A null entry still adds an empty object, so the array keeps one item per
                        // map entry.
                        if (!(value == null)) {
                            item.put(StringDecoder.decode("HRIeFg"), value.getName());
                            item.put(StringDecoder.decode("Eh4cBh0H"), value.getWeight());
                            item.put(StringDecoder.decode("Ghc"), key);
                        }
                        namedValuesJson.put(item);
                    }
                    json.put(StringDecoder.decode("ARYEEgEX"), namedValuesJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            json.put(StringDecoder.decode("FBYHAxU"), refreshInterval);
            json.put(StringDecoder.decode("AQYQBw"), retryInterval);
            json.put(StringDecoder.decode("Ax8QBw"), cacheTtl);
            json.put(StringDecoder.decode("Fx8QBw"), warmupTtl);
            json.put(StringDecoder.decode("BRAQBw"), maxRetries);
            json.put(StringDecoder.decode("EAYBARYdBywHGh4W"), lastUpdate);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    private void setLastUpdate(long lastUpdate2) {
        lastUpdate = lastUpdate2;
    }

    public final void setNamedValues(Map<String, NamedValue> namedValues2) {
        namedValues = namedValues2;
    }

    public final void setCountLimits(Map<String, Integer> countLimits2) {
        countLimits = countLimits2;
    }

    /**
     * Empty input, or JSON that cannot be read, gives null.
     */
    public static CacheConfig parse(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        CacheConfig config = null;
        try {
            config = new CacheConfig();
            JSONObject json = new JSONObject(jsonStr);
            JSONObject countLimitsJson = json.optJSONObject(StringDecoder.decode("EBIDHxoABw"));
            if (countLimitsJson != null && countLimitsJson.length() > 0) {
                Map<String, Integer> countLimits = new HashMap<>();
                Iterator<String> keys = countLimitsJson.keys();
                String key = null;
                // Non-integer values fall back to 1000 through optInt, empty keys are dropped, and
                // negative limits are stored unchanged. An empty limits object leaves countLimits
                // null, so getCountLimits supplies the defaults.
                while (keys != null && keys.hasNext()) {
                    key = keys.next();
                    int countLimit = countLimitsJson.optInt(key, 1000);
                    if (!TextUtils.isEmpty(key)) {
                        // a zero limit falls back to the default of 1000
                        if (!TextUtils.isEmpty(key) && countLimit == 0) {
                            countLimits.put(key, 1000);
                        } else {
                            countLimits.put(key, countLimit);
                        }
                    }
                }
                config.countLimits = countLimits;
            }
            // parseMap returns null for a missing or empty array, so namedValues can be null here
            // even though createDefault always fills it.
            config.namedValues = NamedValue.parseMap(json.optJSONArray(StringDecoder.decode("ARYEEgEX")));
            // Each absent number takes the same fallback that createDefault uses, for example
            // 43200 for the refresh interval and 5 for the retries.
            config.refreshInterval = json.optLong(StringDecoder.decode("FBYHAxU"), 43200);
            config.retryInterval = json.optLong(StringDecoder.decode("AQYQBw"), 5400);
            config.cacheTtl = json.optLong(StringDecoder.decode("Ax8QBw"), 3600);
            config.warmupTtl = json.optLong(StringDecoder.decode("Fx8QBw"), 3600);
            config.maxRetries = json.optLong(StringDecoder.decode("BRAQBw"), 5);
            config.lastUpdate = json.optLong(StringDecoder.decode("EAYBARYdBywHGh4W"));
        } catch (Exception e) {
            e.printStackTrace();
            config = null;
        }
        return config;
    }

}
