// Stand-in for the Kuaishou SDK's KwaiAdDataConfig model: only the fields its JSON holders read and write.
package com.kwad.sdk.kwai.kwai.kwai;

public class KwaiAdDataConfig extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long lastShowTime;
    public int showCount;
}
