// Stand-in for the Kuaishou SDK's DoubleConfigItem: a Double config value under one key.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key, double defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Double read(JSONObject json) {
        return json.optDouble(getKey());
    }
}
