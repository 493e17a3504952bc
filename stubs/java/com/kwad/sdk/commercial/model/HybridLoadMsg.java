// Stand-in for the Kuaishou SDK's HybridLoadMsg model: only the fields its JSON holders read and write.
package com.kwad.sdk.commercial.model;

public class HybridLoadMsg extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String sceneId;
    public String h5Version;
    public int loadType;
    public int state;
    public String interval;
    public int failState;
    public String failReason;
    public String url;
    public String packageUrl;
}
