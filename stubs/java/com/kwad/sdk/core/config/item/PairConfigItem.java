// Stand-in for the Kuaishou SDK's PairConfigItem: a String config value under one key.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class PairConfigItem extends ConfigItem<String> {
    public PairConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected String read(JSONObject json) {
        return json.optString(getKey());
    }
}
