// Stand-in for the Kuaishou SDK's LiveStatusHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class LiveStatusHandler {
    public static class LiveStatusInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int showLiveStatus;
        public int showLiveStyle;
    }
    public static class LiveStatusModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
        public String displayWatchingUserCount;
        public long liveDuration;
        public int likeUserCount;
        public String displayLikeUserCount;
    }
}
