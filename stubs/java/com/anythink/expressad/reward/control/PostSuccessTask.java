// Stand-in for the AnyThink SDK's PostSuccessTask: holds one ready campaign of a batch for its page load.
package com.anythink.expressad.reward.control;

import com.anythink.expressad.foundation.entity.CampaignInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class PostSuccessTask implements Runnable {
    public final LoadListenerImpl listener;
    public final CampaignInfo campaign;
    public final String placementId, unitId, requestId;
    public final CopyOnWriteArrayList<CampaignInfo> campaigns;

    public PostSuccessTask(LoadListenerImpl listener, CampaignInfo campaign, String placementId, String unitId, String requestId, CopyOnWriteArrayList<CampaignInfo> campaigns) {
        this.listener = listener; this.campaign = campaign; this.placementId = placementId; this.unitId = unitId; this.requestId = requestId; this.campaigns = campaigns;
    }

    public void run() { }
}
