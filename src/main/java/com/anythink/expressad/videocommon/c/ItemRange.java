/*
 * Holds one integer range with an optional string pair attached. It also builds a list of such
 * ranges from a JSON array, where each element gives the two bounds and, when present, a nested
 * object parsed by StringPair.fromJson.
 */
package com.anythink.expressad.videocommon.c;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemRange {
    public int start;
    public int end;
    public StringPair info;

    public ItemRange(int start, int end, StringPair info) {
        this.start = start;
        this.end = end;
        this.info = info;
    }

    private StringPair getInfo() {
        return this.info;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getEnd() {
        return this.end;
    }

    private void setStart(int start2) {
        this.start = start2;
    }

    private void setEnd(int end2) {
        this.end = end2;
    }

    private void setInfo(StringPair info2) {
        this.info = info2;
    }

    /**
     * Returns null for a null or empty array. Otherwise it builds one ItemRange per element, in
     * array order. Missing bounds read as 0 through optInt, and info stays null when the nested
     * object is absent. An element that is not a JSON object makes the loop throw, and the catch
     * then returns null for the whole list rather than a partial one.
     */
    public static List<ItemRange> parseList(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        List<ItemRange> list = null;
        try {
            list = new ArrayList<>();
            int i = 0;
            while (i < jsonArray.length()) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                int start = jsonObject.optInt(StringDecoder.decode("Ghc"));
                int end = jsonObject.optInt(StringDecoder.decode("BxoeFhwGBw"));
                StringPair stringPair = null;
                JSONObject jsonObject2 = jsonObject.optJSONObject(StringDecoder.decode("AxIBEh4A"));
                if (jsonObject2 != null) {
                    stringPair = StringPair.fromJson(jsonObject2);
                }
                list.add(new ItemRange(start, end, stringPair));
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

}
