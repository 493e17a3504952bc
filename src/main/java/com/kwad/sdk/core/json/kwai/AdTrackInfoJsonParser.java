/*
 * Converts an AdTrackInfo to and from a JSONObject holding an int type and an array of URL
 * strings, with keys produced by StringDecoder.decode. parseJson and toJson cast the model and
 * delegate to the static readJson and writeJson.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoJsonParser implements JsonParser {
  public static void readJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    adTrackInfo.type = json.optInt(StringDecoder.decode("BwoDFg"));
    // The list is replaced before the array is read. After any read with a non-null object, urls
    // is therefore never null, and it stays empty when the array key is missing.
    adTrackInfo.urls = new ArrayList<>();
    JSONArray urlArray = json.optJSONArray(StringDecoder.decode("BgEf"));
    if (urlArray != null) {
      int i = 0;
      while (i < urlArray.length()) {
        // Each element is cast directly to String, so the array is expected to hold only strings.
        adTrackInfo.urls.add((String) urlArray.opt(i));
        i++;
      }
    }
  }

  public static JSONObject writeJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int type = adTrackInfo.type;
    // A type of 0 is omitted because optInt reads a missing key back as 0.
    if (type != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("BwoDFg"), type);
    }
    List<String> urls = adTrackInfo.urls;
    // Unlike type, the list is written with no null or emptiness check.
    JsonUtils.putValue(json, StringDecoder.decode("BgEf"), urls);
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readJson((AdInfo.AdTrackInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeJson((AdInfo.AdTrackInfo) model, json);
  }
}
