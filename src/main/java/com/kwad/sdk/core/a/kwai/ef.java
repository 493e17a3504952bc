/*
 * Copies the three counters of a ShowAndCloseRecord between the object and a JSONObject. The
 * static a reads keys into fields, the static b writes the fields out, and the two interface
 * overrides cast the generic model and delegate to them. Zero is never written, and an absent key
 * reads back as 0, so a zero field survives a round trip unchanged.
 */
package com.kwad.sdk.core.a.kwai;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ef implements com.kwad.sdk.core.d_2 {
	public static void a(com.kwad.components.ad.interstitial.a.ShowAndCloseRecord model, JSONObject json) {
		// A null source leaves the record as it was; no field is reset.
		if (null == json) {
			return;
		}
		model.lastShowTime = json.optLong(StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"));
		model.showCount = json.optInt(StringDecoder.decode("EAYBARYdBzcSGh8KMhcgGxwEMBwGHQc"));
		model.closeCount = json.optInt(StringDecoder.decode("EAYBARYdBzcSGh8KIRYHEhodIBscBDAcBh0H"));
	}

	public static JSONObject b(com.kwad.components.ad.interstitial.a.ShowAndCloseRecord model, JSONObject json) {
		if (null == json) {
			json = new JSONObject();
		}
		long lastShowTime = model.lastShowTime;
		// When a caller passes an existing object, a key it already holds stays there if this
		// field is 0, because nothing is removed.
		if (lastShowTime != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("HxIAByAbHAQnGh4WAAcSHgM"), lastShowTime);
		}
		int showCount = model.showCount;
		if (showCount != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EAYBARYdBzcSGh8KMhcgGxwEMBwGHQc"), showCount);
		}
		int closeCount = model.closeCount;
		if (closeCount != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("EAYBARYdBzcSGh8KIRYHEhodIBscBDAcBh0H"), closeCount);
		}
		return json;
	}

	@Override
	public final void a(com.kwad.sdk.core.b_2 model, JSONObject json) {
		a((com.kwad.components.ad.interstitial.a.ShowAndCloseRecord) model, json);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 model, JSONObject json) {
		return b((com.kwad.components.ad.interstitial.a.ShowAndCloseRecord) model, json);
	}
}
