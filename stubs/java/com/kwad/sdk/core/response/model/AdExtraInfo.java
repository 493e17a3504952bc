// Stand-in for the Kuaishou SDK's AdExtraInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class AdExtraInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long posId;
    public int adStyle;
    public boolean enablePreload;
    public long intervalTime;
    public int adNum;
    public int dailyLimit;
}
