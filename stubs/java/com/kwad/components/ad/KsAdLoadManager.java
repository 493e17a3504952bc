// Stand-in for the Kuaishou SDK's KsAdLoadManager: with no ad server here, each load fails at once with a network error (told to AdTracker's listeners and to the request's listener); loaded ads are kept.
package com.kwad.components.ad;

import com.kwad.components.core.request.kwai.AdRequest;
import com.kwad.sdk.core.network.AdTracker;
import com.kwad.sdk.core.network.NetworkError;

import java.util.ArrayList;
import java.util.List;

public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    private final List<Object> loadedAds = new ArrayList<>();

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdRequest request) {
        NetworkError error = NetworkError.NETWORK_ERROR;
        AdTracker.getInstance().notifyError(request, error.errorCode);
        request.getListener().onError(error.errorCode, error.msg);
    }

    public synchronized void addLoadedAds(List<?> ads) {
        loadedAds.addAll(ads);
    }
}
