/*
 * Reads and writes the single string field Tx of w.a_2 under one key. The overrides cast the
 * generic model and call the static a to read or b to write.
 */
package com.kwad.sdk.core.a.kwai;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ei implements com.kwad.sdk.core.d_2 {
	public static void a(com.kwad.components.core.webview.jshandler.w.a_2 model, JSONObject json) {
		if (null == json) {
			return;
		}
		model.Tx =
				json.optString(StringDecoder.decode("EhcnFh4DHxIHFg"));
		// JSON null becomes "" rather than the text "null" that optString would give.
		if (json.opt(StringDecoder.decode("EhcnFh4DHxIHFg")) == JSONObject.NULL) {
			model.Tx = "";
		}
	}

	public static JSONObject b(com.kwad.components.core.webview.jshandler.w.a_2 model, JSONObject json) {
		if (null == json) {
			json = new JSONObject();
		}
		String text = model.Tx;
		// Null and "" are both skipped, so either one reads back as "".
		if (text != null && !text.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EhcnFh4DHxIHFg"), model.Tx);
		}
		return json;
	}

	@Override
	public final void a(com.kwad.sdk.core.b_2 model, JSONObject json) {
		a((com.kwad.components.core.webview.jshandler.w.a_2) model, json);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 model, JSONObject json) {
		return b((com.kwad.components.core.webview.jshandler.w.a_2) model, json);
	}
}
