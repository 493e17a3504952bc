/*
 * Implements JSInterface by logging each incoming call through Logger.log under one shared decoded
 * tag, with the call's argument appended where there is one. Apart from getVersion, which returns
 * a decoded string, the methods only log. No fields change, so calls need no particular order.
 */
package com.anythink.expressad.video.signal.bridge;

import android.content.res.Configuration;

import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.video.signal.JSInterface;

import strings.codec.StringDecoder;

/**
 * JS interface implementation that only logs the calls it receives.
 */
public class JSInterfaceImpl implements JSInterface {
    public static final String TAG = "js";

    @Override
    public String getVersion() {
        // Each method decodes its tag and message text on every call, and nothing is cached.
        Logger.log(StringDecoder.decode("GQA"), StringDecoder.decode("FBYHNh0XIBABFhYdOh0VHA"));
        // The version returned to the caller is the decoded form of this fixed string.
        return StringDecoder.decode("CA4");
    }

    @Override
    public void logMessage(String message) {
        // Plain concatenation logs a null message as the text null rather than throwing.
        Logger.log(StringDecoder.decode("GQA"),
                StringDecoder.decode("ABYHPAEaFh0HEgcaHB1fHxIdFwAQEgMWTg") + message);
    }

    @Override
    public void handlerPlayableException(String message) {
        Logger.log(StringDecoder.decode("GQA"),
                StringDecoder.decode("GxIdFx8WASMfEgoSER8WNgsQFgMHGhwdnM__HgAUTg") + message);
    }

    @Override
    public void install(CampaignInfo campaignInfo) {
        // String.valueOf logs a null campaignInfo as null; otherwise the text comes from that
        // object's toString.
        Logger.log(StringDecoder.decode("GQA"),
                StringDecoder.decode("Gh0ABxIfH0kQEh4DEhoUHTYLTg") + String.valueOf(campaignInfo));
    }

    @Override
    public void notifyCloseBtn(int status) {
        Logger.log(StringDecoder.decode("GQA"),
                StringDecoder.decode("HRwHGhUKMB8cABYxBx1fAAcSBxZO") + String.valueOf(status));
    }

    @Override
    public void orientation(Configuration newConfig) {
        Logger.log(StringDecoder.decode("GQA"),
                StringDecoder.decode("HAEaFh0HEgcaHB2cz_8QHB0VGhRO") + String.valueOf(newConfig));
    }

    @Override
    public void readyStatus(int status) {
        Logger.log(StringDecoder.decode("GQA"),
                StringDecoder.decode("ARYSFwogBxIHBgBfGgAhFhIXCk4") + String.valueOf(status));
    }

    @Override
    public void toggleCloseBtn(int state) {
        Logger.log(StringDecoder.decode("GQA"),
                StringDecoder.decode("BxwUFB8WMB8cABYxBx1fAAcSBxZO") + String.valueOf(state));
    }

    @Override
    public void webviewshow() {
        // This method takes no argument, so only the fixed decoded message is logged.
        Logger.log(StringDecoder.decode("GQA"), StringDecoder.decode("BBYRBRoWBAAbHAQ"));
    }

    @Override
    public void logError(String message) {
        Logger.log(StringDecoder.decode("GQA"),
                StringDecoder.decode("BwEaFBQWATAfHAAWMQcdXwAHEgcWTg") + message);
    }
}
