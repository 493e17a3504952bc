/*
 * Loads an address into the ad WebView after converting it with UrlUtils.toLoadableUrl.
 * showWebView and showWebViewFor post this task to the main handler, so the load starts only after
 * the JS bridge and WebView listener have been set.
 */
package com.anythink.expressad.advanced.nativead;

import com.anythink.expressad.advanced.view.ATNativeAdvancedWebview;
import com.anythink.expressad.foundation.device.UrlUtils;

public final class LoadUrlTask implements Runnable {
    public final NativeAdvancedLoadManager manager;
    public final ATNativeAdvancedWebview webview;
    public final String url;

    public LoadUrlTask(NativeAdvancedLoadManager manager, ATNativeAdvancedWebview webview, String url) {
        this.manager = manager;
        this.webview = webview;
        this.url = url;
    }

    @Override
    public final void run() {
        webview.loadUrl(UrlUtils.toLoadableUrl(url));
    }
}
