/*
 * Receives the icon load result from ImageLoader and hands it to the manager on its main thread.
 * Success posts an IconReadyTask, which asks the manager to report success. The manager then
 * checks that the view's resources are ready and that no callback was sent yet. Failure posts an
 * IconErrorTask. Both paths log the second callback argument and post nothing when the manager has
 * no handler.
 */
package com.anythink.expressad.advanced.nativead;

import android.graphics.Bitmap;

import com.anythink.expressad.foundation.common.image.ImageLoadCallback;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;

import strings.codec.StringDecoder;

public final class IconCallback implements ImageLoadCallback {
    public final NativeAdvancedLoadManager manager;
    public final CampaignInfo campaign;
    /**
     * Fixed to 2 and read by IconReadyTask as the value handed to the listener on success.
     */
    public final int state;

    public IconCallback(NativeAdvancedLoadManager manager, CampaignInfo campaign) {
        this.manager = manager;
        this.campaign = campaign;
        this.state = 2;
    }

    @Override
    public final void onSuccess(Bitmap bitmap, String a) {
        String sb = StringDecoder.decode("FBoHBgEfU5fL-JvOzpX745b57JzP6VM").concat(String.valueOf(a));
        Logger.verbose(NativeAdvancedLoadManager.getTag(), sb);
        if (NativeAdvancedLoadManager.getMainHandler(manager) != null) {
            NativeAdvancedLoadManager.getMainHandler(manager).post(new IconReadyTask(this));
        }
    }

    @Override
    public final void onFailed(String s, String s1) {
        String sb = StringDecoder.decode("FBoVBgEfU5fL-JvOzpbXwpvH1pzP6VM").concat(String.valueOf(s1));
        Logger.verbose(NativeAdvancedLoadManager.getTag(), sb);
        if (NativeAdvancedLoadManager.getMainHandler(manager) != null) {
            NativeAdvancedLoadManager.getMainHandler(manager).post(new IconErrorTask(this));
        }
    }
}
