// Stand-in for the Kuaishou SDK's ObjectConfigItem: a Object config value under one key.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class ObjectConfigItem extends ConfigItem<Object> {
    public ObjectConfigItem(String key, Object defaultValue) {
        super(key, defaultValue);
    }

    public ObjectConfigItem(String key, Object defaultValue, boolean flag) {
        this(key, defaultValue);
    }

    @Override
    protected Object read(JSONObject json) {
        return json.opt(getKey());
    }
}
