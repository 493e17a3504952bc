// Stand-in for the Kuaishou SDK's KeyOnlyConfigItem: a config item given only its key, and the model its holder maps.
package com.kwad.sdk.core.config.item;

public class KeyOnlyConfigItem {
    public final String key;

    public KeyOnlyConfigItem(String key) {
        this.key = key;
    }

    public static class AdIntervalConfig extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int primaryInterval;
        public int secondaryInterval;
    }
}
