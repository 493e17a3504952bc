/*
 * Holds a fixed list of strings, filled once when the class is initialised, and answers membership
 * queries against it. isWhitelisted uses an exact, case-sensitive match through List.contains, so
 * callers must pass a value in the same form as the stored entries.
 */
package com.kwad.sdk.core.webview.storage;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

public final class WebViewWhitelist {
	/**
	 * Every entry is added in the static block below, before any caller can read the list.
	 */
	public static final List<String> whitelist = new ArrayList<>();
	static {
		whitelist.add(StringDecoder.decode("EgMDHxoQEgcaHB1cC14ZEgUSABABGgMH"));
		whitelist.add(StringDecoder.decode("Gh4SFBZcGQMWFA"));
		whitelist.add(StringDecoder.decode("Gh4SFBZcBxoVFQ"));
		whitelist.add(StringDecoder.decode("BxYLB1wQAAA"));
		whitelist.add(StringDecoder.decode("BxYLB1wbBx4f"));
		whitelist.add(StringDecoder.decode("Gh4SFBZcFBoV"));
		whitelist.add(StringDecoder.decode("Gh4SFBZcAx0U"));
		whitelist.add(StringDecoder.decode("EgMDHxoQEgcaHB1cGRIFEgAQARoDBw"));
		whitelist.add(StringDecoder.decode("BRoXFhxcHgNH"));
		whitelist.add(StringDecoder.decode("EgYXGhxcHgMWFA"));
		whitelist.add(StringDecoder.decode("EgMDHxoQEgcaHB1cGQAcHQ"));
		whitelist.add(StringDecoder.decode("Gh4SFBZcBBYRAw"));
		whitelist.add(StringDecoder.decode("Gh4SFBZcEgMdFA"));
		whitelist.add(StringDecoder.decode("Gh4SFBZcAAUUWAseHw"));
		whitelist.add(StringDecoder.decode("EgMDHxoQEgcaHB1cHBAHFgdeAAcBFhIe"));
	}

	/**
	 * Scans the entries one by one, and a null value returns false because no null entry is added.
	 */
	public static boolean isWhitelisted(String value) {
		return whitelist.contains(value);
	}
}
