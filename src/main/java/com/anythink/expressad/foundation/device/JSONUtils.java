/*
 * Static JSON helpers. One copies a JSONArray into a list of strings. The other assembles a
 * fixed-shape status reply as JSON text: a code, a status text, and a data object holding the type
 * plus a nested object with count, fbId, gId and adsId.
 */
package com.anythink.expressad.foundation.device;

import java.util.ArrayList;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JSONUtils {

    public static final String TAG = "JSONUtils";

    /**
     * 将一个 JSONArray 转换成一个  ArrayList
     *
     * @param jsonArray JSONArray to convert
     * @return stringList, or null if jsonArray is null
     */
    public static ArrayList<String> toStringList(JSONArray jsonArray) {
        // optString converts each element to text, so the list has exactly len entries in array
        // order.
        if (jsonArray != null) {
            int len = jsonArray.length();
            ArrayList<String> result = new ArrayList<String>(len);
            for (int i = 0; i < len; i++) {
                result.add(jsonArray.optString(i));
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * The nested objects are built first and attached last, so a failure partway leaves the data
     * key absent while code 0 and the first status text remain.
     */
    public static String buildStatusJson(int type, int count, int fbId, int gId, int adsId) {
        String status = StringDecoder.decode("HhYAABIUFg");
        String code = StringDecoder.decode("EBwXFg");
        String tag = StringDecoder.decode("OSA8PSYHGh8A");
        JSONObject jsonObject = new JSONObject();
        try {
            try {
                jsonObject.put(code, 0);
                jsonObject.put(status, StringDecoder.decode("IAYQFgAA"));
                JSONObject contentObjt = new JSONObject();
                contentObjt.put(StringDecoder.decode("ARwHEgcWMh0UHxY"), type);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put(StringDecoder.decode("HxYVBw"), count);
                jsonObject1.put(StringDecoder.decode("ARoUGwc"), fbId);
                jsonObject1.put(StringDecoder.decode("BxwD"), gId);
                jsonObject1.put(StringDecoder.decode("ERwHBxwe"), adsId);
                contentObjt.put(StringDecoder.decode("EAYHHAYHOh0VHA"), jsonObject1);
                jsonObject.put(StringDecoder.decode("FxIHEg"), contentObjt);
            } catch (Exception e) {
                Logger.d(tag, e.getMessage());
            }
        } catch (Throwable e) {
            Logger.d(tag, e.getMessage());
            try {
                jsonObject.put(code, 1);
                jsonObject.put(status, StringDecoder.decode("NRIaHw"));
            } catch (JSONException de) {
                Logger.d(tag, de.getMessage());
            }
        }
        return jsonObject.toString();
    }
}
