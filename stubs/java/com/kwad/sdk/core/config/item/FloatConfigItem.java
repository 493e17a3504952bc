// Stand-in for the Kuaishou SDK's FloatConfigItem: a Float config value under one key.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, float defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Float read(JSONObject json) {
        return (float) json.optDouble(getKey());
    }

    public float getFloatValue() {
        return getValue();
    }
}
