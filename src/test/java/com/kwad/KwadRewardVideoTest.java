package com.kwad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.ad.reward.RewardPlayerModule;
import com.kwad.components.ad.reward.presenter.RewardVideoPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** RewardVideoPresenter starts the player on bind; a player that fails to start ends the reward page, later, on the UI thread. */
@RunWith(RobolectricTestRunner.class)
public class KwadRewardVideoTest {
    @Test
    public void failedStartEndsTheRewardPageAfterBind() {
        RewardContext context = new RewardContext();
        context.playerModule = new RewardPlayerModule(() -> { throw new IllegalStateException("no surface"); });
        new RewardVideoPresenter().bind(context);
        assertFalse(context.rewardFinished);
        ShadowLooper.idleMainLooper();
        assertTrue(context.rewardFinished);
    }
}
