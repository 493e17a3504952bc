/*
 * Maps the single enabled flag of WebViewOptions to and from JSON, writing it only when it is
 * true.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jsbridge.model.WebViewOptions;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class WebViewOptionsJsonParser
		implements JsonParser {
	public static void parseFromJson(WebViewOptions webViewOptions, JSONObject jSONObject) {
		
  // Null input leaves enabled unchanged.
  if (jSONObject != null) {
    // Reads false when the key is absent or not a boolean.
    webViewOptions.enabled = jSONObject.optBoolean(StringDecoder.decode("HgYHFhc"));
  }
	}

	public static JSONObject buildToJson(WebViewOptions webViewOptions, JSONObject jSONObject) {
		
  if (jSONObject == null)
    jSONObject = new JSONObject(); 
  // false is omitted, and the reader above maps the missing key back to false, so either state
  // survives a round trip.
  if (webViewOptions.enabled)
    JsonUtils.putValue(jSONObject, StringDecoder.decode("HgYHFhc"), webViewOptions.enabled); 
  return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		// The cast throws ClassCastException if the model is not a WebViewOptions.
		parseFromJson((WebViewOptions) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return buildToJson((WebViewOptions) model, jSONObject);
	}
}
