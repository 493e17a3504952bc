/*
 * Converts a CrashMonitorInfo2 to and from JSON, where its only field is a nested
 * CrashMonitorConfig stored under one decoded key. Parsing hands the nested object to the config's
 * own parseJson, and building hands the config to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.kwai.CrashMonitorConfig;
import com.kwad.sdk.crash.online.monitor.kwai.CrashMonitorInfo2;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class CrashMonitorJsonParser
		implements JsonParser {
	public static void parseFromJson(CrashMonitorInfo2 crashMonitorInfo2, JSONObject jSONObject) {
		
  // With a null object the existing monitorConfig is kept.
  if (jSONObject == null) {
    return;
  }
  // A fresh config replaces any previous one on every non-null parse, even when the nested key is
  // absent, in which case optJSONObject passes null to its parseJson.
  crashMonitorInfo2.monitorConfig = new CrashMonitorConfig();
  crashMonitorInfo2.monitorConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode("ER8cEBgwHB0VGhQ")));
	}

	public static JSONObject buildToJson(CrashMonitorInfo2 crashMonitorInfo2, JSONObject jSONObject) {
		
  // A caller-supplied object is filled in place and returned, so other keys it already holds are
  // kept.
  if (jSONObject == null)
    jSONObject = new JSONObject(); 
  JsonUtils.putModel(jSONObject, StringDecoder.decode("ER8cEBgwHB0VGhQ"), crashMonitorInfo2.monitorConfig);
  return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		parseFromJson((CrashMonitorInfo2) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return buildToJson((CrashMonitorInfo2) model, jSONObject);
	}
}
