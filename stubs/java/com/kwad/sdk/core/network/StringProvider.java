// Stand-in for the Kuaishou SDK's network request base (StringProvider): the scene the request is made for.
package com.kwad.sdk.core.network;

import com.kwad.sdk.internal.api.SceneImpl;

public interface StringProvider {
    SceneImpl getScene();
}
