/*
 * Converts the web card settings nested under a play end info to and from a JSONObject, using
 * encoded keys decoded at each use. It handles two layout type longs, a URL and a data string, a
 * play count, and two time values. readJson fills fields with the org.json opt defaults. writeJson
 * omits any field still at that default, so a written object reads back to the same values.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdWebCardInfoJsonParser implements JsonParser {
  /**
   * A null object returns at once and leaves every field as it was. Missing numeric keys read as
   * 0, and missing string keys read as an empty string.
   */
  public static void readJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    adWebCardInfo.typeLandscape = json.optLong(StringDecoder.decode("BwoDFj8SHRcAEBIDFg"));
    adWebCardInfo.typePortrait = json.optLong(StringDecoder.decode("BwoDFiMcAQcBEhoH"));
    adWebCardInfo.cardUrl = json.optString(StringDecoder.decode("EBIBFyYBHw"));
    // A JSON null is reset to an empty string here, and again for cardData below, so neither
    // string field ends up holding optString's rendering of null.
    if (json.opt(StringDecoder.decode("EBIBFyYBHw")) == JSONObject.NULL) {
      adWebCardInfo.cardUrl = "";
    }
    adWebCardInfo.cardData = json.optString(StringDecoder.decode("EBIBFzcSBxI"));
    if (json.opt(StringDecoder.decode("EBIBFzcSBxI")) == JSONObject.NULL) {
      adWebCardInfo.cardData = "";
    }
    adWebCardInfo.cardShowPlayCount = json.optInt(StringDecoder.decode("EBIBFyAbHAQjHxIKMBwGHQc"));
    adWebCardInfo.cardShowTime = json.optLong(StringDecoder.decode("EBIBFyAbHAQnGh4W"));
    adWebCardInfo.cardDelayTime = json.optLong(StringDecoder.decode("EBIBFzcWHxIKJxoeFg"));
  }

  /**
   * Writes into the given object, or into a new one when it is null. Example: with cardShowTime 0
   * and cardDelayTime 500, only the delay key is put. Reading that back gives 0 from optLong for
   * the absent key and 500 for the present one, which matches the original.
   */
  public static JSONObject writeJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo,
                                     JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    long typeLandscape = adWebCardInfo.typeLandscape;
    if (typeLandscape != 0L) {
      JsonUtils.putValue(json, StringDecoder.decode("BwoDFj8SHRcAEBIDFg"), typeLandscape);
    }
    long typePortrait = adWebCardInfo.typePortrait;
    if (typePortrait != 0L) {
      JsonUtils.putValue(json, StringDecoder.decode("BwoDFiMcAQcBEhoH"), typePortrait);
    }
    // Strings need both checks: a null field is skipped before equals runs, and an empty one is
    // skipped because readJson already maps a missing key to an empty string.
    if (adWebCardInfo.cardUrl != null) {
      if (!adWebCardInfo.cardUrl.equals("")) {
        String cardUrl = adWebCardInfo.cardUrl;
        JsonUtils.putValue(json, StringDecoder.decode("EBIBFyYBHw"), cardUrl);
      }
    }
    if (adWebCardInfo.cardData != null) {
      if (!adWebCardInfo.cardData.equals("")) {
        String cardData = adWebCardInfo.cardData;
        JsonUtils.putValue(json, StringDecoder.decode("EBIBFzcSBxI"), cardData);
      }
    }
    // Zero counts and times are skipped for the same reason: optInt and optLong return 0 for an
    // absent key.
    int cardShowPlayCount = adWebCardInfo.cardShowPlayCount;
    if (cardShowPlayCount != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("EBIBFyAbHAQjHxIKMBwGHQc"), cardShowPlayCount);
    }
    long cardShowTime = adWebCardInfo.cardShowTime;
    if (cardShowTime != 0L) {
      JsonUtils.putValue(json, StringDecoder.decode("EBIBFyAbHAQnGh4W"), cardShowTime);
    }
    long cardDelayTime = adWebCardInfo.cardDelayTime;
    if (cardDelayTime != 0L) {
      JsonUtils.putValue(json, StringDecoder.decode("EBIBFzcWHxIKJxoeFg"), cardDelayTime);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
  }
}
