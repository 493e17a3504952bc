/*
 * Converts the reward video interact settings nested in AdMatrixInfo to and from JSON, decoding
 * each key through StringDecoder as it is used. Five timing and limit fields carry their own
 * fallback values on read and are always written back, while the other fields follow the
 * skip-when-zero-or-empty rule. The nested style object is handed to StyleInfo's own parsing and
 * to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoInteractInfoJson implements JsonParser {
	/**
	 * Returns without change on a null json; otherwise fills every field, replacing styleInfo with
	 * a new object each time.
	 */
	public static void fillFromJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
		org.json.JSONObject source = json;
		if (source == null) {
			return;
		}
		rewardVideoInteractInfo.templateId = source.optString(StringDecoder.decode("BxYeAx8SBxY6Fw"));
		if (source.opt(StringDecoder.decode("BxYeAx8SBxY6Fw")) == org.json.JSONObject.NULL) {
			rewardVideoInteractInfo.templateId = "";
		}
		// This optInt overload takes a fallback, built here by parsing an encoded decimal string
		// with new Integer, and uses it when the key is missing or not numeric; a string that does
		// not parse would throw NumberFormatException.
		rewardVideoInteractInfo.showTime = source.optInt(StringDecoder.decode("ABscBCcaHhY"), new Integer(StringDecoder.decode("QkY")).intValue());
		rewardVideoInteractInfo.duration = source.optInt(StringDecoder.decode("FwYBEgcaHB0"), new Integer(StringDecoder.decode("QkM")).intValue());
		rewardVideoInteractInfo.rewardTime = source.optInt(StringDecoder.decode("ARYEEgEXJxoeFg"), new Integer(StringDecoder.decode("Rg")).intValue());
		rewardVideoInteractInfo.intervalShow = source.optInt(StringDecoder.decode("Gh0HFgEFEh8gGxwE"), new Integer(StringDecoder.decode("QA")).intValue());
		rewardVideoInteractInfo.dayMaxLimit = source.optInt(StringDecoder.decode("FxIKPhILPxoeGgc"), new Integer(StringDecoder.decode("QQ")).intValue());
		rewardVideoInteractInfo.style = source.optInt(StringDecoder.decode("AAcKHxY"));
		rewardVideoInteractInfo.successfulMsg = source.optString(StringDecoder.decode("AAYQEBYAABUGHz4AFA"));
		if (source.opt(StringDecoder.decode("AAYQEBYAABUGHz4AFA")) == org.json.JSONObject.NULL) {
			rewardVideoInteractInfo.successfulMsg = "";
		}
		rewardVideoInteractInfo.errorMsg = source.optString(StringDecoder.decode("FgEBHAE-ABQ"));
		if (source.opt(StringDecoder.decode("FgEBHAE-ABQ")) == org.json.JSONObject.NULL) {
			rewardVideoInteractInfo.errorMsg = "";
		}
		// A fresh StyleInfo is created even when the key is absent, so after this method styleInfo
		// is never null; optJSONObject hands it null in that case, and what it then holds depends
		// on StyleInfo.parseJson.
		rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
		rewardVideoInteractInfo.styleInfo.parseJson(source.optJSONObject(StringDecoder.decode("AAcKHxY6HRUc")));
	}

	public static JSONObject toJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
		JSONObject target = json == null ? new JSONObject() : json;
		if (rewardVideoInteractInfo.templateId != null && !rewardVideoInteractInfo.templateId.equals("")) {
			JsonUtils.putValue(target, StringDecoder.decode("BxYeAx8SBxY6Fw"), rewardVideoInteractInfo.templateId);
		}
		// These five fields are written even when zero, because an absent key would be read back
		// as the non-zero fallback instead of 0.
		JsonUtils.putValue(target, StringDecoder.decode("ABscBCcaHhY"), rewardVideoInteractInfo.showTime);
		JsonUtils.putValue(target, StringDecoder.decode("FwYBEgcaHB0"), rewardVideoInteractInfo.duration);
		JsonUtils.putValue(target, StringDecoder.decode("ARYEEgEXJxoeFg"), rewardVideoInteractInfo.rewardTime);
		JsonUtils.putValue(target, StringDecoder.decode("Gh0HFgEFEh8gGxwE"), rewardVideoInteractInfo.intervalShow);
		JsonUtils.putValue(target, StringDecoder.decode("FxIKPhILPxoeGgc"), rewardVideoInteractInfo.dayMaxLimit);
		if (rewardVideoInteractInfo.style != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("AAcKHxY"), rewardVideoInteractInfo.style);
		}
		if (rewardVideoInteractInfo.successfulMsg != null && !rewardVideoInteractInfo.successfulMsg.equals("")) {
			JsonUtils.putValue(target, StringDecoder.decode("AAYQEBYAABUGHz4AFA"), rewardVideoInteractInfo.successfulMsg);
		}
		if (rewardVideoInteractInfo.errorMsg != null && !rewardVideoInteractInfo.errorMsg.equals("")) {
			JsonUtils.putValue(target, StringDecoder.decode("FgEBHAE-ABQ"), rewardVideoInteractInfo.errorMsg);
		}
		JsonUtils.putModel(target, StringDecoder.decode("AAcKHxY6HRUc"), rewardVideoInteractInfo.styleInfo);
		return target;
	}

	/**
	 * Casts to RewardVideoInteractInfo, throwing ClassCastException for any other model type, and
	 * delegates to the static fillFromJson.
	 */
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		fillFromJson((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
	}
}
