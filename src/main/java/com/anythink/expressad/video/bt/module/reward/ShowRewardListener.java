/*
 * Default ShowRewardCallback that only logs each event, with a decoded tag and message. It keeps
 * no state. Its methods are not final: ProxyShowRewardListener calls them before forwarding, while
 * H5ShowRewardListener replaces all of them except onVideoResult.
 */
package com.anythink.expressad.video.bt.module.reward;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.videocommon.c.NamedValue;

import strings.codec.StringDecoder;

/**
 * 简单实现
 */
public class ShowRewardListener implements ShowRewardCallback {
    public static final String TAG = "ShowRewardListener";

    @Override
    public void onAdShow() {
        Logger.log(StringDecoder.decode("IBscBCEWBBIBFz8aAAcWHRYB"), StringDecoder.decode("HB0yFyAbHAQ"));
    }

    @Override
    public void onAdClose() {
        Logger.log(StringDecoder.decode("IBscBCEWBBIBFz8aAAcWHRYB"), StringDecoder.decode("HB0lGhcWHDAcHgMfFgcWSVM"));
    }

    @Override
    public void onVideoComplete() {
        Logger.log(StringDecoder.decode("IBscBCEWBBIBFz8aAAcWHRYB"), StringDecoder.decode("HB02HRcQEgEXIBscBElT"));
    }

    @Override
    public void onVideoStatus(boolean isValid, NamedValue infoObject) {
        // Both values are joined by string concatenation, so infoObject is logged through its
        // toString, or as "null".
        Logger.log(StringDecoder.decode("IBscBCEWBBIBFz8aAAcWHRYB"), StringDecoder.decode("HB0yFzAfHAAWSRoAMBweAx8WBxYlGhYESQ") + isValid + StringDecoder.decode("XwEWBBIBF0k") + infoObject);
    }

    @Override
    public void onShowFailed(String msg) {
        Logger.log(StringDecoder.decode("IBscBCEWBBIBFz8aAAcWHRYB"), StringDecoder.decode("HB0gGxwENRIaH0k") + msg);
    }

    @Override
    public void onAdLoadFailed(CampaignInfo ads) {
        // The campaign argument is not included in the log line.
        Logger.log(StringDecoder.decode("IBscBCEWBBIBFz8aAAcWHRYB"), StringDecoder.decode("HB0lGhcWHDIXMB8aEBgWF0k"));
    }

    @Override
    public void onVideoResult(boolean seekResult, int showTime) {
        // seekResult and showTime are appended around a decoded separator, in that order.
        Logger.log(StringDecoder.decode("IBscBCEWBBIBFz8aAAcWHRYB"), new StringBuilder(StringDecoder.decode("HB0yFzAfHAAWJBoHGzolIRYEEgEXSVM")).append(seekResult).append(StringDecoder.decode("U1M")).append(showTime).toString());
    }
}
