// Stand-in for the Kuaishou SDK's ABParams class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class ABParams extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int showVideoAtH5;
    public String drawActionBarTimes;
}
