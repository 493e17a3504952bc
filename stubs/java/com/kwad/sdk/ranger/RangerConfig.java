// Stand-in for the Kuaishou SDK's RangerConfig model: only the fields its JSON holders read and write.
package com.kwad.sdk.ranger;

public class RangerConfig extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long version;
    public java.util.List<String> whitelist;
    public java.util.List<com.kwad.sdk.ranger.RangerConfig.RangerConfigItem> items;
    public long interval;
    public double ratio;
    public static class RangerConfigItem extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String key;
        public String value;
    }
}
