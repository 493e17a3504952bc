/*
 * Moves three fields of w.b_2 between the model and JSON: the double TE, an int status and a long
 * totalBytes. The static a reads, the static b writes, and the overrides cast and delegate. Like
 * the other writers, it leaves out zero values and relies on the reader's 0 defaults.
 */
package com.kwad.sdk.core.a.kwai;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ej implements com.kwad.sdk.core.d_2 {
	/**
	 * optDouble returns NaN for an absent key. So a default of 0 is given, and a progress of 0,
	 * which the writer omits, reads back as 0.
	 */
	public static void a(com.kwad.components.core.webview.jshandler.w.b_2 model, JSONObject json) {
		if (null == json) {
			return;
		}
		model.TE =
				json.optDouble(StringDecoder.decode("AwEcFAEWAAA"), 0);
		model.status =
				json.optInt(StringDecoder.decode("AAcSBwYA"));
		// A missing key or a non-numeric value gives 0 for both integer reads.
		model.totalBytes =
				json.optLong(StringDecoder.decode("BxwHEh8xCgcWAA"));
	}

	public static JSONObject b(com.kwad.components.core.webview.jshandler.w.b_2 model, JSONObject json) {
		if (null == json) {
			json = new JSONObject();
		}
		double progress = model.TE;
		// Only a value equal to 0 is skipped, and that includes -0.0. A value such as 0.5 is
		// written.
		if (progress != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AwEcFAEWAAA"), progress);
		}
		int status = model.status;
		if (status != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("AAcSBwYA"), status);
		}
		long totalBytes = model.totalBytes;
		if (totalBytes != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BxwHEh8xCgcWAA"), totalBytes);
		}
		return json;
	}

	@Override
	public final void a(com.kwad.sdk.core.b_2 model, JSONObject json) {
		a((com.kwad.components.core.webview.jshandler.w.b_2) model, json);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 model, JSONObject json) {
		return b((com.kwad.components.core.webview.jshandler.w.b_2) model, json);
	}
}
