// Stand-in for the Kuaishou SDK's RangerList model: only the fields its JSON holders read and write.
package com.kwad.sdk.ranger.kwai.kwai;

public class RangerList extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int code;
    public java.util.List<com.kwad.sdk.ranger.kwai.kwai.RangerKeyValue> keyValues;
}
