/*
 * Small string helpers: one applies a list of tokens to a text in turn as replacements, and the
 * other returns its argument.
 */
package com.anythink.expressad.click;

import android.text.TextUtils;

import java.util.List;

public final class StringReplacer
{
    /**
     * Each non-empty token is a regular expression for replaceAll, so metacharacters in tokens,
     * and "$" or "\" in the replacement, are interpreted. Tokens apply in list order, so later
     * tokens also see earlier output. A null text with a non-empty token throws a
     * NullPointerException.
     */
    public static String replaceAllTokens(String text, final List<String> tokens, final String replacement) {
        if (tokens != null) {
            for (final String token : tokens) {
                if (!TextUtils.isEmpty(token)) {
                    text = text.replaceAll(token, replacement);
                }
            }
        }
        return text;
    }
    
    /**
     * Returns the argument unchanged, including null.
     */
    public static String passThrough(final String text) {
        return text;
    }
}
