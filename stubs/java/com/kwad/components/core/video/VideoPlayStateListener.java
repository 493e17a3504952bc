// Stand-in for the Kuaishou SDK's video play-state listener.
package com.kwad.components.core.video;

public interface VideoPlayStateListener {
    void onVideoPlayCompleted();
}
