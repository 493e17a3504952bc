// Stand-in for the AnyThink SDK's AnythinkVideoView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.module;

public class AnythinkVideoView {
    public static class PlaybackState {

    }
}
