// Stand-in for the Kuaishou SDK's LongConfigItem: a Long config value under one key.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class LongConfigItem extends ConfigItem<Long> {
    public LongConfigItem(String key, long defaultValue) {
        super(key, defaultValue);
    }

    public LongConfigItem(String key) {
        this(key, 0L);
    }

    @Override
    protected Long read(JSONObject json) {
        return json.optLong(getKey());
    }
}
