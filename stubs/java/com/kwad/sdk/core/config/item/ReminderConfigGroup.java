// Stand-in for the Kuaishou SDK's ReminderConfigGroup class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.config.item;

public class ReminderConfigGroup {
    public static class ConfigItemValue extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String key;
        public String value;
    }
}
