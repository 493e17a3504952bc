// Stand-in for the Kuaishou SDK's reward BasePresenter: a presenter bound to a RewardContext; an error ends the reward page.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.sdk.mvp.Presenter;

public class BasePresenter extends Presenter {
    public RewardContext rewardContext;

    @Override
    public void onBind() {
        super.onBind();
        rewardContext = (RewardContext) getCallerContext();
    }

    public void handleError() {
        rewardContext.finishReward();
    }
}
