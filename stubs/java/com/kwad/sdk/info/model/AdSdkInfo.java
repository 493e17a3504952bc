// Stand-in for the Kuaishou SDK's AdSdkInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.info.model;

public class AdSdkInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String sdkVersion;
    public long timeA;
    public long timeB;
    public long timeC;
    public String textA;
    public String textB;
    public String textC;
}
