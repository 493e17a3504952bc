/*
 * Copies a reward monitor record between a JSONObject and a RewardMonitorInfo model, with each
 * field stored under an encoded key that StringDecoder turns into the real JSON name at every use.
 * fillFromJson reads fields with the opt accessors, so a missing key leaves a zero or empty value
 * rather than failing. toJson writes only fields that are non-zero or non-empty, so an absent key
 * and a zero value mean the same thing on both sides. The two instance methods let the generic
 * JsonParser interface reach these static methods by casting the model.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardMonitorInfoJson implements JsonParser {
	/**
	 * Overwrites the listed fields of rewardMonitorInfo from json; with a null json it returns at
	 * once and the model keeps its earlier values. A key that is missing or holds a value of the
	 * wrong type yields 0 for numbers through optInt and optLong.
	 */
	public static void fillFromJson(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
		org.json.JSONObject source = json;
		if (source == null) {
			return;
		}
		rewardMonitorInfo.loadType = source.optInt(StringDecoder.decode("HxwSFywHCgMW"));
		rewardMonitorInfo.loadStatus = source.optInt(StringDecoder.decode("HxwSFywABxIHBgA"));
		rewardMonitorInfo.adCount = source.optInt(StringDecoder.decode("EhcsEBwGHQc"));
		rewardMonitorInfo.loadDataDuration = source.optLong(StringDecoder.decode("HxwSFywXEgcSLBcGARIHGhwdLB4A"));
		rewardMonitorInfo.downloadDuration = source.optLong(StringDecoder.decode("FxwEHR8cEhcsFwYBEgcaHB0sHgA"));
		rewardMonitorInfo.totalDuration = source.optLong(StringDecoder.decode("BxwHEh8sFwYBEgcaHB0sHgA"));
		rewardMonitorInfo.downloadType = source.optInt(StringDecoder.decode("FxwEHR8cEhcsBwoDFg"));
		rewardMonitorInfo.downloadSize = source.optLong(StringDecoder.decode("FxwEHR8cEhcsABoJFg"));
		rewardMonitorInfo.errorCode = source.optInt(StringDecoder.decode("FgEBHAEsEBwXFg"));
		// optString gives an empty string for a missing key; the check below also maps an explicit
		// JSON null to an empty string, so callers never see the text optString produces for a
		// null value.
		rewardMonitorInfo.errorMsg = source.optString(StringDecoder.decode("FgEBHAEsHgAU"));
		if (source.opt(StringDecoder.decode("FgEBHAEsHgAU")) == org.json.JSONObject.NULL) {
			rewardMonitorInfo.errorMsg = "";
		}
		rewardMonitorInfo.creativeId = source.optLong(StringDecoder.decode("EAEWEgcaBRYsGhc"));
		rewardMonitorInfo.videoUrl = source.optString(StringDecoder.decode("BRoXFhwsBgEf"));
		if (source.opt(StringDecoder.decode("BRoXFhwsBgEf")) == org.json.JSONObject.NULL) {
			rewardMonitorInfo.videoUrl = "";
		}
		rewardMonitorInfo.videoDuration = source.optLong(StringDecoder.decode("BRoXFhwsFwYBEgcaHB0sHgA"));
		rewardMonitorInfo.dataLoadInterval = source.optLong(StringDecoder.decode("FxIHEiwfHBIXLBodBxYBBRIfLBcGARIHGhwdLB4A"));
		rewardMonitorInfo.dataDownloadInterval = source.optLong(StringDecoder.decode("FxIHEiwXHAQdHxwSFywaHQcWAQUSHywXBgESBxocHSweAA"));
		rewardMonitorInfo.renderDuration = source.optLong(StringDecoder.decode("ARYdFxYBLBcGARIHGhwdLB4A"));
		rewardMonitorInfo.currentDuration = source.optLong(StringDecoder.decode("BRoXFhwsFwYBEgcaHB0sHgA"));
		rewardMonitorInfo.pageStatus = source.optInt(StringDecoder.decode("AxIUFiwABxIHBgA"));
		rewardMonitorInfo.rewardType = source.optInt(StringDecoder.decode("ARYEEgEXLAcKAxY"));
		rewardMonitorInfo.taskType = source.optInt(StringDecoder.decode("BxIAGCwHCgMW"));
		rewardMonitorInfo.taskStep = source.optInt(StringDecoder.decode("BxIAGCwABxYD"));
		rewardMonitorInfo.posId = source.optLong(StringDecoder.decode("AxwALDoX"));
	}

	/**
	 * Writes the model into json, or into a fresh JSONObject when json is null, and returns that
	 * same object so callers can keep using the one they passed. Keys already present in a passed
	 * object stay unless a non-zero field overwrites them.
	 */
	public static JSONObject toJson(RewardMonitorInfo rewardMonitorInfo, JSONObject json) {
		JSONObject target = json == null ? new JSONObject() : json;
		// Each numeric field is emitted only when non-zero; for example loadType 0 leaves the key
		// out, and fillFromJson later reads the missing key back as 0, so the round trip keeps the
		// value.
		if (rewardMonitorInfo.loadType != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("HxwSFywHCgMW"), rewardMonitorInfo.loadType);
		}
		if (rewardMonitorInfo.loadStatus != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("HxwSFywABxIHBgA"), rewardMonitorInfo.loadStatus);
		}
		if (rewardMonitorInfo.adCount != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("EhcsEBwGHQc"), rewardMonitorInfo.adCount);
		}
		if (rewardMonitorInfo.loadDataDuration != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("HxwSFywXEgcSLBcGARIHGhwdLB4A"), rewardMonitorInfo.loadDataDuration);
		}
		if (rewardMonitorInfo.downloadDuration != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("FxwEHR8cEhcsFwYBEgcaHB0sHgA"), rewardMonitorInfo.downloadDuration);
		}
		if (rewardMonitorInfo.totalDuration != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("BxwHEh8sFwYBEgcaHB0sHgA"), rewardMonitorInfo.totalDuration);
		}
		if (rewardMonitorInfo.downloadType != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("FxwEHR8cEhcsBwoDFg"), rewardMonitorInfo.downloadType);
		}
		if (rewardMonitorInfo.downloadSize != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("FxwEHR8cEhcsABoJFg"), rewardMonitorInfo.downloadSize);
		}
		if (rewardMonitorInfo.errorCode != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("FgEBHAEsEBwXFg"), rewardMonitorInfo.errorCode);
		}
		// Strings are skipped when null or empty, matching the read side where a missing or
		// JSON-null key becomes an empty string; a null field therefore reads back as empty, not
		// null.
		if (rewardMonitorInfo.errorMsg != null && !rewardMonitorInfo.errorMsg.equals("")) {
			JsonUtils.putValue(target, StringDecoder.decode("FgEBHAEsHgAU"), rewardMonitorInfo.errorMsg);
		}
		if (rewardMonitorInfo.creativeId != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("EAEWEgcaBRYsGhc"), rewardMonitorInfo.creativeId);
		}
		if (rewardMonitorInfo.videoUrl != null && !rewardMonitorInfo.videoUrl.equals("")) {
			JsonUtils.putValue(target, StringDecoder.decode("BRoXFhwsBgEf"), rewardMonitorInfo.videoUrl);
		}
		if (rewardMonitorInfo.videoDuration != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("BRoXFhwsFwYBEgcaHB0sHgA"), rewardMonitorInfo.videoDuration);
		}
		if (rewardMonitorInfo.dataLoadInterval != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("FxIHEiwfHBIXLBodBxYBBRIfLBcGARIHGhwdLB4A"), rewardMonitorInfo.dataLoadInterval);
		}
		if (rewardMonitorInfo.dataDownloadInterval != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("FxIHEiwXHAQdHxwSFywaHQcWAQUSHywXBgESBxocHSweAA"), rewardMonitorInfo.dataDownloadInterval);
		}
		if (rewardMonitorInfo.renderDuration != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("ARYdFxYBLBcGARIHGhwdLB4A"), rewardMonitorInfo.renderDuration);
		}
		if (rewardMonitorInfo.currentDuration != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("BRoXFhwsFwYBEgcaHB0sHgA"), rewardMonitorInfo.currentDuration);
		}
		if (rewardMonitorInfo.pageStatus != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("AxIUFiwABxIHBgA"), rewardMonitorInfo.pageStatus);
		}
		if (rewardMonitorInfo.rewardType != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("ARYEEgEXLAcKAxY"), rewardMonitorInfo.rewardType);
		}
		if (rewardMonitorInfo.taskType != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("BxIAGCwHCgMW"), rewardMonitorInfo.taskType);
		}
		if (rewardMonitorInfo.taskStep != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("BxIAGCwABxYD"), rewardMonitorInfo.taskStep);
		}
		if (rewardMonitorInfo.posId != 0) {
			JsonUtils.putValue(target, StringDecoder.decode("AxwALDoX"), rewardMonitorInfo.posId);
		}
		return target;
	}

	/**
	 * Entry point used through the JsonParser interface; the cast throws ClassCastException if
	 * handed a model of another type, and the work goes to the static fillFromJson.
	 */
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		fillFromJson((RewardMonitorInfo) jsonModel, json);
	}

	/**
	 * Interface counterpart of the static toJson with the same cast rule; the call resolves to the
	 * static overload because the argument is now typed as RewardMonitorInfo.
	 */
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((RewardMonitorInfo) jsonModel, json);
	}
}
