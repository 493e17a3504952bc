/*
 * Relays the outcome of a splash video download to its SplashLoadManager. It updates the view's
 * video-ready flag directly and then posts to the manager's main-thread handler. That handler
 * retries load completion on success, or ends the load with the error text on failure.
 */
package com.anythink.expressad.splash.controller;

import android.os.Message;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.videocommon.listener.UnitCacheListener;

import strings.codec.StringDecoder;

public final class SplashVideoCallback implements UnitCacheListener {
    public final SplashLoadManager manager;
    public final CampaignInfo campaign;

    public SplashVideoCallback(SplashLoadManager splashLoadManager, CampaignInfo campaignInfo) {
        this.manager = splashLoadManager;
        this.campaign = campaignInfo;
    }

    @Override
    public final void onSuccess(String url) {
        // The flag is set before posting, so notifyLoaded, running later on the main thread,
        // already sees the video as ready.
        SplashLoadManager.getSplashView(this.manager).setVideoReady(true);
        Logger.info(SplashLoadManager.getTag(), StringDecoder.decode("Tk5OTk5OTk4lOjc2PFMgJjA"));
        Message message = Message.obtain();
        message.obj = this.campaign;
        message.what = 3;
        SplashLoadManager.getHandler(this.manager).sendMessage(message);
    }

    @Override
    public final void onFailed(String errorMessage, String url) {
        SplashLoadManager.getSplashView(this.manager).setVideoReady(false);
        Logger.info(SplashLoadManager.getTag(), StringDecoder.decode("Tk5OTk5OTk4lOjc2PFM1Mjo"));
        Message message = Message.obtain();
        message.obj = errorMessage;
        message.what = 2;
        SplashLoadManager.getHandler(this.manager).sendMessage(message);
    }
}
