// Stand-in for the Kuaishou SDK's RewardWebViewInfo model: only the fields its JSON holders read and write.
package com.kwad.components.ad.reward.monitor;

public class RewardWebViewInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String event;
    public int status;
    public String url;
    public String source;
    public String sceneId;
    public String pageType;
    public long durationMs;
    public int timeType;
}
