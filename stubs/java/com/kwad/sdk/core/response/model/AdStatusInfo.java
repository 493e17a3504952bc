// Stand-in for the Kuaishou SDK's AdStatusInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class AdStatusInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean loadFromCache;
    public long loadDataTime;
    public long downloadFinishTime;
    public int downloadType;
    public long downloadSize;
}
