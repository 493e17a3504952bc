/*
 * Pairs a name with an integer weight and builds these from JSON, either singly or as a map keyed
 * by a separate field of each element. findOrDefault looks a key up in the named values of the
 * CacheConfig held by UnitManager. It falls back to defaultValue, with weight 1, when the key is
 * empty or unmatched.
 */
package com.anythink.expressad.videocommon.c;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

import com.anythink.expressad.videocommon.setting.CacheConfig;
import com.anythink.expressad.videocommon.setting.UnitManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class NamedValue {

    public String name;
    public int weight;


    public NamedValue(String name, int weight) {
        this.name = name;
        this.weight = weight;
    }

    /**
     * Builds a new instance on each call, so callers may change the result without affecting later
     * defaults. CacheConfig.createDefault stores a value with the same name and weight.
     */
    public static NamedValue defaultValue() {
        return new NamedValue(StringDecoder.decode("JRoBBwYSH1M6BxYe"), 1);
    }

    public final String getName() {
        return this.name;
    }

    public final int getWeight() {
        return this.weight;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("IRYEEgEXCB0SHhZOVA")
                + this.name
                + '\''
                + StringDecoder.decode("X1MSHhwGHQdO")
                + this.weight
                + '}';
    }

    /**
     * An empty or null key goes straight to the default without a lookup. A missing config, a
     * missing map or an absent key also ends in the default. Only an exception from the config
     * lookup can leave the result null, because the catch does not apply the fallback.
     */
    public static NamedValue findOrDefault(String name2) {
        NamedValue namedValue = null;
        try {
            CacheConfig cacheConfig = UnitManager.getInstance().getCacheConfig();
            if (TextUtils.isEmpty(name2)) {
                namedValue = defaultValue();
            } else if (cacheConfig != null && cacheConfig.getNamedValues() != null) {
                namedValue = cacheConfig.getNamedValues().get(name2);
            }
            if (namedValue == null) {
                namedValue = defaultValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return namedValue;
    }



    public final void setName(String name2) {
        this.name = name2;
    }

    public final void setWeight(int weight2) {
        this.weight = weight2;
    }


    /**
     * Returns null for a null or empty array. Elements are keyed by their identifier field, so a
     * later element with the same key replaces an earlier one. An element that is not an object
     * throws, and the catch returns null instead of a partial map.
     */
    public static Map<String, NamedValue> parseMap(JSONArray jsonArray) {
        Map<String, NamedValue> map = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                map = new HashMap<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    NamedValue namedValue = new NamedValue(jsonObject.optString(StringDecoder.decode("HRIeFg")), jsonObject.optInt(StringDecoder.decode("Eh4cBh0H")));
                    map.put(jsonObject.optString(StringDecoder.decode("Ghc")), namedValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return map;
    }

    public static NamedValue parseOne(JSONObject jsonObject) {
        NamedValue namedValue = null;
        if (jsonObject != null) {
            try {
                namedValue = new NamedValue(jsonObject.optString(StringDecoder.decode("HRIeFg")), jsonObject.optInt(StringDecoder.decode("Eh4cBh0H")));
                jsonObject.optString(StringDecoder.decode("Ghc"));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return namedValue;
    }

}
