// Stand-in for the Kuaishou SDK's web-view callback: a template id reported by a web card.
package com.kwad.components.core.webview.bridge.callback;

public interface WebViewCallback {
    void onMessage(String templateId);
}
