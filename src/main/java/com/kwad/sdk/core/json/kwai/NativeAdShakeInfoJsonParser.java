/*
 * Translates AdInfo.NativeAdShakeInfo's integer acceleration and boolean shake flag to and from
 * JSON, omitting defaults on write so that parsing the result gives back the same values.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class NativeAdShakeInfoJsonParser
		implements JsonParser {
	public static void parseFromJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
		
  if (jSONObject == null) {
    return;
  }
  // acceleration reads as 0 when absent, and optInt truncates a fractional number, so 2.7 becomes
  // 2.
  nativeAdShakeInfo.acceleration = jSONObject.optInt(StringDecoder.decode("EhAQFh8WARIHGhwd"));
  // The shake flag defaults to false when missing.
  nativeAdShakeInfo.enableShake = jSONObject.optBoolean(StringDecoder.decode("Fh0SER8WIBsSGBY"));
	}

	public static JSONObject buildToJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
		
  if (jSONObject == null)
    jSONObject = new JSONObject(); 
  // A zero acceleration and a false flag are skipped; e.g. acceleration 5 with enableShake false
  // produces an object holding only the acceleration key.
  if (nativeAdShakeInfo.acceleration != 0)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("EhAQFh8WARIHGhwd"), nativeAdShakeInfo.acceleration); 
  if (nativeAdShakeInfo.enableShake)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("Fh0SER8WIBsSGBY"), nativeAdShakeInfo.enableShake); 
  return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		// The cast fails with ClassCastException for any other model type.
		parseFromJson((AdInfo.NativeAdShakeInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return buildToJson((AdInfo.NativeAdShakeInfo) model, jSONObject);
	}
}
