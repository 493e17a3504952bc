// Stand-in for the Kuaishou SDK's SplashLocalAInfo model: only the fields its JSON holders read and write.
package com.kwad.components.ad.splashscreen.local;

public class SplashLocalAInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long timestamp;
    public int count;
}
