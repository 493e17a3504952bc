// Stand-in for the Kuaishou SDK's SoLoadListener: the outcome of loading an offline plugin.
package com.kwad.components.offline.api.core.soloader;

public interface SoLoadListener {
    void onPreUpdate();

    void onLoaded();

    void onFailed(int code, Throwable error);
}
