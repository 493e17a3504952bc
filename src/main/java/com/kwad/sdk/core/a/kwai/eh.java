/*
 * Converts an HttpDnsInfo.IpInfo to and from JSON through its ip string and integer weight. The
 * static a reads, the static b writes, and the overrides cast and delegate.
 */
package com.kwad.sdk.core.a.kwai;

import com.kwad.sdk.core.response.model.HttpDnsInfo;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class eh implements com.kwad.sdk.core.d_2 {
	public static void a(HttpDnsInfo.IpInfo model, JSONObject json) {
		if (null == json) {
			return;
		}
		model.ip =
				json.optString(StringDecoder.decode("GgM"));
		// A JSON null would otherwise reach ip as the text "null", so it is stored as "", the same
		// as a missing key.
		if (json.opt(StringDecoder.decode("GgM")) == JSONObject.NULL) {
			model.ip = "";
		}
		model.weight =
				json.optInt(StringDecoder.decode("BBYaFBsH"));
	}

	public static JSONObject b(HttpDnsInfo.IpInfo model, JSONObject json) {
		if (null == json) {
			json = new JSONObject();
		}
		String ip = model.ip;
		if (ip != null && !ip.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("GgM"), model.ip);
		}
		int weight = model.weight;
		// A weight of 0 is omitted, and reading it back restores 0.
		if (weight != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("BBYaFBsH"), weight);
		}
		return json;
	}

	@Override
	public final void a(com.kwad.sdk.core.b_2 model, JSONObject json) {
		a((HttpDnsInfo.IpInfo) model, json);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 model, JSONObject json) {
		return b((HttpDnsInfo.IpInfo) model, json);
	}
}
