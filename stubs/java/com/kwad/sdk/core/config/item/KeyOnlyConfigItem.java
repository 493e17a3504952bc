// Stand-in for the Kuaishou SDK's KeyOnlyConfigItem class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.config.item;

public class KeyOnlyConfigItem {
    public static class AdIntervalConfig extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int primaryInterval;
        public int secondaryInterval;
    }
}
