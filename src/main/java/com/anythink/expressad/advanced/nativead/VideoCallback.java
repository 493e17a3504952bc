/*
 * Receives the video download result from the DownloadManager task created in the manager's load
 * methods. Success sends message 5 with the campaign, so the handler marks the view's video as
 * ready and tries to report success. Failure sends message 2 with the error text, which ends the
 * load with an error. Unlike the other callbacks it carries no state, because the handler uses
 * adType for video messages.
 */
package com.anythink.expressad.advanced.nativead;

import android.os.Message;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.videocommon.listener.UnitCacheListener;

import strings.codec.StringDecoder;

/**
 * 视频缓存回调
 */
public final class VideoCallback implements UnitCacheListener {
    public final NativeAdvancedLoadManager manager;
    public final CampaignInfo campaign;

    public VideoCallback(NativeAdvancedLoadManager manager, CampaignInfo campaignInfo) {
        this.manager = manager;
        this.campaign = campaignInfo;
    }

    @Override
    public final void onSuccess(String msg) {
        Logger.verbose(NativeAdvancedLoadManager.getTag(), StringDecoder.decode("JRoXFhxTl8v4m87OlfvjlvnsnM_pUw").concat(String.valueOf(msg)));
        Message message = Message.obtain();
        message.obj = campaign;
        message.what = 5;
        NativeAdvancedLoadManager.getMainHandler(manager).sendMessage(message);
    }

    @Override
    public final void onFailed(String errorMessage, String url) {
        Logger.verbose(NativeAdvancedLoadManager.getTag(), StringDecoder.decode("JRoXFhxTl8v4m87OltfCm8fWnM_pUw").concat(String.valueOf(errorMessage)));
        Message message = Message.obtain();
        // Only the error text is sent. The URL argument is not logged or passed on.
        message.obj = errorMessage;
        message.what = 2;
        NativeAdvancedLoadManager.getMainHandler(manager).sendMessage(message);

    }
}
