// Stand-in for the Kuaishou SDK's RangerKeyValue model: only the fields its JSON holders read and write.
package com.kwad.sdk.ranger.kwai.kwai;

public class RangerKeyValue extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String key;
    public int value;
}
