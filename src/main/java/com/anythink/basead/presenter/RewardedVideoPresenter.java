/*
 * Shows a rewarded video ad by launching BaseAdActivity. showAd reads the user id and orientation
 * from the extras map. It registers a callback in AdCallbackManager under a key built from the
 * placement id, session id and current time, then passes the offer, key, format 1, orientation and
 * user id to the activity. Events from the activity come back through that key and go to
 * rewardListener. A missing context or any exception is reported through onShowFailed.
 */
package com.anythink.basead.presenter;

import android.content.Context;

import com.anythink.basead.model.StringPair;
import com.anythink.basead.model.AdErrorFactory;
import com.anythink.basead.listener.AdCallbackManager;
import com.anythink.basead.listener.RewardedVideoListener;
import com.anythink.basead.ui.BaseAdActivity;
import com.anythink.core.basead.data.AdRequestParams;
import com.anythink.core.common.ad.AdKeyInfo;

import java.util.Map;

import strings.codec.StringDecoder;

public class RewardedVideoPresenter extends BaseAdPresenter {
    public static final String TAG = "f";

    public RewardedVideoListener rewardListener;


    public RewardedVideoPresenter(Context context, AdKeyInfo adKeyInfo, String sessionId, boolean isPreload) {
        super(context, adKeyInfo, sessionId, isPreload);
    }

    public final void setRewardListener(RewardedVideoListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public final void showAd(Map<String, Object> localMap) {
        try {
            // A null context fails right away, before any callback is registered. The error code
            // and message are passed encoded through StringDecoder.
            if (mContext == null) {
                if (rewardListener != null) {
                    rewardListener.onShowFailed(AdErrorFactory.create(StringDecoder.decode("QENDQ0I"),
                            StringDecoder.decode("EBwdBxYLB1NOUx0GHx9S")));
                }
                return;
            }

            localMap.get(StringDecoder.decode("FgsHARIsARYCBhYABywaFw"));

            // If this entry is missing, toString throws a NullPointerException. The catch below
            // turns it into a show failure.
            String userId = localMap.get(StringDecoder.decode("FgsHARIsABAWHRIBGhw")).toString();

            // The value must be an Integer. A missing value fails on unboxing and another type
            // fails the cast, and the catch below handles both.
            int orientation = (Integer) localMap.get(StringDecoder.decode("FgsHARIsHAEaFh0HEgcaHB0"));
            // The parts are joined with no separator. For example, placement "p1", session "s1"
            // and time 1000 give the key "p1s11000". The timestamp keeps successive shows from
            // sharing a key.
            final String adId = mAdKeyInfo.placementId + mSessionId + System.currentTimeMillis();

            AdCallbackManager.getInstance().addCallback(adId, new AdCallbackManager.AdShowCallback() {
                @Override
                public final void onAdShow() {
                    // The listener is read when each event arrives, so a listener set after showAd
                    // still receives later events.
                    if (rewardListener != null) {
                        rewardListener.onAdShow();
                    }
                }

                @Override
                public final void onVideoAdPlayStart() {
                    if (rewardListener != null) {
                        rewardListener.onVideoAdPlayStart();
                    }
                }

                @Override
                public final void onVideoAdPlayEnd() {
                    if (rewardListener != null) {
                        rewardListener.onVideoAdPlayEnd();
                    }
                }

                @Override
                public final void onAdClosed() {
                    if (rewardListener != null) {
                        rewardListener.onAdClosed();
                    }
                    // Closing is the only event that removes the registration for this key.
                    AdCallbackManager.getInstance().removeCallback(adId);
                }

                @Override
                public final void onShowFailed(StringPair adError) {
                    new StringBuilder(StringDecoder.decode("HB0lGhcWHCAbHAQ1EhofFhddXV1dXV1d"))
                            .append(adError.format());
                    if (rewardListener != null) {
                        rewardListener.onShowFailed(adError);
                    }
                }

                @Override
                public final void onAdClick(int clickType) {
                    if (rewardListener != null) {
                        rewardListener.onAdClick(clickType);
                    }
                }

                @Override
                public final void onDeeplinkCallback(boolean success) {
                    if (rewardListener != null) {
                        rewardListener.onDeeplinkCallback(success);
                    }
                }

                @Override
                public final void onRewarded() {
                    if (rewardListener != null) {
                        rewardListener.onRewarded();
                    }
                }
            });

            AdRequestParams adRequestParams = new AdRequestParams();
            adRequestParams.offer = mOffer;
            // The activity uses this key to find the callback registered above.
            adRequestParams.callbackKey = adId;
            adRequestParams.format = 1;
            adRequestParams.adKeyInfo = mAdKeyInfo;
            adRequestParams.orientation = orientation;
            adRequestParams.userId = userId;

            BaseAdActivity.launch(mContext, adRequestParams);

        } catch (Exception e) {
            e.printStackTrace();
            if (rewardListener != null) {
                String errorMsg = e.getMessage();
                rewardListener.onShowFailed(AdErrorFactory.create(StringDecoder.decode("XkpKSko"), errorMsg));
            }
        }
    }

}
