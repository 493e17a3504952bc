/*
 * Listens to the ad WebView set up by showWebView or showWebViewFor and decides when its H5
 * content counts as ready. When the page finishes, the view is marked H5-ready and the campaign's
 * unique key is recorded in FlagCache, unless the campaign waits for a ready-state signal. A ready
 * state of 1 does the same, and any other value reports an error. The ready paths then call
 * showWhenH5ReadyFor to report success, while page and SSL errors report failure. The manager's
 * callbackSent flag lets only the first of these outcomes reach the listener.
 */
package com.anythink.expressad.advanced.nativead;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.anythink.expressad.advanced.js.NativeAdvancedJsUtils;
import com.anythink.expressad.advanced.status.FlagCache;
import com.anythink.expressad.atsignalcommon.webview.WebViewListener;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;

import strings.codec.StringDecoder;

public final class WebViewCallback extends WebViewListener {
    public final NativeAdvancedLoadManager manager;
    public final CampaignInfo campaign;
    /**
     * Value handed to the listener with either outcome, taken from the caller of showWebViewFor.
     */
    public final int state;

    public WebViewCallback(NativeAdvancedLoadManager manager, CampaignInfo campaignInfo, int state) {
        this.manager = manager;
        this.campaign = campaignInfo;
        this.state = state;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        String defaultTag = StringDecoder.decode("PRIHGgUWMhcFEh0QFhc_HBIXPhIdEhQWAQ");
        Logger.debug(defaultTag, StringDecoder.decode("HB0jEhQWNRodGgAbFhc"));
        // A campaign that waits for the ready state gets its readiness from readyState instead.
        // The JS bridge is told it is connected in both cases.
        if (!this.campaign.isWaitReadyState()) {
            NativeAdvancedLoadManager.getAdvancedView(manager).setH5Ready(true);
            Logger.debug(defaultTag, StringDecoder.decode("Tk5OTk5OThwdIxIUFjUaHRoAGxYXUzw4"));
            FlagCache.mark(this.campaign.getUniqueKey());
            NativeAdvancedLoadManager.showWhenH5ReadyFor(manager, this.campaign, this.state);
        }
        NativeAdvancedJsUtils.fireOnJSBridgeConnected(webView);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        String separator = StringDecoder.decode("U1M");
        String sb = StringDecoder.decode("HB0hFhAWGgUWFzYBARwBnM_pUw") + errorCode + separator + description + separator + failingUrl;
        Logger.debug(StringDecoder.decode("PRIHGgUWMhcFEh0QFhc_HBIXPhIdEhQWAQ"), sb);
        // The error description becomes the listener's error message, which ends the load unless a
        // callback was already sent.
        NativeAdvancedLoadManager.sendError(manager, description, state);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The superclass handler runs first, and this method then reports the failure with the
        // failing URL appended to a decoded prefix.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        String sb = StringDecoder.decode("HB0hFhAWGgUWFyAAHzYBARwBSVM") + sslError.getPrimaryError();
        Logger.debug(StringDecoder.decode("PRIHGgUWMhcFEh0QFhc_HBIXPhIdEhQWAQ"), sb);
        NativeAdvancedLoadManager.sendError(manager, StringDecoder.decode("HB0hFhAWGgUWFyAAHzYBARwBSQ") + sslError.getUrl(), state);
    }

    @Override
    public final void readyState(WebView webView, int i) {
        super.readyState(webView, i);
        String concat = StringDecoder.decode("Tk5OTk5OTk5OARYSFwogBxIHFklT").concat(String.valueOf(i));
        Logger.debug(StringDecoder.decode("PRIHGgUWMhcFEh0QFhc_HBIXPhIdEhQWAQ"), concat);
        // Only state 1 counts as ready. Any other value ends the load with an error, which also
        // blocks a later success because callbackSent is then set.
        if (i == 1) {
            NativeAdvancedLoadManager.getAdvancedView(manager).setH5Ready(true);
            FlagCache.mark(this.campaign.getUniqueKey());
            NativeAdvancedLoadManager.showWhenH5ReadyFor(manager, this.campaign, this.state);
            return;
        }
        NativeAdvancedLoadManager.sendError(manager, StringDecoder.decode("ARYSFwogBxIHFlNB"), this.state);

    }
}
