// Stand-in for the Kuaishou SDK's SceneRequest: the scene an ad request is made for.
package com.kwad.components.core.request.kwai;

import com.kwad.sdk.internal.api.SceneImpl;

public class SceneRequest {
    public final SceneImpl scene;

    public SceneRequest(SceneImpl scene) {
        this.scene = scene;
    }
}
