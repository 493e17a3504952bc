/*
 * Converts StatusInfo.NativeAdRequestInfo to and from JSON, where its only content is a nested
 * NativeAdStyleControl under one decoded key. The static methods do the work and the JsonParser
 * overrides cast and forward to them, so the interface path and direct calls behave alike.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class NativeAdRequestInfoJsonParser
		implements JsonParser {
	public static void parseFromJson(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jSONObject) {
		
  // Null input leaves the existing style control in place.
  if (jSONObject == null) {
    return;
  }
  // Rebuilt whenever the object is non-null, even if the nested key is missing.
  nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
  nativeAdRequestInfo.nativeAdStyleControl.parseJson(jSONObject.optJSONObject(StringDecoder.decode("HRIHGgUWMhcgBwofFjAcHQcBHB8")));
	}

	public static JSONObject buildToJson(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jSONObject) {
		
  // The key is added to the given object, or to a new one when none is passed.
  if (jSONObject == null)
    jSONObject = new JSONObject(); 
  JsonUtils.putModel(jSONObject, StringDecoder.decode("HRIHGgUWMhcgBwofFjAcHQcBHB8"), nativeAdRequestInfo.nativeAdStyleControl);
  return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		parseFromJson((StatusInfo.NativeAdRequestInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return buildToJson((StatusInfo.NativeAdRequestInfo) model, jSONObject);
	}
}
