/*
 * Holds two strings read from a JSON object by fromJson. fromJson returns null for null input and
 * otherwise fills each field with optString, so a missing field gets optString's fallback rather
 * than null.
 */
package com.anythink.expressad.videocommon.c;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class StringPair {

    public String first;
    public String second;


    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    private String getFirst() {
        return this.first;
    }

    private String getSecond() {
        return this.second;
    }


    private void setFirst(String first2) {
        this.first = first2;
    }

    private void setSecond(String second2) {
        this.second = second2;
    }


    /**
     * Called by ItemRange.parseList for the nested object of each range element.
     */
    public static StringPair fromJson(JSONObject jsonObject) {
        StringPair stringPair = null;
        if (jsonObject != null) {
            try {
                String first = jsonObject.optString(StringDecoder.decode("EgMDOhc"));
                String second = jsonObject.optString(StringDecoder.decode("Ax8SEBYeFh0HOhc"));
                stringPair = new StringPair(first, second);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stringPair;
    }

}
