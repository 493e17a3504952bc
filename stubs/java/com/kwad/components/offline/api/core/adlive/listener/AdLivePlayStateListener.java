// Stand-in for the Kuaishou SDK's live-ad play-state listener.
package com.kwad.components.offline.api.core.adlive.listener;

public interface AdLivePlayStateListener {
    void onLivePlayCompleted();
}
