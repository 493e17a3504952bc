/*
 * Serialises NativeAdExtraDataImpl's shake flag and two live-display integers to and from JSON.
 * parseFromJson reads each field with optBoolean or optInt, and buildToJson writes a field only
 * when it differs from the default those readers return for a missing key, so the output stays
 * minimal and parses back to the same values.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class NativeAdExtraDataJsonParser
		implements JsonParser {
	public static void parseFromJson(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jSONObject) {
		
  // A null object changes nothing, so prior field values remain.
  if (jSONObject == null) {
    return;
  }
  nativeAdExtraDataImpl.enableShake = jSONObject.optBoolean(StringDecoder.decode("Fh0SER8WIBsSGBY"));
  // An absent or non-numeric status or style reads as 0.
  nativeAdExtraDataImpl.showLiveStatus = jSONObject.optInt(StringDecoder.decode("ABscBD8aBRYgBxIHBgA"));
  nativeAdExtraDataImpl.showLiveStyle = jSONObject.optInt(StringDecoder.decode("ABscBD8aBRYgBwofFg"));
	}

	public static JSONObject buildToJson(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jSONObject) {
		
  if (jSONObject == null)
    jSONObject = new JSONObject(); 
  // false and 0 are omitted; e.g. enableShake false, showLiveStatus 0 and showLiveStyle 2 write
  // only the style key.
  if (nativeAdExtraDataImpl.enableShake)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("Fh0SER8WIBsSGBY"), nativeAdExtraDataImpl.enableShake); 
  if (nativeAdExtraDataImpl.showLiveStatus != 0)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("ABscBD8aBRYgBxIHBgA"), nativeAdExtraDataImpl.showLiveStatus); 
  if (nativeAdExtraDataImpl.showLiveStyle != 0)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("ABscBD8aBRYgBwofFg"), nativeAdExtraDataImpl.showLiveStyle); 
  return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		parseFromJson((NativeAdExtraDataImpl) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return buildToJson((NativeAdExtraDataImpl) model, jSONObject);
	}
}
