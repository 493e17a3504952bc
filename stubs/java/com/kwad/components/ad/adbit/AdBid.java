// Stand-in for the Kuaishou SDK's AdBid model: only the fields its JSON holders read and write.
package com.kwad.components.ad.adbit;

public class AdBid extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
