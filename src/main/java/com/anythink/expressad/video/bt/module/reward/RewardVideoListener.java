/*
 * Implements RewardVideoCallback by logging alone. Each callback writes an encoded tag and message
 * through Logger. It keeps no state and calls nothing else. The class and its methods are final,
 * so this behaviour can't be changed by subclassing.
 */
package com.anythink.expressad.video.bt.module.reward;

import com.anythink.expressad.foundation.device.Logger;

import strings.codec.StringDecoder;

/**
 * 简单实现
 */
public final class RewardVideoListener implements RewardVideoCallback {
    public static final String TAG = "RewardVideoListener";

    @Override
    public final void onAdShow() {
        Logger.log(StringDecoder.decode("IRYEEgEXJRoXFhw_GgAHFh0WAQ"), StringDecoder.decode("HB0_HBIXIAYQEBYAAEk"));
    }

    @Override
    public final void onAdClose() {
        Logger.log(StringDecoder.decode("IRYEEgEXJRoXFhw_GgAHFh0WAQ"), StringDecoder.decode("HB0lGhcWHD8cEhcgBhAQFgAASQ"));
    }

    @Override
    public final void onShowFailed(String msg) {
        // The message is appended raw after the decoded prefix, so a null msg logs as the text
        // "null".
        Logger.log(StringDecoder.decode("IRYEEgEXJRoXFhw_GgAHFh0WAQ"), StringDecoder.decode("HB0lGhcWHD8cEhc1EhofSQ") + msg);
    }

    @Override
    public final void onVideoLoadFailed() {
        Logger.log(StringDecoder.decode("IRYEEgEXJRoXFhw_GgAHFh0WAQ"), StringDecoder.decode("HB0lGhcWHDAcHgMfFgcWSVM"));
    }

    @Override
    public final void onAdClicked() {
        Logger.log(StringDecoder.decode("IRYEEgEXJRoXFhw_GgAHFh0WAQ"), StringDecoder.decode("HB0lGhcWHDIXMB8aEBgWF0k"));
    }

    @Override
    public final void onVideoComplete() {
        Logger.log(StringDecoder.decode("IRYEEgEXJRoXFhw_GgAHFh0WAQ"), StringDecoder.decode("HB0yFyAbHAQ"));
    }

    @Override
    public final void onVideoStart() {
        Logger.log(StringDecoder.decode("IRYEEgEXJRoXFhw_GgAHFh0WAQ"), StringDecoder.decode("HB02HRcQEgEXIBscBElT"));
    }

    @Override
    public final void onPlayFailed(String msg) {
        // Built the same way as the show-failure line: a decoded prefix followed by msg as it is.
        Logger.log(StringDecoder.decode("IRYEEgEXJRoXFhw_GgAHFh0WAQ"), StringDecoder.decode("HB0gGxwENRIaH0k") + msg);
    }

    @Override
    public final void onStatusChanged(boolean preLoadSuccess, String msg, float status) {
        // Three decoded labels are interleaved with preLoadSuccess, msg and status, in that order,
        // to form one log line.
        Logger.log(StringDecoder.decode("IRYEEgEXJRoXFhw_GgAHFh0WAQ"), new StringBuilder(StringDecoder.decode("HB0yFzAfHAAWSQ")).append(preLoadSuccess).append(StringDecoder.decode("XyEWBBIBFz0SHhZJ")).append(msg).append(StringDecoder.decode("XwEWBBIBFzIeHAYHSQ")).append(status).toString());
    }
}
