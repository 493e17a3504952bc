/*
 * Maps the error type and two boolean flags of a WebFlags object to and from a JSONObject, with
 * keys taken from StringDecoder.decode. Missing keys read as 0 or false. toJson writes only values
 * that differ from those, so a round trip keeps every field.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.WebFlags;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebFlagsJsonParser implements JsonParser {
  public static void fillFromJson(WebFlags webFlags, JSONObject json) {
    if (json == null) {
      return;
    }
    webFlags.errorType = json.optInt(StringDecoder.decode("EAYBARYdBycaHhY"));
    // Both flags read as false when their key is missing.
    webFlags.enabled = json.optBoolean(StringDecoder.decode("FRIaHxYX"));
    webFlags.visible = json.optBoolean(StringDecoder.decode("FRodGgAbFhc"));
  }

  public static JSONObject toJson(WebFlags webFlags, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int errorType = webFlags.errorType;
    if (errorType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("EAYBARYdBycaHhY"), errorType);
    }
    boolean enabled = webFlags.enabled;
    // Only true is written. A false flag leaves the key absent, which fillFromJson reads back as
    // false.
    if (enabled) {
      JsonUtils.putValue(json, StringDecoder.decode("FRIaHxYX"), enabled);
    }
    boolean visible = webFlags.visible;
    if (visible) {
      JsonUtils.putValue(json, StringDecoder.decode("FRodGgAbFhc"), visible);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillFromJson((WebFlags) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((WebFlags) model, json);
  }
}
