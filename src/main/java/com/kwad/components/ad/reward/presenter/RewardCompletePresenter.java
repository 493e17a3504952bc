/*
 * Ends the reward flow once playback is done or a web card sends a message of type 1. A video
 * listener and a live-stream listener both route completion into one handler. That handler may
 * first run a completion action, then finish the reward either at once or 200 ms later on the UI
 * thread. onBind registers all three listeners and onUnbind removes the same instances.
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.ad.reward.listener.WebCardListener;
import com.kwad.components.core.util.AdCompletionHelper;
import com.kwad.components.core.video.VideoPlayStateListener;
import com.kwad.components.core.video.VideoPlayStateListenerAdapter;
import com.kwad.components.core.webview.jsbridge.model.WebMessage;
import com.kwad.components.offline.api.core.adlive.listener.AdLivePlayStateListener;
import com.kwad.components.offline.api.core.adlive.listener.AdLivePlayStateListenerAdapter;
import com.kwad.sdk.utils.ThreadUtils;

public final class RewardCompletePresenter extends BasePresenter {
    /**
     * The live completion and the video completion below both call the same static bridge, so
     * either playback type finishes the reward the same way.
     */
    public AdLivePlayStateListener mAdLivePlayStateListener = new AdLivePlayStateListenerAdapter() {
      @Override
      public final void onLivePlayCompleted() {
        super.onLivePlayCompleted();
        RewardCompletePresenter.onPlayCompleted(RewardCompletePresenter.this);
      }
    };
    public VideoPlayStateListener mVideoPlayStateListener = new VideoPlayStateListenerAdapter() {
        @Override
        public final void onVideoPlayCompleted() {
            super.onVideoPlayCompleted();
            RewardCompletePresenter.onPlayCompleted(RewardCompletePresenter.this);
        }
    };
    public final WebCardListener webViewListener = new WebCardListener() {
      @Override
      public final void onWebCardEvent(WebMessage message) {
        // Null messages and every type other than 1 are ignored; the player is released before
        // finishing, so playback stops first.
        if (message != null && message.type == 1) {
          rewardContext.playerModule.release();
          rewardContext.finishReward();
        }
      }
    };

    public static void onPlayCompleted(final RewardCompletePresenter rewardCompletePresenter) {
        rewardCompletePresenter.handlePlayCompleted();
    }

    private void handlePlayCompleted() {
        // The completion action runs only when the helper approves this template and ad info, and
        // it runs before any finish is scheduled.
        if (AdCompletionHelper.shouldRunCompletionAction(this.rewardContext.mAdTemplate, this.rewardContext.adInfo)) {
            AdCompletionHelper.runCompletionAction(this.rewardContext.mContext, this.rewardContext.mAdTemplate);
        }
        // Finishes at once only if no delayed finish is needed and no completion action applied.
        // For example, if the action just ran, finishReward runs 200 ms later.
        if (!RewardHelper.needsDelayedFinish(this.rewardContext) && !AdCompletionHelper.shouldRunCompletionAction(this.rewardContext.mAdTemplate, this.rewardContext.adInfo)) {
            this.rewardContext.finishReward();
        } else {
            ThreadUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    RewardCompletePresenter.this.rewardContext.finishReward();
                }
            }, 200L);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // These listeners stay registered until onUnbind removes the same field instances, so the
        // fields must not be reassigned in between.
        this.rewardContext.playerModule.addListeners(this.mVideoPlayStateListener, this.mAdLivePlayStateListener);
        com.kwad.components.ad.reward.RewardRegistry.getInstance().addListener(this.webViewListener);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.rewardContext.playerModule.removeListeners(this.mVideoPlayStateListener, this.mAdLivePlayStateListener);
        com.kwad.components.ad.reward.RewardRegistry.getInstance().removeListener(this.webViewListener);
    }
}
