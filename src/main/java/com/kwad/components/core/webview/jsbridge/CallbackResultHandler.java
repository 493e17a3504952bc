/*
 * Keeps the JsCallback from the latest JS call under its key, so native code can later push a
 * JsonParseable result back to the page on the UI thread. handleJsCall must run before sendResult,
 * because until a callback is stored sendResult does nothing.
 */
package com.kwad.components.core.webview.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.kwai.JsonParseable;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.utils.ThreadUtils;

import strings.codec.StringDecoder;

public class CallbackResultHandler implements JsBridgeHandler {

  public JsCallback callback;

  @Override
  public final void onDestroy() {
  }

  @Override
  public void handleJsCall(String data, @NonNull JsCallback callback) {
    // Each call replaces the earlier callback, so results go to the most recent caller, and
    // onDestroy keeps it.
    this.callback = callback;
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("FBoFFiEWBBIBFzodMhcFEh0QFg");
  }

  public final void sendResult(JsonParseable jsonParseable) {
    JsCallback currentCallback = this.callback;
    if (currentCallback != null) {
      ThreadUtils.runOnUiThread(new Runnable() {
        @Override
        public final void run() {
          CallbackResultHandler.this.callback.onSuccess(jsonParseable);
        }
      });
    }
  }
}
