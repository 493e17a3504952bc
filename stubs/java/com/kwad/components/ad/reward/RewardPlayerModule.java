// Stand-in for the Kuaishou SDK's reward player module: the video player of a reward page.
package com.kwad.components.ad.reward;

public class RewardPlayerModule {
    private final VideoPlayer videoPlayer;

    public RewardPlayerModule(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public interface VideoPlayer {
        void start();
    }
}
