/*
 * Wraps a ShowRewardCallback. Each event runs the base-class logging first and then forwards to
 * the wrapped listener. The show, status and show-failure events are forwarded at most once each,
 * using boolean flags on the instance. The constructor and checkPlayable mark a CampaignInfo as
 * ready or not in the same way. They take a wait time from the ad config and a cache TTL from
 * UnitManager, ask the campaign whether it is still effective, and set its ready state and
 * orientation flag to match.
 */
package com.anythink.expressad.video.bt.module.reward;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.videocommon.c.NamedValue;
import com.anythink.expressad.videocommon.setting.CacheConfig;
import com.anythink.expressad.videocommon.setting.UnitManager;
import com.anythink.expressad.videocommon.setting.VideoConfig;

public final class ProxyShowRewardListener extends ShowRewardListener {

    public static final String TAG = "ProxyShowRewardListener";

    public ShowRewardCallback listener;
    public VideoConfig unit;
    public Context context;
    public String placementId;
    public String requestId;

    public boolean rewardEnabled;
    /**
     * Latches once the first onAdShow has been forwarded. errorNotified does the same for
     * onShowFailed, and rewardNotified for onVideoStatus; rewardNotified also stops later
     * onVideoResult calls.
     */
    public boolean startNotified = false;
    public boolean errorNotified = false;
    public boolean rewardNotified = false;

    public ProxyShowRewardListener(Context context, boolean rewardEnabled, VideoConfig unit, CampaignInfo ads, ShowRewardCallback listener, String requestId, String placementId) {
        this.listener = listener;
        this.unit = unit;
        this.placementId = placementId;
        this.requestId = requestId;
        this.rewardEnabled = rewardEnabled;
        this.context = context;
        // Any exception is swallowed, so construction always succeeds, but the campaign may keep
        // the ready state it had before.
        try {
            long effective = 0;
            long wtd = 0;

            // The wait time is read only when an app id is set; otherwise wtd stays 0.
            if (!TextUtils.isEmpty(AppContextHolder.getInstance().getAppId())) {
                ConfigManager.getInstance();
                // Uses the cached config first and builds one only if none is cached.
                AdConfig adConfig = ConfigManager.getCacheStore();
                if (adConfig == null) {
                    ConfigManager.getInstance();
                    adConfig = ConfigManager.buildCacheStore();
                }
                if (adConfig != null) {
                    // Converts seconds to milliseconds using long arithmetic, so 30 seconds
                    // becomes 30000.
                    wtd = adConfig.getWaitTimeSeconds() * 1000L;
                }
            }

            CacheConfig cacheConfig = UnitManager.getInstance().getCacheConfig();
            if (cacheConfig != null) {
                // With no cache config the TTL stays 0 and is passed to isEffective as is.
                effective = cacheConfig.getCacheTtlMillis();
            }

            if (ads != null) {
                // The orientation flag is 1 only when the campaign is effective and the unit's
                // orientation is 1. An effective campaign with orientation 2 gets ready state 1
                // and flag 0. A campaign that is not effective gets 0 for both.
                if (ads.isEffective(effective, wtd)) {
                    ads.setReadyState(1);
                    if (unit.getOrientation() == 1) {
                        ads.setOrientationFlag(1);
                    } else {
                        ads.setOrientationFlag(0);
                    }
                } else {
                    ads.setReadyState(0);
                    ads.setOrientationFlag(0);
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Applies the same readiness marking as the constructor without building a listener. vc is
     * read only when the campaign is effective, and any exception leaves ads as it was.
     */
    public static void checkPlayable(VideoConfig vc, CampaignInfo ads) {

        try {
            long effective = 0;
            long wtd = 0;
            if (!TextUtils.isEmpty(AppContextHolder.getInstance().getAppId())) {
                ConfigManager.getInstance();
                AdConfig adConfig = ConfigManager.getCacheStore();
                if (adConfig == null) {
                    ConfigManager.getInstance();
                    adConfig = ConfigManager.buildCacheStore();
                }
                if (adConfig != null) {
                    wtd = adConfig.getWaitTimeSeconds() * 1000L;
                }
            }
            CacheConfig cacheConfig = UnitManager.getInstance().getCacheConfig();
            if (cacheConfig != null) {
                effective = cacheConfig.getCacheTtlMillis();
            }
            if (ads != null) {
                if (ads.isEffective(effective, wtd)) {
                    ads.setReadyState(1);
                    if (vc.getOrientation() == 1) {
                        ads.setOrientationFlag(1);
                    } else {
                        ads.setOrientationFlag(0);
                    }
                } else {
                    ads.setReadyState(0);
                    ads.setOrientationFlag(0);
                }
            }


        } catch (Exception e) {

        }
    }

    @Override
    public final void onAdClose() {
        // Calls super first so the base log line comes before forwarding. onAdClose,
        // onVideoComplete and onAdLoadFailed have no latch, so repeated calls are forwarded every
        // time.
        super.onAdClose();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public final void onVideoComplete() {
        super.onVideoComplete();
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public final void onAdShow() {
        super.onAdShow();
        // Setting the flag before the call means a second onAdShow is ignored, even if the
        // listener throws.
        if (listener != null && !startNotified) {
            startNotified = true;
            listener.onAdShow();
        }
    }

    @Override
    public final void onVideoStatus(boolean isValid, NamedValue infoObject) {
        super.onVideoStatus(isValid, infoObject);
        // Only the first status report reaches the listener; it also closes the gate for
        // onVideoResult.
        if (listener != null && !rewardNotified) {
            rewardNotified = true;
            listener.onVideoStatus(isValid, infoObject);
        }
    }

    @Override
    public final void onVideoResult(boolean seekResult, int showTime) {
        super.onVideoResult(seekResult, showTime);
        // Forwarded only until a status has been reported. It does not set a flag itself, so
        // repeated results before then are all passed on.
        if (listener != null && !rewardNotified) {
            listener.onVideoResult(seekResult, showTime);
        }
    }

    @Override
    public final void onShowFailed(String msg) {
        super.onShowFailed(msg);
        // Only the first show failure reaches the listener; later messages are logged by super and
        // then dropped.
        if (listener != null && !errorNotified) {
            errorNotified = true;
            listener.onShowFailed(msg);
        }
    }

    @Override
    public final void onAdLoadFailed(CampaignInfo ads) {
        super.onAdLoadFailed(ads);
        if (listener != null) {
            listener.onAdLoadFailed(ads);
        }
    }
}
