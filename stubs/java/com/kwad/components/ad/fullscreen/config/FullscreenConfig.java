// Stand-in for the Kuaishou SDK's fullscreen config reader: the daily show cap, read from the fullscreen config items (the item with default 5; its hidden key can't be checked).
package com.kwad.components.ad.fullscreen.config;

public final class FullscreenConfig {
    public static int getMaxShowCount() {
        com.kwad.components.ad.fullscreen.kwai.FullscreenConfig.init();
        return com.kwad.components.ad.fullscreen.kwai.FullscreenConfig.fullscreenItemSecond.getIntegerValue();
    }
}
