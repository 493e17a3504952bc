// Stand-in for the Kuaishou SDK's AdConfigManager: no remote config is fetched here, so every switch is off and the load mode is 0.
package com.kwad.components.core.config;

import com.kwad.sdk.internal.api.SceneImpl;

public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(SceneImpl scene, String key) {
        return false;
    }

    public int getLoadMode() {
        return 0;
    }
}
