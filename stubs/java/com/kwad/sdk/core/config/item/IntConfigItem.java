// Stand-in for the Kuaishou SDK's IntConfigItem: a Integer config value under one key.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key, int defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Integer read(JSONObject json) {
        return json.optInt(getKey());
    }

    public int getIntegerValue() {
        return getValue();
    }
}
