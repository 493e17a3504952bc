// Stand-in for the Kuaishou SDK's AdRequestModel2 model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.request.model;

public class AdRequestModel2 extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int adStyle;
    public int taskType;
    public int count;
    public long requestTime;
}
