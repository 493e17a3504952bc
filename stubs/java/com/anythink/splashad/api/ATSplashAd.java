// Stand-in for the AnyThink SDK's public splash ad: a load answers at once with no fill; nothing is ever ready to show.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.anythink.core.api.NoFill;
import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private final Map<String, Object> localExtra;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, Map<String, Object> localExtra) {
        this.placementId = placementId;
        this.listener = listener;
        this.localExtra = localExtra;
    }

    public String getPlacementId() { return placementId; }

    public void loadAd() {
        if (listener != null) listener.onNoAdError(NoFill.error());
    }

    public boolean isAdReady() { return false; }
    public void show(Activity activity, ViewGroup container) {}
}
