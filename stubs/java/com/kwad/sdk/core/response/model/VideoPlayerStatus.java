// Stand-in for the Kuaishou SDK's VideoPlayerStatus model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;
}
