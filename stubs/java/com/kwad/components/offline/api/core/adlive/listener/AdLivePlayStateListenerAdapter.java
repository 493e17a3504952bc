// Stand-in for the Kuaishou SDK's empty live-ad play-state listener.
package com.kwad.components.offline.api.core.adlive.listener;

public class AdLivePlayStateListenerAdapter implements AdLivePlayStateListener {
    @Override
    public void onLivePlayCompleted() {
    }
}
