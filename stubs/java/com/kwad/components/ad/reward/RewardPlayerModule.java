// Stand-in for the Kuaishou SDK's reward player module: the video player of a reward page and its play-state listeners.
package com.kwad.components.ad.reward;

import com.kwad.components.core.video.VideoPlayStateListener;
import com.kwad.components.offline.api.core.adlive.listener.AdLivePlayStateListener;

import java.util.ArrayList;
import java.util.List;

public class RewardPlayerModule {
    private final VideoPlayer videoPlayer;
    public final List<VideoPlayStateListener> videoListeners = new ArrayList<>();
    public final List<AdLivePlayStateListener> liveListeners = new ArrayList<>();
    public boolean released;

    public RewardPlayerModule(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void addListeners(VideoPlayStateListener video, AdLivePlayStateListener live) {
        videoListeners.add(video);
        liveListeners.add(live);
    }

    public void removeListeners(VideoPlayStateListener video, AdLivePlayStateListener live) {
        videoListeners.remove(video);
        liveListeners.remove(live);
    }

    public void release() {
        released = true;
    }

    public interface VideoPlayer {
        void start();
    }
}
