// Stand-in for the Kuaishou SDK's FeedPageInfo model: only the fields its JSON holders read and write.
package com.kwad.components.ad.feed.monitor;

public class FeedPageInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public int errorCode;
    public String errorMsg;
    public String extMsg;
}
