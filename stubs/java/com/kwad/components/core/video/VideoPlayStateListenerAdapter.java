// Stand-in for the Kuaishou SDK's empty video play-state listener.
package com.kwad.components.core.video;

public class VideoPlayStateListenerAdapter implements VideoPlayStateListener {
    @Override
    public void onVideoPlayCompleted() {
    }
}
