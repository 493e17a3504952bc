// Stand-in for the Kuaishou SDK's IntCounterModel model: only the fields its JSON holders read and write.
package com.kwad.sdk.utils.counter;

public class IntCounterModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int count;
    public int limit;
    public int interval;
}
