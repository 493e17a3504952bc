// Stand-in for the AnyThink SDK's public native loader: a request answers at once with no fill; it never holds an ad.
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.NoFill;
import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public String getPlacementId() { return placementId; }
    public void setLocalExtra(Map<String, Object> localExtra) { this.localExtra = localExtra; }

    public void makeAdRequest() {
        if (listener != null) listener.onNativeAdLoadFail(NoFill.error());
    }

    public NativeAd getNativeAd() { return null; }
}
