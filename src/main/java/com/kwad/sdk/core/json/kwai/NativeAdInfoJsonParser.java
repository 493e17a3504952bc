/*
 * Maps an AdInfo.NativeAdInfo to JSON through its one nested NativeAdShakeInfo, leaving the nested
 * reading to that model's parseJson and the writing to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class NativeAdInfoJsonParser
		implements JsonParser {
	public static void parseFromJson(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jSONObject) {
		
  if (jSONObject == null) {
    return;
  }
  // A new shake model replaces the old one on each non-null parse; an absent key hands null to its
  // parseJson.
  nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
  nativeAdInfo.shakeInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("ABsSGBY6HRUc")));
	}

	public static JSONObject buildToJson(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jSONObject) {
		
  if (jSONObject == null)
    jSONObject = new JSONObject(); 
  // Written with no null check, so what happens to an unset shakeInfo is up to putModel.
  JsonUtils.putModel(jSONObject, StringDecoder.decode("ABsSGBY6HRUc"), nativeAdInfo.shakeInfo);
  return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		// Throws ClassCastException for any model that is not a NativeAdInfo.
		parseFromJson((AdInfo.NativeAdInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return buildToJson((AdInfo.NativeAdInfo) model, jSONObject);
	}
}
