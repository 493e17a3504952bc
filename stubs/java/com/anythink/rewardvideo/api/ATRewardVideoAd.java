// Stand-in for the AnyThink SDK's public rewarded-video ad: a load answers at once with no fill; nothing is ever ready to show.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.NoFill;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAppDownloadListener downloadListener;

    public ATRewardVideoAd(Context context, String placementId) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }
    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }
    public void setAdDownloadListener(ATAppDownloadListener listener) { this.downloadListener = listener; }

    public void load() {
        if (listener != null) listener.onRewardedVideoAdFailed(NoFill.error());
    }

    public boolean isAdReady() { return false; }
    public void show(Activity activity) {}
}
