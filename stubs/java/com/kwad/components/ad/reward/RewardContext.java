// Stand-in for the Kuaishou SDK's RewardContext: what the reward presenters are bound to (its ad, context, player, whether the reward page ended).
package com.kwad.components.ad.reward;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.CallerContext;

public class RewardContext extends CallerContext {
    public Context mContext;
    public AdInfo adInfo;
    public RewardPlayerModule playerModule;
    public boolean rewardFinished;

    public void finishReward() {
        rewardFinished = true;
    }
}
