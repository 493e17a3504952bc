/*
 * Reports the outcome of a page load back to the WebPageLoader reached through its UrlLoadTask. A
 * finished page whose URL equals one fixed value fails the loader. Any other finished page is
 * prepared for the JS bridge, stored in PageStateCache and completes the loader. Load errors and
 * SSL errors also fail it. Each path first checks the loader's finished flag, so a loader that has
 * already ended gets no second outcome from here.
 */
package com.anythink.basead.cache;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.anythink.basead.model.AdErrorFactory;
import com.anythink.expressad.atsignalcommon.webview.BaseWebViewClient;
import com.anythink.expressad.mbbanner.jsbridge.BannerJsBridge;

import strings.codec.StringDecoder;

public final class WebPageClient extends BaseWebViewClient {
    /**
     * Only its loader is used, to reach the ad context, the ad info, the finished flag and the
     * held web view.
     */
    public final UrlLoadTask loadTask;

    public WebPageClient(UrlLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final void onPageFinished(WebView view, String u) {

        // The fixed string is on the left, so a null u falls through to the success branch instead
        // of throwing.
        if (StringDecoder.decode("EhEcBgdJER8SHRg").equals(u)) {
            if (!loadTask.loader.finished.get()) {
                WebPageLoader.notifyError(loadTask.loader, AdErrorFactory.create(StringDecoder.decode("QENDQ0Y"), StringDecoder.decode("OwceH1MDEgcbUxoAUxofHxYUEh9S")));
            }
        } else {
            BannerJsBridge.prepareWebView(view);
            if (!loadTask.loader.finished.get()) {
                // Stores the web view the loader holds, not the view argument, under the same key
                // that PageStateCache.isAdReady looks up for type 1 ads.
                PageStateCache.putWebView(PageStateCache.buildKey(loadTask.loader.adContext, loadTask.loader.adInfo), WebPageLoader.getWebView(loadTask.loader));
                WebPageLoader.finishLoad(loadTask.loader);
            }
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (!loadTask.loader.finished.get()) {
            StringBuilder errorMsg = new StringBuilder();
            // The message is the numeric error code, a fixed separator, then the description.
            errorMsg.append(errorCode);
            errorMsg.append(StringDecoder.decode("LA"));
            errorMsg.append(description);
            WebPageLoader.notifyError(loadTask.loader, AdErrorFactory.create(StringDecoder.decode("QkNDQ0M"), errorMsg.toString()));
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
        super.onReceivedSslError(view, handler, sslError);
        if (!loadTask.loader.finished.get()) {
            StringBuilder errorMsg = new StringBuilder();
            // Uses fixed text when sslError is null, so toString is never called on null.
            String sslErrorText = sslError==null? StringDecoder.decode("HB0hFhAWGgUWFyAAHzYBARwB"):sslError.toString();
            errorMsg.append(sslErrorText);
            WebPageLoader.notifyError(loadTask.loader, AdErrorFactory.create(StringDecoder.decode("QkNDQ0M"), errorMsg.toString()));
        }
    }
}
