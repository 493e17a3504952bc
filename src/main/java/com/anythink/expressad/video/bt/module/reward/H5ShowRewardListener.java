/*
 * Turns each show event into a call on an H5RewardListener and puts the requestId given at
 * construction in front of the other arguments. Each override does nothing if the listener is
 * null. Otherwise it logs an encoded tag and message and then forwards the event. None of the
 * overrides call super, so the base-class log line is replaced rather than added to. onVideoResult
 * is not overridden, so it falls through to the logging-only version in ShowRewardListener.
 */
package com.anythink.expressad.video.bt.module.reward;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.video.bt.module.listener.H5RewardListener;
import com.anythink.expressad.videocommon.c.NamedValue;

import strings.codec.StringDecoder;

/**
 * 简单实现
 */
public final class H5ShowRewardListener extends ShowRewardListener {

    public static final String TAG = "H5ShowRewardListener";

    /**
     * If this is null, every event is dropped, including its log line.
     */
    public H5RewardListener listener;

    /**
     * Passed unchanged as the first argument of every forwarded call, so one H5 listener can tell
     * which request each event belongs to.
     */
    public String requestId;

    public H5ShowRewardListener(H5RewardListener listener, String requestId) {
        this.listener = listener;
        this.requestId = requestId;
    }

    @Override
    public final void onAdClose() {
        if (listener != null) {
            // Logging happens inside the null check, so it runs only when a listener is present.
            Logger.log(StringDecoder.decode("O0YgGxwEIRYEEgEXPxoABxYdFgE"), StringDecoder.decode("HB0lGhcWHDAcHgMfFgcW"));
            listener.onAdClose(requestId);
        }
    }

    @Override
    public final void onVideoComplete() {
        if (listener != null) {
            Logger.log(StringDecoder.decode("O0YgGxwEIRYEEgEXPxoABxYdFgE"), StringDecoder.decode("HB02HRcQEgEXIBscBA"));
            listener.onVideoComplete(requestId);
        }
    }

    @Override
    public final void onShowFailed(String msg) {
        if (listener != null) {
            Logger.log(StringDecoder.decode("O0YgGxwEIRYEEgEXPxoABxYdFgE"), StringDecoder.decode("HB0gGxwENRIaHw"));
            // The failure message goes after the requestId, as it arrives.
            listener.onShowFailed(requestId, msg);
        }
    }

    @Override
    public final void onAdLoadFailed(CampaignInfo ads) {
        if (listener != null) {
            Logger.log(StringDecoder.decode("O0YgGxwEIRYEEgEXPxoABxYdFgE"), StringDecoder.decode("HB0lGhcWHDIXMB8aEBgWFw"));
            // The campaign object is forwarded as it is, with no null check.
            listener.onAdLoadFailed(requestId, ads);
        }
    }

    @Override
    public final void onVideoStatus(boolean isValid, NamedValue infoObject) {
        if (listener != null) {
            Logger.log(StringDecoder.decode("O0YgGxwEIRYEEgEXPxoABxYdFgE"), StringDecoder.decode("HB0yFzAfHAAW"));
            // The validity flag and info object keep their order after the requestId.
            listener.onVideoStatus(requestId, isValid, infoObject);
        }
    }

    @Override
    public final void onAdShow() {
        if (listener != null) {
            Logger.log(StringDecoder.decode("O0YgGxwEIRYEEgEXPxoABxYdFgE"), StringDecoder.decode("HB0yFyAbHAQ"));
            listener.onAdShow(requestId);
        }
    }
}
