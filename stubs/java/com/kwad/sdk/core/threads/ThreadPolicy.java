// Stand-in for the Kuaishou SDK's ThreadPolicy model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.threads;

public class ThreadPolicy extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int sampleRate;
    public int threshold;
    public long interval;
}
