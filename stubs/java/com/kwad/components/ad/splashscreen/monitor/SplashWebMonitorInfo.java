// Stand-in for the Kuaishou SDK's SplashWebMonitorInfo model: only the fields its JSON holders read and write.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashWebMonitorInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String event;
    public int status;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
    public String errorMsg;
}
