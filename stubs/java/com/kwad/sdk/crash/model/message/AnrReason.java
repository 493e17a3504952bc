// Stand-in for the Kuaishou SDK's AnrReason model: only the fields its JSON holders read and write.
package com.kwad.sdk.crash.model.message;

public class AnrReason extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
