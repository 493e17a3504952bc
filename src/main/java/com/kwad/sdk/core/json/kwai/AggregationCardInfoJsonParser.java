/*
 * Converts an AggregationCardInfo to and from a JSONObject with three numeric settings, using keys
 * decoded from encoded strings. readJson reads the two int fields with a default of 0 and the
 * interval with a fallback parsed from a decoded string. writeJson therefore omits the zero int
 * fields but always writes the interval.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AggregationCardInfoJsonParser implements JsonParser {
  public static void readJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    aggregationCardInfo.changeTime = json.optInt(StringDecoder.decode("EBsSHRQWJxoeFg"));
    aggregationCardInfo.maxTimesPerDay = json.optInt(StringDecoder.decode("HhILJxoeFgAjFgE3Ego"));
    // The fallback for a missing interval key is parsed as a decimal long from the decoded string
    // each time readJson runs.
    long longValue = (new Long(StringDecoder.decode("QkFDQw"))).longValue();
    aggregationCardInfo.intervalTime = json.optLong(StringDecoder.decode("Gh0HFgEFEh8nGh4W"), longValue);
  }

  public static JSONObject writeJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo,
                                     JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int changeTime = aggregationCardInfo.changeTime;
    if (changeTime != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("EBsSHRQWJxoeFg"), changeTime);
    }
    int maxTimesPerDay = aggregationCardInfo.maxTimesPerDay;
    if (maxTimesPerDay != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("HhILJxoeFgAjFgE3Ego"), maxTimesPerDay);
    }
    long intervalTime = aggregationCardInfo.intervalTime;
    // The interval is written unconditionally. If it were skipped when 0, readJson would
    // substitute its parsed fallback rather than 0 for the missing key, so a zero value would not
    // survive a round trip.
    JsonUtils.putValue(json, StringDecoder.decode("Gh0HFgEFEh8nGh4W"), intervalTime);
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readJson((AdMatrixInfo.AggregationCardInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeJson((AdMatrixInfo.AggregationCardInfo) model, json);
  }
}
