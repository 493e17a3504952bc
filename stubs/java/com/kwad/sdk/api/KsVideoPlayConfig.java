// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig: a holder of the play settings.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean showLandscape;
    private boolean videoSoundEnable = true;

    public boolean isShowLandscape() { return showLandscape; }
    public boolean isVideoSoundEnable() { return videoSoundEnable; }
    public void setVideoSoundEnable(boolean enable) { this.videoSoundEnable = enable; }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean v) { config.showLandscape = v; return this; }
        public Builder videoSoundEnable(boolean v) { config.videoSoundEnable = v; return this; }
        public KsVideoPlayConfig build() { return config; }
    }
}
