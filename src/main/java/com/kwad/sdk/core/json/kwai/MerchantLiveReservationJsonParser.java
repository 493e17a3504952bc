/*
 * Reads and writes a MerchantLiveReservationInfo as JSON: three strings, an int, two flags, a list
 * of strings and a nested play-end card. Parsing fills every field when the object is non-null,
 * turns JSON null strings into empty ones, and always allocates a new list and a new nested card.
 * Building writes scalars only when they differ from their defaults, so empty strings, 0 and false
 * survive a round trip, while the list and nested card are always passed on to JsonUtils.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationJsonParser
		implements JsonParser {
	public static void parseFromJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
		
  if (jSONObject != null) {
    // optString falls back to an empty string for a missing key, and the check below maps an
    // explicit JSON null to empty as well, so missing and null give the same result.
    merchantLiveReservationInfo.title = jSONObject.optString(StringDecoder.decode("BxoHHxY"));
    if (jSONObject.opt(StringDecoder.decode("BxoHHxY")) == JSONObject.NULL) {
      merchantLiveReservationInfo.title = "";
    }
    merchantLiveReservationInfo.userHeadUrl = jSONObject.optString(StringDecoder.decode("BgAWATsWEhcmAR8"));
    if (jSONObject.opt(StringDecoder.decode("BgAWATsWEhcmAR8")) == JSONObject.NULL) {
      merchantLiveReservationInfo.userHeadUrl = "";
    }
    // A missing or non-numeric count reads as 0.
    merchantLiveReservationInfo.bookUserCount = jSONObject.optInt(StringDecoder.decode("ERwcGCYAFgEwHAYdBw"));
    merchantLiveReservationInfo.liveStartTime = jSONObject.optString(StringDecoder.decode("HxoFFiAHEgEHJxoeFg"));
    if (jSONObject.opt(StringDecoder.decode("HxoFFiAHEgEHJxoeFg")) == JSONObject.NULL) {
      merchantLiveReservationInfo.liveStartTime = "";
    }
    // optBoolean gives false when the key is missing or not a boolean.
    merchantLiveReservationInfo.displayWeakCard = jSONObject.optBoolean(StringDecoder.decode("FxoAAx8SCiQWEhgwEgEX"));
    // A new list is created on every non-null parse, so a missing or non-array key leaves it empty
    // rather than null and drops any earlier entries.
    merchantLiveReservationInfo.bookUserUrlList = new ArrayList<String>();
    JSONArray jSONArray = jSONObject.optJSONArray(StringDecoder.decode("ERwcGCYAFgEmAR8_GgAH"));
    if (jSONArray != null) {
      for (int i = 0; i < jSONArray.length(); i++) {
        // Each element must be a string: opt returns the raw value, so a number or a JSON null
        // element fails the cast with ClassCastException.
        merchantLiveReservationInfo.bookUserUrlList.add((String) jSONArray.opt(i));
      }
    }
    merchantLiveReservationInfo.displayBookCount = jSONObject.optBoolean(StringDecoder.decode("FxoAAx8SCjEcHBgwHAYdBw"));
    // Like the list, the nested card is replaced on every parse, and its own parseJson receives
    // null when the key is absent.
    merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
    merchantLiveReservationInfo.playEndCard.parseJson(jSONObject.optJSONObject(StringDecoder.decode("Ax8SCjYdFzASARc")));
  } 
	}

	public static JSONObject buildToJson(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
		
  if (jSONObject == null)
    jSONObject = new JSONObject(); 
  // Null and empty strings are both skipped; e.g. title "" writes no key, and parsing then yields
  // "" again.
  if (merchantLiveReservationInfo.title != null && !merchantLiveReservationInfo.title.equals(""))
    JsonUtils.putValue(jSONObject, StringDecoder.decode("BxoHHxY"), merchantLiveReservationInfo.title); 
  if (merchantLiveReservationInfo.userHeadUrl != null && !merchantLiveReservationInfo.userHeadUrl.equals(""))
    JsonUtils.putValue(jSONObject, StringDecoder.decode("BgAWATsWEhcmAR8"), merchantLiveReservationInfo.userHeadUrl); 
  if (merchantLiveReservationInfo.bookUserCount != 0)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("ERwcGCYAFgEwHAYdBw"), merchantLiveReservationInfo.bookUserCount); 
  if (merchantLiveReservationInfo.liveStartTime != null && !merchantLiveReservationInfo.liveStartTime.equals(""))
    JsonUtils.putValue(jSONObject, StringDecoder.decode("HxoFFiAHEgEHJxoeFg"), merchantLiveReservationInfo.liveStartTime); 
  // Only true is written; a false flag is omitted and reads back as false.
  if (merchantLiveReservationInfo.displayWeakCard)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("FxoAAx8SCiQWEhgwEgEX"), merchantLiveReservationInfo.displayWeakCard); 
  // The list is written with no emptiness check, unlike the scalar fields around it.
  JsonUtils.putValue(jSONObject, StringDecoder.decode("ERwcGCYAFgEmAR8_GgAH"), merchantLiveReservationInfo.bookUserUrlList);
  if (merchantLiveReservationInfo.displayBookCount)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("FxoAAx8SCjEcHBgwHAYdBw"), merchantLiveReservationInfo.displayBookCount); 
  JsonUtils.putModel(jSONObject, StringDecoder.decode("Ax8SCjYdFzASARc"), merchantLiveReservationInfo.playEndCard);
  return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		parseFromJson((AdMatrixInfo.MerchantLiveReservationInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return buildToJson((AdMatrixInfo.MerchantLiveReservationInfo) model, jSONObject);
	}
}
