// Stand-in for the Kuaishou SDK's StringListConfigItem: a java.util.List<String> config value under one key.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class StringListConfigItem extends ConfigItem<java.util.List<String>> {
    public StringListConfigItem(String key, java.util.List<String> defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected java.util.List<String> read(JSONObject json) {
        return toList(json.optJSONArray(getKey()));
    }

    private static java.util.List<String> toList(org.json.JSONArray array) {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
