/*
 * A bridge handler that registers a key but does nothing else. handleJsCall ignores its data and
 * never answers the callback, and onDestroy has nothing to release.
 */
package com.kwad.components.core.webview.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import strings.codec.StringDecoder;

public class EmptyJsHandler implements JsBridgeHandler {

  @Override
  public final void onDestroy() {
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("FBYHMBIBFyAbHAQwHAYdBw");
  }

  @Override
  public void handleJsCall(String data, @NonNull JsCallback callback) {
  }
}
