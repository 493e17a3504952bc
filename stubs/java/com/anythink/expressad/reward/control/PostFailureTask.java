// Stand-in for the AnyThink SDK's PostFailureTask: holds the campaign whose page load falls back.
package com.anythink.expressad.reward.control;

import com.anythink.expressad.foundation.entity.CampaignInfo;

public class PostFailureTask {
    public LoadListenerImpl listener;
    public CampaignInfo campaign;
    public String unitId, requestId;
}
