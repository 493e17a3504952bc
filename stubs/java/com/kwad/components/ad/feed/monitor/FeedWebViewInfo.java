// Stand-in for the Kuaishou SDK's FeedWebViewInfo model: only the fields its JSON holders read and write.
package com.kwad.components.ad.feed.monitor;

public class FeedWebViewInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
