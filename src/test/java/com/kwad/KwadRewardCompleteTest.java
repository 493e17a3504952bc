package com.kwad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.ad.reward.RewardPlayerModule;
import com.kwad.components.ad.reward.RewardRegistry;
import com.kwad.components.ad.reward.presenter.RewardCompletePresenter;
import com.kwad.components.core.webview.jsbridge.model.WebMessage;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** RewardCompletePresenter: how the web card, and the end of play, close the reward page. */
@RunWith(RobolectricTestRunner.class)
public class KwadRewardCompleteTest {
    private static RewardContext context(boolean endCard) {
        RewardContext context = new RewardContext();
        context.playerModule = new RewardPlayerModule(() -> { });
        context.adInfo = new AdInfo();
        context.adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        context.adInfo.adRewardInfo.rewardVideoEndCardSwitch = endCard;
        return context;
    }

    private static WebMessage message(int type) {
        WebMessage message = new WebMessage();
        message.type = type;
        return message;
    }

    @Test
    public void onlyAWebCardMessageOfType1ClosesThePageAndNoneAfterUnbind() {
        RewardContext context = context(false);
        RewardCompletePresenter presenter = new RewardCompletePresenter();
        presenter.bind(context);
        RewardRegistry.getInstance().notifyWebCardEvent(message(2));
        RewardRegistry.getInstance().notifyWebCardEvent(null);
        assertFalse(context.rewardFinished);
        assertFalse(context.playerModule.released);

        presenter.unbind();
        RewardRegistry.getInstance().notifyWebCardEvent(message(1));
        assertFalse(context.rewardFinished);
        assertTrue(context.playerModule.videoListeners.isEmpty());

        presenter.bind(context);
        RewardRegistry.getInstance().notifyWebCardEvent(message(1));
        presenter.unbind();
        assertTrue(context.playerModule.released);
        assertTrue(context.rewardFinished);
    }

    @Test
    public void playEndClosesAtOnceOrAfter200msWithAnEndCard() {
        RewardContext plain = context(false);
        RewardCompletePresenter presenter = new RewardCompletePresenter();
        presenter.bind(plain);
        plain.playerModule.videoListeners.get(0).onVideoPlayCompleted();
        presenter.unbind();
        assertTrue(plain.rewardFinished);

        RewardContext withEndCard = context(true);
        RewardCompletePresenter live = new RewardCompletePresenter();
        live.bind(withEndCard);
        withEndCard.playerModule.liveListeners.get(0).onLivePlayCompleted();
        live.unbind();
        ShadowLooper.idleMainLooper(199, TimeUnit.MILLISECONDS);
        assertFalse(withEndCard.rewardFinished);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(withEndCard.rewardFinished);
    }
}
