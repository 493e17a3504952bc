/*
 * Converts a DeeplinkItemInfo, made of two integer lists and a URL, to and from a JSONObject. The
 * lists are rebuilt on each parse and are always written back. The URL is read with null-to-empty
 * handling and is written only when it is non-empty.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

public final class DeeplinkItemInfoSerializer implements JsonParser {
  public static void fromJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // Both lists are replaced even if their keys are missing, so after a parse with a non-null
    // json they are empty rather than null.
    deeplinkItemInfo.sceneConf = new ArrayList();
    JSONArray sceneArray = json.optJSONArray(StringDecoder.decode("ABAWHRYwHB0V"));
    if (sceneArray != null) {
      for (int i = 0; i < sceneArray.length(); i++) {
        // Elements are cast directly to Integer, so the array is expected to contain integer
        // values only.
        deeplinkItemInfo.sceneConf.add((Integer) sceneArray.opt(i));
      }
    }
    deeplinkItemInfo.areaConf = new ArrayList();
    JSONArray areaArray = json.optJSONArray(StringDecoder.decode("EgEWEjAcHRU"));
    if (areaArray != null) {
      for (int i = 0; i < areaArray.length(); i++) {
        deeplinkItemInfo.areaConf.add((Integer) areaArray.opt(i));
      }
    }
    deeplinkItemInfo.url = json.optString(StringDecoder.decode("BgEf"));
    // Turns a JSON null into "" instead of the "null" text that optString would return.
    if (json.opt(StringDecoder.decode("BgEf")) == JSONObject.NULL) {
      deeplinkItemInfo.url = "";
    }
  }

  public static JSONObject toJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // The lists are written without any emptiness check, unlike the URL below.
    JsonUtils.putValue(json, StringDecoder.decode("ABAWHRYwHB0V"), deeplinkItemInfo.sceneConf);
    JsonUtils.putValue(json, StringDecoder.decode("EgEWEjAcHRU"), deeplinkItemInfo.areaConf);
    String url = deeplinkItemInfo.url;
    if (url != null && !url.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("BgEf"), deeplinkItemInfo.url);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fromJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, json);
  }
}
