// Stand-in for the Kuaishou SDK's SplashPreloadManager class: only the fields its JSON holders read and write.
package com.kwad.components.splash;

public class SplashPreloadManager {
    public static class PreLoadItem extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
    }
    public static class PreLoadPara extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public long spreadTime;
        public int isValidReturned;
    }
}
