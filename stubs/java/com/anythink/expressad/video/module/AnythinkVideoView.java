// Stand-in (generated): stand-in for the AnyThink SDK's AnythinkVideoView, with only the members the SDK files use.
package com.anythink.expressad.video.module;

public class AnythinkVideoView {
    public static class PlaybackState {

    }
}
