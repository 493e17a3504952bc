/*
 * Maps a WebResult to and from a JSONObject, with keys taken from StringDecoder.decode. The object
 * holds a result string, an error code, an error reason and an error type. Missing strings read as
 * empty and missing integers as 0, and toJson leaves out exactly those values, so both directions
 * agree on what absence means.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.WebResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebResultJsonParser implements JsonParser {
  public static void fillFromJson(WebResult webResult, JSONObject json) {
    if (json == null) {
      return;
    }
    webResult.result = json.optString(StringDecoder.decode("AAcSBwYA"));
    // isNull is true both for a missing key and for an explicit JSON null, so either case leaves
    // the field as the empty string.
    if (json.isNull(StringDecoder.decode("AAcSBwYA"))) {
      webResult.result = "";
    }
    webResult.errorCode = json.optInt(StringDecoder.decode("FgEBHAEwHBcW"));
    webResult.errorReason = json.optString(StringDecoder.decode("FgEBHAEhFhIAHB0"));
    if (json.isNull(StringDecoder.decode("FgEBHAEhFhIAHB0"))) {
      webResult.errorReason = "";
    }
    // Reads its value under the same decoded key that WebFlagsJsonParser uses for
    // WebFlags.errorType.
    webResult.errorType = json.optInt(StringDecoder.decode("EAYBARYdBycaHhY"));
  }

  /**
   * Returns json, or a new object when json is null. Strings that are null or empty and codes
   * equal to 0 are left out.
   */
  public static JSONObject toJson(WebResult webResult, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String result = webResult.result;
    if (result != null && !result.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), webResult.result);
    }
    int errorCode = webResult.errorCode;
    if (errorCode != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("FgEBHAEwHBcW"), errorCode);
    }
    String errorReason = webResult.errorReason;
    if (errorReason != null && !errorReason.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("FgEBHAEhFhIAHB0"), webResult.errorReason);
    }
    int errorType = webResult.errorType;
    if (errorType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("EAYBARYdBycaHhY"), errorType);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillFromJson((WebResult) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((WebResult) model, json);
  }
}
