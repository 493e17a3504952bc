// Stand-in for the Kuaishou SDK's BooleanConfigItem: a Boolean config value under one key.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class BooleanConfigItem extends ConfigItem<Boolean> {
    public BooleanConfigItem(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Boolean read(JSONObject json) {
        return json.optBoolean(getKey());
    }

    public boolean getBooleanValue() {
        return getValue();
    }
}
