// Stand-in for the Kuaishou SDK's AdCounterHolder class: only the fields its JSON holders read and write.
package com.kwad.components.ad.counter.kwai.kwai;

public class AdCounterHolder {
    public static class AdCounterConfig extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int maxCount;
        public int count;
    }
}
