// Stand-in for the Kuaishou SDK's ExtraInfo model: only the fields its JSON holders read and write.
package com.kwad.components.core.extra;

public class ExtraInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int count;
    public long timestamp;
}
