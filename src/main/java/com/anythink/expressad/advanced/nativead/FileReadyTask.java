/*
 * Runs on the main thread after cacheResource has written or found the HTML file. It prefixes the
 * file's absolute path with a fixed decoded string and hands it, with the stored campaign and
 * state 2, to showWebViewFor. That call builds the JS bridge and WebView listener and then posts
 * the URL load.
 */
package com.anythink.expressad.advanced.nativead;

import java.io.File;

import strings.codec.StringDecoder;

import com.anythink.expressad.foundation.entity.CampaignInfo;

public final class FileReadyTask implements Runnable {
    public final NativeAdvancedLoadManager manager;
    public final File file;
    public final CampaignInfo campaign;
    public final int state;

    public FileReadyTask(NativeAdvancedLoadManager manager, File file, CampaignInfo campaignInfo) {
        this.manager = manager;
        this.file = file;
        this.campaign = campaignInfo;
        this.state = 2;
    }

    @Override
    public final void run() {
        NativeAdvancedLoadManager.showWebViewFor(manager, StringDecoder.decode("FRofFklcXFxc") + file.getAbsolutePath(), campaign, state);
    }
}
