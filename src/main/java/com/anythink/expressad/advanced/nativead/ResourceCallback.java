/*
 * Receives the result of the resource download started through VideoCacheManager. Success sends
 * message 1 with the campaign and state 2, which makes the handler look up the cached resource
 * path and show it in the WebView. Failure sends message 2 with the error text, which ends the
 * load with an error. Both paths log and then use the manager's handler directly.
 */
package com.anythink.expressad.advanced.nativead;

import android.os.Message;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.videocommon.cache2.VideoCacheManager;

import strings.codec.StringDecoder;

public final class ResourceCallback implements VideoCacheManager.CacheListener {
    public final NativeAdvancedLoadManager manager;
    public final CampaignInfo campaign;
    /**
     * Fixed to 2. It is sent as arg1 and passed through showWebViewFor into WebViewCallback as the
     * value the listener receives.
     */
    public final int state;

    public ResourceCallback(NativeAdvancedLoadManager manager, CampaignInfo campaignInfo) {
        this.manager = manager;
        this.campaign = campaignInfo;
        this.state = 2;
    }

    @Override
    public final void onSuccess(String msg) {
        String sb = StringDecoder.decode("CRoDU5fL-JvOzpX745b57JzP6VM").concat(String.valueOf(msg));
        Logger.verbose(NativeAdvancedLoadManager.getTag(), sb);
        Message message = Message.obtain();
        message.what = 1;
        message.obj = campaign;
        message.arg1 = state;
        NativeAdvancedLoadManager.getMainHandler(manager).sendMessage(message);
    }

    @Override
    public final void onFailed(String msg, String s1) {
        // The failure log joins the second argument, a decoded separator and the error text, while
        // only the error text is sent on.
        String sb = StringDecoder.decode("CRoDU5fL-JvOzpbXwpvH1pzP6VM") + s1 + StringDecoder.decode("Uw") + msg;
        Logger.verbose(NativeAdvancedLoadManager.getTag(), sb);
        Message message = Message.obtain();
        message.what = 2;
        message.obj = msg;
        NativeAdvancedLoadManager.getMainHandler(manager).sendMessage(message);
    }
}
