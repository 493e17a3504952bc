/*
 * Decides whether a URL should be blocked: it parses the URL, takes its host, and tests that host
 * for a substring match against a fixed keyword array and then a list from AdConfig. Empty URLs,
 * unparsable URLs and URLs without a host all yield false.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

import strings.codec.StringDecoder;

public final class UrlFilter {
    /**
     * Decoded once when the class loads; because matching is by substring, each entry also matches
     * any longer host containing it.
     */
    public static final String[] hostKeywords = new String[]
            {
                    StringDecoder.decode("FBoVABscBF0QHB4"),
                    StringDecoder.decode("GAYSGgAbHAZdEBwe"),
                    StringDecoder.decode("AAcSBxoQXQoLGh4UAF0QHB4")
            };

    public static boolean isBlockedUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            final URI uri = new URI(url);
            final String host = uri.getHost();
            // The configured list is consulted only when no fixed keyword matches.
            return containsKeyword(host) || containsListedHost(host);
        } catch (Exception e) {
            // 解析失败，不拦截
            return false;
        }
    }

    public static boolean containsKeyword(final String string) {
        if (!TextUtils.isEmpty(string)) {
            for (final String keyword : hostKeywords) {
                if (string.contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean containsListedHost(final String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // Unlike the fixed array, this list is fetched from AdConfig on every call.
        for (final String keyword : AdConfig.getHostKeywords()) {
            if (string.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

}
