// Stand-in for the Kuaishou SDK's reward helper: a reward page with an end card finishes after a short delay.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardContext;

final class RewardHelper {
    static boolean needsDelayedFinish(RewardContext rewardContext) {
        return rewardContext.adInfo != null && rewardContext.adInfo.adRewardInfo != null
                && rewardContext.adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }
}
