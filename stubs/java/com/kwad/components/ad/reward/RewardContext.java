// Stand-in for the Kuaishou SDK's RewardContext: what the reward presenters are bound to (its player, whether the reward page ended).
package com.kwad.components.ad.reward;

public class RewardContext {
    public RewardPlayerModule playerModule;
    public boolean rewardFinished;

    public void finishReward() {
        rewardFinished = true;
    }
}
