/*
 * Maps the single integer status of a StatusHandler.WebStatus to and from a JSONObject, under a
 * key taken from StringDecoder.decode. A missing or non-numeric key reads as 0, and a status of 0
 * is not written, so 0 and absence mean the same.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebStatusJsonParser implements JsonParser {
  public static void fillFromJson(StatusHandler.WebStatus webStatus, JSONObject json) {
    if (json == null) {
      return;
    }
    // Uses the same decoded key that WebResultJsonParser uses for WebResult.result, but here reads
    // it as an integer.
    webStatus.status = json.optInt(StringDecoder.decode("AAcSBwYA"));
  }

  public static JSONObject toJson(StatusHandler.WebStatus webStatus, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int status = webStatus.status;
    if (status != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast throws ClassCastException unless model is a StatusHandler.WebStatus.
    fillFromJson((StatusHandler.WebStatus) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((StatusHandler.WebStatus) model, json);
  }
}
