/*
 * Converts a SplashPreloadManager.PreLoadItem's cacheTime, expiredTime and preloadId to and from
 * JSON, using keys decoded by StringDecoder. fromJson assigns all three fields, defaulting a
 * missing time to 0 and a missing or null id to an empty string. toJson omits zero times and null
 * or empty ids, so those defaults restore the same values. The JsonParser overrides cast the model
 * and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.splash.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class PreLoadItemJson implements JsonParser {
  public static void fromJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
    if (json == null) {
      return;
    }
    preLoadItem.cacheTime = json.optLong(StringDecoder.decode("EBIQGxYnGh4W"));
    preLoadItem.expiredTime = json.optLong(StringDecoder.decode("FgsDGgEWFycaHhY"));
    preLoadItem.preloadId = json.optString(StringDecoder.decode("AwEWHxwSFzoX"));
    // An explicit JSON null for the id ends up as an empty string, the same value a missing key
    // gives.
    if (json.opt(StringDecoder.decode("AwEWHxwSFzoX")) == JSONObject.NULL) {
      preLoadItem.preloadId = "";
    }
  }

  public static JSONObject toJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
    // With no object supplied, a new one is created; otherwise the caller's object is filled and
    // returned.
    if (json == null) {
      json = new JSONObject();
    }
    long cacheTime = preLoadItem.cacheTime;
    if (cacheTime != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("EBIQGxYnGh4W"), cacheTime);
    }
    long expiredTime = preLoadItem.expiredTime;
    if (expiredTime != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("FgsDGgEWFycaHhY"), expiredTime);
    }
    String preloadId = preLoadItem.preloadId;
    if (preloadId != null && !preloadId.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("AwEWHxwSFzoX"), preLoadItem.preloadId);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fromJson((SplashPreloadManager.PreLoadItem) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((SplashPreloadManager.PreLoadItem) model, json);
  }
}
