/*
 * Reads and writes the single int value of a WebViewInfo under one decoded key, treating 0 as
 * absent: optInt returns 0 for a missing key and toJson omits 0.
 */
package com.kwad.sdk.core.json.kwai;

import strings.codec.StringDecoder;

import org.json.JSONObject;

import com.kwad.components.core.webview.jsbridge.model.WebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

public final class WebViewInfoSerializer implements JsonParser {
  public static void fromJson(WebViewInfo webViewInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    webViewInfo.value = json.optInt(StringDecoder.decode("GxIANxYWAyEWBBIBFw"));
  }

  public static JSONObject toJson(WebViewInfo webViewInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // With a value of 0 the returned object gets no entry; for example, when json is null the new
    // JSONObject comes back empty.
    int value = webViewInfo.value;
    if (value != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("GxIANxYWAyEWBBIBFw"), value);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fromJson((WebViewInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJson((WebViewInfo) jsonModel, json);
  }
}
