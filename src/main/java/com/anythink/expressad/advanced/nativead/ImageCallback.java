/*
 * Receives the result of loading the campaign's main image through ImageLoader and moves it onto
 * the manager's main thread. Success posts an ImageReadyTask, which leads back to the manager's
 * success check. Failure posts an ImageErrorTask. Both paths log the second callback argument, and
 * nothing is posted when the manager has no handler, so the outcome is then left to other assets
 * or the timeout.
 */
package com.anythink.expressad.advanced.nativead;

import android.graphics.Bitmap;

import com.anythink.expressad.foundation.common.image.ImageLoadCallback;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;

import strings.codec.StringDecoder;

public final class ImageCallback implements ImageLoadCallback {
    public final NativeAdvancedLoadManager manager;
    public final CampaignInfo campaign;
    /**
     * Fixed to 2 in the constructor and read by the posted tasks through this callback.
     */
    public final int state;

    public ImageCallback(NativeAdvancedLoadManager manager, CampaignInfo campaignInfo) {
        this.manager = manager;
        this.campaign = campaignInfo;
        this.state = 2;
    }

    @Override
    public final void onSuccess(Bitmap bitmap, String msg) {
        String sb = StringDecoder.decode("Gh4SFBZTl8v4m87OlfvjlvnsnM_pUw").concat(String.valueOf(msg));
        Logger.verbose(NativeAdvancedLoadManager.getTag(), sb);
        if (NativeAdvancedLoadManager.getMainHandler(manager) != null) {
            NativeAdvancedLoadManager.getMainHandler(manager).post(new ImageReadyTask(this));
        }
    }

    @Override
    public final void onFailed(String s, String s1) {
        String sb = StringDecoder.decode("Gh4SFBZTl8v4m87OltfCm8fWnM_pUw").concat(String.valueOf(s1));
        Logger.verbose(NativeAdvancedLoadManager.getTag(), sb);
        if (NativeAdvancedLoadManager.getMainHandler(manager) != null) {
            NativeAdvancedLoadManager.getMainHandler(manager).post(new ImageErrorTask(this));
        }
    }
}
