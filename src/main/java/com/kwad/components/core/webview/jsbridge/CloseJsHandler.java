/*
 * A bridge handler that turns a JS call under its key into a native close notification through the
 * listener given at construction. The call's data and callback are never used and no reply is
 * sent. A null listener makes every call a no-op.
 */
package com.kwad.components.core.webview.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import strings.codec.StringDecoder;

public final class CloseJsHandler implements JsBridgeHandler {

  public CloseListener closeListener;

  @Override
  public final void onDestroy() {
  }

  public CloseJsHandler(CloseListener closeListener) {
    this.closeListener = closeListener;
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("EBIBFzoeAwEWAAAaHB0");
  }

  @Override
  public final void handleJsCall(String data, @NonNull JsCallback callback) {
    CloseListener listener = this.closeListener;
    if (listener != null) {
      listener.onClose();
    }
  }

  public interface CloseListener {
    void onClose();
  }
}
