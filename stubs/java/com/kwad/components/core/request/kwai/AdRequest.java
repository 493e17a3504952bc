// Stand-in for the Kuaishou SDK's AdRequest: one ad request (scene, config switch, listener), built by AdRequestBuilder.
package com.kwad.components.core.request.kwai;

import com.kwad.components.core.request.AdResultListener;
import com.kwad.sdk.core.network.StringProvider;
import com.kwad.sdk.internal.api.SceneImpl;

public class AdRequest implements StringProvider {
    private SceneRequest sceneRequest;
    private boolean configEnabled;
    private AdResultListener listener;

    @Override
    public SceneImpl getScene() {
        return sceneRequest == null ? null : sceneRequest.scene;
    }

    public boolean isConfigEnabled() {
        return configEnabled;
    }

    public AdResultListener getListener() {
        return listener;
    }

    public static class AdRequestBuilder {
        private final AdRequest request = new AdRequest();

        public AdRequestBuilder setSceneRequest(SceneRequest sceneRequest) {
            request.sceneRequest = sceneRequest;
            return this;
        }

        public AdRequestBuilder setConfigEnabled(boolean enabled) {
            request.configEnabled = enabled;
            return this;
        }

        public AdRequestBuilder setListener(AdResultListener listener) {
            request.listener = listener;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
