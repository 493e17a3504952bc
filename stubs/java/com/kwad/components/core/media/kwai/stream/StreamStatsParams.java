// Stand-in for the Kuaishou SDK's StreamStatsParams model: only the fields its JSON holders read and write.
package com.kwad.components.core.media.kwai.stream;

public class StreamStatsParams extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int streamType;
    public int value1;
    public int value2;
    public int value3;
}
