// Stand-in for the Kuaishou SDK's config item base: a key, its default, and the value read from the SDK config JSON.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.config.AdConfig;

import org.json.JSONObject;

public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private T value;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        AdConfig.register(this);
    }

    public String getKey() {
        return key;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /** Takes this item's value from the config JSON; a missing key restores the default. */
    public void readFrom(JSONObject json) {
        setValue(key != null && json != null && json.has(key) ? read(json) : defaultValue);
    }

    protected abstract T read(JSONObject json);
}
