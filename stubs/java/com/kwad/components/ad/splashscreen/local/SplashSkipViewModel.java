// Stand-in for the Kuaishou SDK's SplashSkipViewModel model: only the fields its JSON holders read and write.
package com.kwad.components.ad.splashscreen.local;

public class SplashSkipViewModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int skipSecond;
}
