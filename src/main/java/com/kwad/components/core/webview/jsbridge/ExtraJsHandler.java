/*
 * A BaseJsHandler subclass that only supplies its bridge key, taking all call handling from
 * BaseJsHandler.
 */
package com.kwad.components.core.webview.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jsbridge.kwai.BaseJsHandler;

import strings.codec.StringDecoder;

public class ExtraJsHandler extends BaseJsHandler {
  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("FBYHJRoXFhwwHxwAFicaHhY");
  }
}
