// Stand-in for the Kuaishou SDK's WebViewLoadMsg model: only the fields its JSON holders read and write.
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
}
