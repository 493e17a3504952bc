/*
 * Maps an ActivityInfo model to and from a JSONObject holding two integer fields, with keys
 * produced at runtime by StringDecoder.decode. The JsonParser overrides cast the generic JsonModel
 * and forward to the static methods, which can also be called directly.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ActivityInfoJsonParser
		implements JsonParser {
	public static void parseFromJson(ActivityInfo activityInfo, JSONObject jSONObject) {
		
  // A null object leaves both fields at their current values instead of resetting them.
  if (jSONObject == null) {
    return;
  }
  // optInt yields 0 when the key is absent or not numeric, so a missing field reads back as 0.
  activityInfo.actTypeId = jSONObject.optInt(StringDecoder.decode("EhAHJwoDFjoX"));
  activityInfo.sceneTypeId = jSONObject.optInt(StringDecoder.decode("ABAWHRYnCgMWOhc"));
	}

	public static JSONObject buildToJson(ActivityInfo activityInfo, JSONObject jSONObject) {
		
  if (jSONObject == null)
    jSONObject = new JSONObject(); 
  // Zero counts as unset and is omitted; e.g. actTypeId 0 writes no key, and parsing that output
  // gives 0 again, so the round trip holds.
  if (activityInfo.actTypeId != 0)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("EhAHJwoDFjoX"), activityInfo.actTypeId); 
  if (activityInfo.sceneTypeId != 0)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("ABAWHRYnCgMWOhc"), activityInfo.sceneTypeId); 
  return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		// The cast throws ClassCastException if the model is not an ActivityInfo.
		parseFromJson((ActivityInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return buildToJson((ActivityInfo) model, jSONObject);
	}
}
