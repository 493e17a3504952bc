/*
 * Runnable that passes a campaign set's list to the reward controller's static loader and writes a
 * log line before and after. It does not load when the set, its list or the list is empty.
 */
package com.anythink.expressad.reward.control;

import strings.codec.StringDecoder;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignSet;

public final class CampaignListTask implements Runnable {
    private final RewardController controller;
    private final CampaignSet campaignSet;

    public CampaignListTask(RewardController rewardController, CampaignSet set) {
        this.controller = rewardController;
        this.campaignSet = set;
    }

    @Override
    public final void run() {
        Logger.info(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("lu_blt7jlMnMlNv4ltf3lOP1l8vplvnSmvPIm83iU5bP85bU-A"));
        // A null set, a null list or an empty list goes straight to the second log line and loads
        // nothing.
        if (!(campaignSet == null || campaignSet.campaigns == null || campaignSet.campaigns.size() <= 0)) {
            RewardController.loadCampaigns(this.controller, this.campaignSet.campaigns);
        }
        Logger.info(StringDecoder.decode("IRYEEgEXPiUlGhcWHDIXEgMHFgE"), StringDecoder.decode("lu_blt7jlMnMlNv4ltf3lOP1l8vplvnSmvPIm83iU5bd_5X74w"));
    }
}
