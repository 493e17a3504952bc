/*
 * Maps the three icon URL strings of a CycleAggregateInfo to and from a JSONObject under decoded
 * keys. fromJson never leaves a field null: a missing key gives "" and a JSON null is also turned
 * into "". toJson writes only non-empty strings. As a result, an empty field and an absent key
 * come back as the same value after a round trip.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdMatrixInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

public final class CycleAggregateInfoSerializer implements JsonParser {
  public static void fromJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    cycleAggregateInfo.cutIconUrl = json.optString(StringDecoder.decode("EAYHOhAcHSYBHw"));
    // optString renders a JSON null as the text "null", so this check replaces it with an empty
    // string; a missing key already yields "" from optString.
    if (json.opt(StringDecoder.decode("EAYHOhAcHSYBHw")) == JSONObject.NULL) {
      cycleAggregateInfo.cutIconUrl = "";
    }
    cycleAggregateInfo.refreshIconUrl = json.optString(StringDecoder.decode("ARYVARYAGzoQHB0mAR8"));
    if (json.opt(StringDecoder.decode("ARYVARYAGzoQHB0mAR8")) == JSONObject.NULL) {
      cycleAggregateInfo.refreshIconUrl = "";
    }
    cycleAggregateInfo.convertIconUrl = json.optString(StringDecoder.decode("EBwdBRYBBzoQHB0mAR8"));
    if (json.opt(StringDecoder.decode("EBwdBRYBBzoQHB0mAR8")) == JSONObject.NULL) {
      cycleAggregateInfo.convertIconUrl = "";
    }
  }

  /**
   * When json is null a new object is created and returned; otherwise the caller's object is
   * filled in and returned.
   */
  public static JSONObject toJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String cutIconUrl = cycleAggregateInfo.cutIconUrl;
    // Null and empty URLs are left out rather than written, which matches the "" that fromJson
    // gives for a missing key.
    if (cutIconUrl != null && !cutIconUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("EAYHOhAcHSYBHw"), cycleAggregateInfo.cutIconUrl);
    }
    String refreshIconUrl = cycleAggregateInfo.refreshIconUrl;
    if (refreshIconUrl != null && !refreshIconUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("ARYVARYAGzoQHB0mAR8"), cycleAggregateInfo.refreshIconUrl);
    }
    String convertIconUrl = cycleAggregateInfo.convertIconUrl;
    if (convertIconUrl != null && !convertIconUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("EBwdBRYBBzoQHB0mAR8"), cycleAggregateInfo.convertIconUrl);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fromJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, json);
  }
}
