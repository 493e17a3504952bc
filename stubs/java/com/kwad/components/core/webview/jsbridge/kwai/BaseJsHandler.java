// Stand-in for the Kuaishou SDK's BaseJsHandler: a bridge handler that accepts calls and answers none; subclasses give the key.
package com.kwad.components.core.webview.jsbridge.kwai;

import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

public abstract class BaseJsHandler implements JsBridgeHandler {
    @Override
    public void handleJsCall(String data, JsCallback callback) {
    }

    @Override
    public void onDestroy() {
    }
}
