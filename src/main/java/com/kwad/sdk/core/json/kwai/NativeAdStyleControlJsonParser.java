/*
 * Reads and writes the single enableShake flag of StatusInfo.NativeAdStyleControl, using the same
 * encoded key string as the other shake-flag parsers in this package.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class NativeAdStyleControlJsonParser
		implements JsonParser {
	public static void parseFromJson(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
		
  // Null input keeps the current flag.
  if (jSONObject == null) {
    return;
  }
  // Missing or non-boolean values read as false.
  nativeAdStyleControl.enableShake = jSONObject.optBoolean(StringDecoder.decode("Fh0SER8WIBsSGBY"));
	}

	public static JSONObject buildToJson(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
		
  if (jSONObject == null)
    jSONObject = new JSONObject(); 
  // Only true is emitted, so an unset flag leaves the object without this key and parses back as
  // false.
  if (nativeAdStyleControl.enableShake)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("Fh0SER8WIBsSGBY"), nativeAdStyleControl.enableShake); 
  return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		parseFromJson((StatusInfo.NativeAdStyleControl) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return buildToJson((StatusInfo.NativeAdStyleControl) model, jSONObject);
	}
}
