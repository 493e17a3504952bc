/*
 * Receives the result of the end-card download started through VideoCacheManager and turns it into
 * a message for the manager's main-thread Handler. On success it sends message 4, which carries
 * the campaign in obj and the fixed state 2 in arg1. The handler then marks the view's end card
 * ready and tries to report success. On failure it clears the view's end-card flag at once and
 * sends message 2 with the error text, which ends the load with an error unless a callback was
 * already sent.
 */
package com.anythink.expressad.advanced.nativead;

import android.os.Message;

import com.anythink.expressad.advanced.view.ATNativeAdvancedView;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.videocommon.cache2.VideoCacheManager;

import strings.codec.StringDecoder;

public final class EndCardCallback implements VideoCacheManager.CacheListener {
    public final NativeAdvancedLoadManager manager;
    public final CampaignInfo campaign;
    /**
     * Fixed to 2 in the constructor and sent as arg1 with the success message.
     */
    public final int state;

    public EndCardCallback(NativeAdvancedLoadManager manager, CampaignInfo campaignInfo) {
        this.manager = manager;
        this.campaign = campaignInfo;
        this.state = 2;
    }

    @Override
    public final void onSuccess(String msg) {
        String sb = StringDecoder.decode("Fh0XEBIBF1OXy_ibzs6V--OW-eycz-lT").concat(String.valueOf(msg));
        Logger.verbose(NativeAdvancedLoadManager.getTag(), sb);
        if (NativeAdvancedLoadManager.getMainHandler(manager) != null) {
            Message message = Message.obtain();
            message.what = 4;
            message.obj = campaign;
            message.arg1 = state;
            NativeAdvancedLoadManager.getMainHandler(manager).sendMessage(message);
        }

    }

    @Override
    public final void onFailed(String msg, String s1) {
        String sb = StringDecoder.decode("Fh0XEBIBF1OXy_ibzs6W18Kbx9acz-lT").concat(String.valueOf(s1));
        Logger.verbose(NativeAdvancedLoadManager.getTag(), sb);
        // The flag is cleared here, on the callback's thread rather than through the handler, so
        // the view stops reporting the end card as ready even if no message is sent below.
        ATNativeAdvancedView nativeAdvancedView = NativeAdvancedLoadManager.getAdvancedView(manager);
        if (nativeAdvancedView != null) {
            nativeAdvancedView.setEndCardReady(false);
        }
        if (NativeAdvancedLoadManager.getMainHandler(manager) != null) {
            Message message = Message.obtain();
            message.what = 2;
            message.obj = msg;
            NativeAdvancedLoadManager.getMainHandler(manager).sendMessage(message);
        }
    }
}
