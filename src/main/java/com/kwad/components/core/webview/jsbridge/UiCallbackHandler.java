/*
 * Relays JsonParseable results from native code to the page: handleJsCall stores the JsCallback
 * from the latest JS call, and sendResult posts each result to it on the UI thread. onDestroy
 * drops the callback, so sendResult calls made after it are ignored.
 */
package com.kwad.components.core.webview.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.kwai.JsonParseable;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.utils.ThreadUtils;

import strings.codec.StringDecoder;

public class UiCallbackHandler implements JsBridgeHandler {

  public JsCallback callback;

  public final void sendResult(JsonParseable jsonParseable) {
    JsCallback currentCallback = this.callback;
    if (currentCallback != null) {
      ThreadUtils.runOnUiThread(new Runnable() {
        @Override
        public final void run() {
          // This uses the callback captured when the result was posted, so a destroy between
          // posting and running still delivers this result.
          currentCallback.onSuccess(jsonParseable);
        }
      });
    }
  }

  @Override
  public final void onDestroy() {
    // Clearing the callback here is what makes later sendResult calls no-ops until another JS call
    // stores a new one.
    this.callback = null;
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("ARYUGgAHFgEwHB0FFgEHIAcSBwYAPxoABxYdFgE");
  }

  @Override
  public void handleJsCall(String data, @NonNull JsCallback callback) {
    this.callback = callback;
  }
}
