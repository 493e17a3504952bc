// Stand-in for the AnyThink SDK's public banner view: a plain empty view whose load answers at once with no fill.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import com.anythink.core.api.NoFill;
import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private Map<String, Object> localExtra;

    public ATBannerView(Context context) { super(context); }

    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public String getPlacementId() { return placementId; }
    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }
    public void setLocalExtra(Map<String, Object> localExtra) { this.localExtra = localExtra; }

    public void loadAd() {
        if (listener != null) listener.onBannerFailed(NoFill.error());
    }

    public void destroy() { listener = null; }
}
