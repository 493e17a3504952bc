/*
 * Maps each field of InterstitialMonitorInfo to its own key in a JSONObject and back. The static a
 * fills the model from JSON, the static b emits the fields, and the overrides cast a generic model
 * before delegating. A field uses the same decoded key on both sides, so reader and writer must be
 * changed together. Writing skips 0 numbers and null or empty strings, which are the values the
 * reader falls back to when a key is absent.
 */
package com.kwad.sdk.core.a.kwai;

import com.kwad.components.ad.interstitial.monitor.InterstitialMonitorInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class eg implements com.kwad.sdk.core.d_2 {
	public static void a(InterstitialMonitorInfo model, JSONObject json) {
		// With no JSON the model keeps whatever values it had.
		if (null == json) {
			return;
		}
		model.status =
				json.optInt(StringDecoder.decode("AAcSBwYA"));
		model.type =
				json.optInt(StringDecoder.decode("BwoDFg"));
		// Numeric reads fall back to 0 when a key is missing or not a number, so an absent key
		// leaves loadDataTime at 0.
		model.loadDataTime =
				json.optLong(StringDecoder.decode("HxwSFywXEgcSLBcGARIHGhwdLB4A"));
		model.renderDuration =
				json.optLong(StringDecoder.decode("ARYdFxYBLBcGARIHGhwdLB4A"));
		model.renderType =
				json.optInt(StringDecoder.decode("ARYdFxYBLAcKAxY"));
		model.expectedRenderType =
				json.optInt(StringDecoder.decode("FgsDFhAHFhcsARYdFxYBLAcKAxY"));
		model.materialType =
				json.optInt(StringDecoder.decode("HhIHFgEaEh8sBwoDFg"));
		model.downloadDuration =
				json.optLong(StringDecoder.decode("FxwEHR8cEhcsFwYBEgcaHB0sHgA"));
		model.downloadType =
				json.optInt(StringDecoder.decode("FxwEHR8cEhcsBwoDFg"));
		model.downloadSize =
				json.optLong(StringDecoder.decode("FxwEHR8cEhcsABoJFg"));
		model.errorCode =
				json.optInt(StringDecoder.decode("FgEBHAEsEBwXFg"));
		// optString returns "" for a missing key but turns a JSON null into the text "null", which
		// the next check replaces with "".
		model.errorMsg =
				json.optString(StringDecoder.decode("FgEBHAEsHgAU"));
		if (json.opt(StringDecoder.decode("FgEBHAEsHgAU")) == JSONObject.NULL) {
			model.errorMsg = "";
		}
		model.creativeId =
				json.optLong(StringDecoder.decode("EAEWEgcaBRYsGhc"));
		model.videoUrl =
				json.optString(StringDecoder.decode("BRoXFhwsBgEf"));
		// The same null handling as for errorMsg, so a JSON null and a missing key both give an
		// empty videoUrl.
		if (json.opt(StringDecoder.decode("BRoXFhwsBgEf")) == JSONObject.NULL) {
			model.videoUrl = "";
		}
		model.videoDuration =
				json.optLong(StringDecoder.decode("BRoXFhwsFwYBEgcaHB0sHgA"));
		model.posId =
				json.optLong(StringDecoder.decode("AxwALDoX"));
	}

	public static JSONObject b(InterstitialMonitorInfo model, JSONObject json) {
		// A passed object is filled in place, and keys it already holds are kept when the matching
		// field is 0.
		if (null == json) {
			json = new JSONObject();
		}
		int status = model.status;
		if (status != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
		}
		int type = model.type;
		if (type != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BwoDFg"), type);
		}
		long loadDataTime = model.loadDataTime;
		if (loadDataTime != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HxwSFywXEgcSLBcGARIHGhwdLB4A"), loadDataTime);
		}
		long renderDuration = model.renderDuration;
		if (renderDuration != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ARYdFxYBLBcGARIHGhwdLB4A"), renderDuration);
		}
		int renderType = model.renderType;
		if (renderType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("ARYdFxYBLAcKAxY"), renderType);
		}
		int expectedRenderType = model.expectedRenderType;
		if (expectedRenderType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FgsDFhAHFhcsARYdFxYBLAcKAxY"), expectedRenderType);
		}
		int materialType = model.materialType;
		if (materialType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HhIHFgEaEh8sBwoDFg"), materialType);
		}
		long downloadDuration = model.downloadDuration;
		if (downloadDuration != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FxwEHR8cEhcsFwYBEgcaHB0sHgA"), downloadDuration);
		}
		int downloadType = model.downloadType;
		if (downloadType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FxwEHR8cEhcsBwoDFg"), downloadType);
		}
		long downloadSize = model.downloadSize;
		if (downloadSize != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FxwEHR8cEhcsABoJFg"), downloadSize);
		}
		int errorCode = model.errorCode;
		if (errorCode != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FgEBHAEsEBwXFg"), errorCode);
		}
		String errorMsg = model.errorMsg;
		// An empty message is treated like null and left out, so reading it back yields "" in both
		// cases.
		if (errorMsg != null && !errorMsg.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("FgEBHAEsHgAU"), model.errorMsg);
		}
		long creativeId = model.creativeId;
		if (creativeId != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EAEWEgcaBRYsGhc"), creativeId);
		}
		String videoUrl = model.videoUrl;
		// A null or empty videoUrl is omitted, and the reader then sets it to "".
		if (videoUrl != null && !videoUrl.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BRoXFhwsBgEf"), model.videoUrl);
		}
		long videoDuration = model.videoDuration;
		if (videoDuration != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BRoXFhwsFwYBEgcaHB0sHgA"), videoDuration);
		}
		long posId = model.posId;
		if (posId != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AxwALDoX"), posId);
		}
		return json;
	}

	@Override
	public final void a(com.kwad.sdk.core.b_2 model, JSONObject json) {
		a((InterstitialMonitorInfo) model, json);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 model, JSONObject json) {
		return b((InterstitialMonitorInfo) model, json);
	}
}
