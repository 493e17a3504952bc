// Stand-in for the Kuaishou SDK's SplashLocalCInfo model: only the fields its JSON holders read and write.
package com.kwad.components.ad.splashscreen.local;

public class SplashLocalCInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long timestamp;
    public int count;
}
