/*
 * Reads and writes the int field jS of am.a_2 under a single key. The overrides cast the generic
 * model to am.a_2 and delegate to the static a or b.
 */
package com.kwad.sdk.core.a.kwai;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ek implements com.kwad.sdk.core.d_2 {
	public static void a(com.kwad.components.core.webview.jshandler.am.a_2 model, JSONObject json) {
		if (null == json) {
			return;
		}
		// An absent or non-numeric value reads as 0, which is the same value the writer omits.
		model.jS =
				json.optInt(StringDecoder.decode("GgcWHjAfGhAYJwoDFg"));
	}

	public static JSONObject b(com.kwad.components.core.webview.jshandler.am.a_2 model, JSONObject json) {
		if (null == json) {
			json = new JSONObject();
		}
		int status = model.jS;
		// With 0 nothing is added, so a freshly created object comes back empty.
		if (status != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("GgcWHjAfGhAYJwoDFg"), status);
		}
		return json;
	}

	@Override
	public final void a(com.kwad.sdk.core.b_2 model, JSONObject json) {
		a((com.kwad.components.core.webview.jshandler.am.a_2) model, json);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 model, JSONObject json) {
		return b((com.kwad.components.core.webview.jshandler.am.a_2) model, json);
	}
}
