/*
 * Handles AdMatrixInfo.NeoVideoInfo's JSON form, which holds just a nested AdInteractionInfo under
 * one decoded key. Reading and writing that nested object are left to its parseJson and to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class NeoVideoInfoJsonParser
		implements JsonParser {
	public static void parseFromJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
		
  // Null input leaves interactionInfo untouched.
  if (jSONObject == null) {
    return;
  }
  // Replaced with a fresh instance on every non-null parse, so the earlier instance's values do
  // not carry over; a missing key hands null to its parseJson.
  neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
  neoVideoInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("Gh0HFgESEAcaHB06HRUc")));
	}

	public static JSONObject buildToJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
		
  if (jSONObject == null)
    jSONObject = new JSONObject(); 
  // Written with no default check, unlike the flag and number fields in the sibling parsers.
  JsonUtils.putModel(jSONObject, StringDecoder.decode("Gh0HFgESEAcaHB06HRUc"), neoVideoInfo.interactionInfo);
  return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		parseFromJson((AdMatrixInfo.NeoVideoInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return buildToJson((AdMatrixInfo.NeoVideoInfo) model, jSONObject);
	}
}
