/*
 * Shows a ready rewarded video ad and forwards its show, playback, reward, click, close and
 * failure events to the caller's listener. show checks readiness, reads a user id and an
 * orientation from the given map, and then takes one of two paths. When the inherited provider is
 * a RewardVideoController, a VideoPlayCallback on the controller drives events, and a reward is
 * derived from the close event's completion flag. Otherwise a callback registered in
 * AdCallbackManager under the ad's id receives events from BaseAdActivity, which is started with
 * adType 1, and rewards arrive through its own onRewarded. currentAd is set to null once the ad is
 * shown or fails.
 */
package com.anythink.basead.show;

import android.content.Context;

import com.anythink.basead.callback.AdCallbackManager;
import com.anythink.basead.callback.AdEventListener;
import com.anythink.basead.callback.RewardedVideoListener;
import com.anythink.basead.model.AdErrorFactory;
import com.anythink.basead.model.StringPair;
import com.anythink.basead.ui.BaseAdActivity;
import com.anythink.core.basead.params.AdRequestParams;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.reward.controller.RewardVideoController;
import com.anythink.expressad.videocommon.listener.VideoPlayCallback;

import java.util.Map;

import strings.codec.StringDecoder;

public class RewardedVideoShow extends BannerAdBase {

    public static final String TAG = "f";

    public RewardedVideoShow(Context context, ShowConfig showConfig, AdKeyInfo currentAd) {
        super(context, showConfig, currentAd);
    }

    /**
     * Errors never escape this method. The not-ready case, bad map entries and any setup exception
     * are all sent to listener.onShowFailed, and currentAd is then set to null. A map without the
     * user id key fails with NullPointerException at the toString call; a map without the
     * orientation key fails at the int cast.
     */
    public final void show(final Map<String, Object> localMap) {
        try {
            if (!isAdReady()) {
                if (listener != null) {
                    listener.onShowFailed(AdErrorFactory.createError(StringDecoder.decode("QENDQ0I"), StringDecoder.decode("PRxTFRofH19THBUVFgFTTlMdBh8fUg")));
                }
                currentAd = null;
                return;
            }

            // Both values are final so the anonymous callbacks can capture them. The orientation
            // value is cast from Object to int, so the entry must be an Integer: null gives
            // NullPointerException and another type gives ClassCastException, and both are caught
            // below.
            final String userId = localMap.get(StringDecoder.decode("FgsHARIsABAWHRIBGhw")).toString();
            final int orientation = (int) localMap.get(StringDecoder.decode("FgsHARIsHAEaFh0HEgcaHB0"));

            // onlyId is used only on the registry path, as the registration key, as the
            // unregistration key on close, and as the id handed to the activity.
            String onlyId = getOnlyId(currentAd);

            // On the controller path the callback below is installed, the controller is asked to
            // load, and the method returns without starting an activity.
            if (provider instanceof RewardVideoController) {
                // 激励视频回调
                ((RewardVideoController) provider).setListener(new VideoPlayCallback() {
                    @Override
                    public final void onLoaded() {
                    }

                    @Override
                    public final void onVideoLoaded() {

                    }

                    @Override
                    public final void onAdShow() {
                        // The listener field is read twice here, once per step. If it is set to
                        // null between the two reads, onAdShow can fire without the play-start
                        // event.
                        AdEventListener listener = RewardedVideoShow.this.listener;
                        if (listener != null) {
                            listener.onAdShow();
                        }
                        AdEventListener listener2 = RewardedVideoShow.this.listener;
                        if (listener2 != null && listener2 instanceof RewardedVideoListener) {
                            // 开始播放
                            ((RewardedVideoListener) listener2).onVideoAdPlayStart();
                        }
                        currentAd = null;
                    }

                    @Override
                    public final void onVideoComplete() {
                        AdEventListener listener = RewardedVideoShow.this.listener;
                        if (listener != null && listener instanceof RewardedVideoListener) {
                            // 播放结束
                            ((RewardedVideoListener) listener).onVideoAdPlayEnd();
                        }
                    }

                    @Override
                    public final void onEndCardShown() {

                    }

                    @Override
                    public final void onAdSkipped() {

                    }

                    @Override
                    public final void onLoadFailed(String errorMsg) {

                    }

                    // The campaign is copied into a final local for the Runnable. The click is
                    // then handled by handleCampaignClick inside a task run through TaskExecutor,
                    // with the userId captured above.
                    @Override
                    public final void onAdClick(CampaignInfo campaignInfo) {
                        final CampaignInfo finalCampaignInfo = campaignInfo;
                        TaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                RewardedVideoShow.this.handleCampaignClick(finalCampaignInfo, userId);
                            }
                        });

                    }

                    @Override
                    public final void onAdClose(boolean isCompleteView, String rewardInfo, float rate) {
                        // On this path the reward comes only from the close event. For example, a
                        // close with isCompleteView true gives the listener onRewarded and then
                        // onAdClosed, while false gives onAdClosed alone. rewardInfo and rate are
                        // not used.
                        if (isCompleteView) {
                            AdEventListener listener = RewardedVideoShow.this.listener;
                            if (listener != null && listener instanceof RewardedVideoListener) {
                                // 该次播放达到奖励条件
                                ((RewardedVideoListener) listener).onRewarded();
                            }

                        }

                        // Closing is reported whether or not a reward was earned. The click
                        // controller's callback is then cleared when a controller exists.
                        AdEventListener listener = RewardedVideoShow.this.listener;
                        if (listener != null) {
                            listener.onAdClosed();
                        }

                        if (clickController != null) {
                            clickController.clearCallback();
                        }
                    }

                    // A controller failure is reported with a fixed error code and the
                    // controller's message, and the ad reference is dropped.
                    @Override
                    public final void onShowFail(String errorMsg) {
                        AdEventListener listener = RewardedVideoShow.this.listener;
                        if (listener != null) {
                            listener.onShowFailed(AdErrorFactory.createError(StringDecoder.decode("R0NDQ0E"), errorMsg));
                        }
                        currentAd = null;
                    }

                });
                ((RewardVideoController) provider).loadRewardVideo("", "", "");
                return;
            }
            // On the registry path the callback is registered under onlyId, which is also passed
            // to the activity, and it is unregistered in onAdClosed.
            AdCallbackManager.getInstance().register(onlyId, new AdCallbackManager.AdShowCallback() {
                @Override
                public final void onAdShow() {
                    //show
                    AdEventListener listener = RewardedVideoShow.this.listener;
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    currentAd = null;
                }

                @Override
                public final void onVideoStart() {
                    //video start
                    AdEventListener listener = RewardedVideoShow.this.listener;
                    if (listener != null && listener instanceof RewardedVideoListener) {
                        // 开始播放
                        ((RewardedVideoListener) listener).onVideoAdPlayStart();
                    }

                }

                @Override
                public final void onVideoEnd() {
                    //video end
                    AdEventListener listener = RewardedVideoShow.this.listener;
                    if (listener != null && listener instanceof RewardedVideoListener) {
                        // 播放结束
                        ((RewardedVideoListener) listener).onVideoAdPlayEnd();
                    }
                }

                // Unlike the controller path, the reward here is a separate event, forwarded only
                // to a RewardedVideoListener. A plain AdEventListener never sees it.
                @Override
                public final void onRewarded() {

                    AdEventListener listener = RewardedVideoShow.this.listener;
                    if (listener != null && listener instanceof RewardedVideoListener) {
                        // 该次播放达到奖励条件
                        ((RewardedVideoListener) listener).onRewarded();
                    }
                }

                @Override
                public final void onAdClosed() {
                    AdEventListener listener = RewardedVideoShow.this.listener;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    AdCallbackManager.getInstance().unregister(onlyId);
                }

                // The error pair from the registry is forwarded as is, without building a new
                // error.
                @Override
                public final void onShowFailed(StringPair code) {
                    // failed
                    AdEventListener listener = RewardedVideoShow.this.listener;
                    if (listener != null) {
                        listener.onShowFailed(code);
                    }
                    currentAd = null;
                }

                @Override
                public final void onAdClick(int type) {
                    //clicked
                    AdEventListener listener = RewardedVideoShow.this.listener;
                    if (listener != null) {
                        listener.onAdClick(type);
                    }
                }

                @Override
                public final void onDeeplinkCallback(boolean isDeeplinkSuccess) {
                    AdEventListener listener = RewardedVideoShow.this.listener;
                    if (listener != null) {
                        listener.onDeeplinkCallback(isDeeplinkSuccess);
                    }
                }
            });
            // adType is 1 here, while the interstitial show sends 3 through the same activity with
            // the same other fields.
            AdRequestParams params = new AdRequestParams();
            params.adKeyInfo = currentAd;
            params.onlyId = onlyId;
            params.userId = userId;
            params.orientation = orientation;
            params.adType = 1;
            params.showConfig = showConfig;
            BaseAdActivity.start(context, params);
        } catch (Exception e) {
            e.printStackTrace();
            AdEventListener listener = RewardedVideoShow.this.listener;
            if (listener != null) {
                String errorMsg = e.getMessage();
                listener.onShowFailed(AdErrorFactory.createError(StringDecoder.decode("XkpKSko"), errorMsg));
            }
            currentAd = null;
        }
    }

    /**
     * Base cleanup runs before the listener is set to null. After that, every forwarding callback
     * on both paths skips the caller.
     */
    @Override
    public final void destroy() {
        super.destroy();
        listener = null;
    }
}
