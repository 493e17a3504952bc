// Stand-in for the Kuaishou SDK's JsBridgeHandler: a web page's bridge call, routed by key.
package com.kwad.sdk.core.webview.bridge;

public interface JsBridgeHandler {
    String getKey();

    void handleJsCall(String data, JsCallback callback);

    void onDestroy();
}
