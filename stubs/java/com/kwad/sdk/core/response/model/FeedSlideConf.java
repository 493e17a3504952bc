// Stand-in for the Kuaishou SDK's FeedSlideConf model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class FeedSlideConf extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int maxRange;
    public int minRange;
}
