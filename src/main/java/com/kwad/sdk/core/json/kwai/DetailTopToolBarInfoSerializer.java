/*
 * Serializes a DetailTopToolBarInfo, made of two longs, one int and three strings, under decoded
 * keys. Parsing reads each key with the opt defaults (0 for numbers, "" for strings) and turns
 * JSON null strings into "". Writing mirrors this by leaving out zeros and null or empty strings.
 * After a round trip, zero, empty and null fields all come back as 0 or "". parseJson and the
 * JsonModel toJson cast their model to DetailTopToolBarInfo and forward to the static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.response.model.AdStyleInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

public final class DetailTopToolBarInfoSerializer implements JsonParser {
  public static void fromJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // optLong yields 0 when the key is missing or not a number.
    detailTopToolBarInfo.callButtonShowTime = json.optLong(StringDecoder.decode("EBIfHzEGBwccHSAbHAQnGh4W"));
    detailTopToolBarInfo.callButtonDescription = json.optString(StringDecoder.decode("EBIfHzEGBwccHTcWABABGgMHGhwd"));
    // Without this check a JSON null would be stored as the four-letter text "null".
    if (json.opt(StringDecoder.decode("EBIfHzEGBwccHTcWABABGgMHGhwd")) == JSONObject.NULL) {
      detailTopToolBarInfo.callButtonDescription = "";
    }
    detailTopToolBarInfo.rewardIconUrl = json.optString(StringDecoder.decode("ARYEEgEXOhAcHSYBHw"));
    if (json.opt(StringDecoder.decode("ARYEEgEXOhAcHSYBHw")) == JSONObject.NULL) {
      detailTopToolBarInfo.rewardIconUrl = "";
    }
    detailTopToolBarInfo.rewardCallDescription = json.optString(StringDecoder.decode("ARYEEgEXMBIfHzcWABABGgMHGhwd"));
    if (json.opt(StringDecoder.decode("ARYEEgEXMBIfHzcWABABGgMHGhwd")) == JSONObject.NULL) {
      detailTopToolBarInfo.rewardCallDescription = "";
    }
    // style and maxTimeOut need no null check because optInt and optLong already fall back to 0.
    detailTopToolBarInfo.style = json.optInt(StringDecoder.decode("AAcKHxY"));
    detailTopToolBarInfo.maxTimeOut = json.optLong(StringDecoder.decode("HhILJxoeFjwGBw"));
  }

  public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    long callButtonShowTime = detailTopToolBarInfo.callButtonShowTime;
    // A zero show time is omitted; reading it back still gives 0 through optLong's default.
    if (callButtonShowTime != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("EBIfHzEGBwccHSAbHAQnGh4W"), callButtonShowTime);
    }
    String callButtonDescription = detailTopToolBarInfo.callButtonDescription;
    // Null and empty strings are both skipped, since fromJson cannot tell either of them apart
    // from a missing key.
    if (callButtonDescription != null && !callButtonDescription.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("EBIfHzEGBwccHTcWABABGgMHGhwd"), detailTopToolBarInfo.callButtonDescription);
    }
    String rewardIconUrl = detailTopToolBarInfo.rewardIconUrl;
    if (rewardIconUrl != null && !rewardIconUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("ARYEEgEXOhAcHSYBHw"), detailTopToolBarInfo.rewardIconUrl);
    }
    String rewardCallDescription = detailTopToolBarInfo.rewardCallDescription;
    if (rewardCallDescription != null && !rewardCallDescription.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("ARYEEgEXMBIfHzcWABABGgMHGhwd"), detailTopToolBarInfo.rewardCallDescription);
    }
    int style = detailTopToolBarInfo.style;
    if (style != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("AAcKHxY"), style);
    }
    long maxTimeOut = detailTopToolBarInfo.maxTimeOut;
    // A maxTimeOut of 0 is left out like the other zero fields, so the output only carries values
    // that were actually set.
    if (maxTimeOut != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("HhILJxoeFjwGBw"), maxTimeOut);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fromJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, json);
  }
}
