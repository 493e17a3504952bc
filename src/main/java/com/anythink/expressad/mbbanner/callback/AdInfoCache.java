/*
 * Keeps a shared per-key history of campaign metadata in AdCache.defaultCache and merges click
 * JSON into a CampaignInfo. saveToCache converts each non-null campaign into a Metadata entry and
 * appends it through appendToList, which trims each key's list to a bounded length. getCacheJson
 * reads that same map back and turns one key's list into a JSON array string. mergeCampaign is
 * separate from the cache: it picks one of two merge paths by looking for a marker substring in
 * the click JSON.
 */
package com.anythink.expressad.mbbanner.callback;

import android.text.TextUtils;

import com.anythink.core.common.diagnostic.InitManager;
import app.ad.constant.AdConstants;
import com.anythink.expressad.foundation.cache2.AdCache;
import com.anythink.expressad.foundation.tools.metadata.Metadata;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.StringUtils;
import com.anythink.expressad.foundation.entity.CampaignInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInfoCache {
    public static final String TAG = "b";

    public static void reset() {
    }

    public static String getEmptyValue() {
        return "";
    }

    public static String getEmptyText() {
        return "";
    }

    /**
     * Emits one JSON object per cached Metadata, in list order, holding its key and size; for
     * example, two entries under the key give a two-object array. The result is an empty string
     * when the cache is null, the key is empty or absent, the list is empty, or serialization
     * throws.
     */
    public static String getCacheJson(String key) {
        String json = "";
        try {
            if (AdCache.defaultCache != null) {
                Map<String, List<Metadata>> map = AdCache.defaultCache;
                if (StringUtils.isNotEmpty(key) && map.containsKey(key)) {
                    List<Metadata> list = map.get(key);
                    if (list != null && list.size() > 0) {
                        JSONArray jSONArray = new JSONArray();
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject jSONObject = new JSONObject();
                            Metadata metadata = list.get(i);
                            jSONObject.put(StringDecoder.decode("EBoX"), metadata.getKey());
                            jSONObject.put(StringDecoder.decode("EAEaFw"), metadata.getSize());
                            jSONArray.put(jSONObject);
                        }
                        json = jSONArray.toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Does nothing when the cache map is null or the campaign list is null or empty. An empty key
     * leaves the map's entries unchanged.
     */
    public static void saveToCache(String key, List<CampaignInfo> list) {
        Map<String, List<Metadata>> map = AdCache.defaultCache;
        if (map != null && list != null && list.size() > 0) {
            if (StringUtils.isNotEmpty(key)) {
                if (map.containsKey(key)) {
                    // appendToList mutates the existing list in place and returns it, so this put
                    // stores the same list instance again.
                    map.put(key, appendToList(map.get(key), list));
                } else {
                    map.put(key, appendToList(new ArrayList(), list));
                }
            }
            AdCache.defaultCache = map;
        }
    }

    // Keeps at most 20 entries, dropping the oldest one first.
    public static List<Metadata> appendToList(List<Metadata> list, List<CampaignInfo> campaigns) {
        Metadata metadata;
        // The class-level lock serializes appends from concurrent callers.
        synchronized (AdInfoCache.class) {
            if (!(campaigns == null || campaigns.size() <= 0 || campaigns == null)) {
                // A null list is replaced with a fresh one, so callers must use the return value
                // rather than the argument.
                if (list == null) {
                    list = new ArrayList();
                }
                for (CampaignInfo campaignInfo : campaigns) {
                    // Null campaigns are skipped and take no slot.
                    if (campaignInfo != null) {
                        metadata = new Metadata(campaignInfo.getMetadataKey(), campaignInfo.getMetadataSize());
                        // Example: with 20 entries and 3 new campaigns, each add first removes
                        // index 0, so the 3 oldest are dropped and the size stays 20.
                        if (list.size() >= 20) {
                            list.remove(0);
                        }
                        list.add(metadata);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the campaign unchanged when clickJson is empty. Otherwise a marker substring in clickJson
     * chooses between a field merge and a size-parameter merge.
     */
    public static CampaignInfo mergeCampaign(String clickJson, CampaignInfo campaignInfo) {
        if (TextUtils.isEmpty(clickJson)) {
            return campaignInfo;
        }
        if (!TextUtils.isEmpty(clickJson) || campaignInfo != null) {
            // Marker present: every clickJson field is written over the campaign's JSON. Marker
            // absent: only the size parameters are used, to extend the campaign's text.
            if (clickJson.contains(StringDecoder.decode("HRwHGhAW"))) {
                try {
                    JSONObject campaignJson = CampaignInfo.toJson(campaignInfo);
                    JSONObject jSONObject = new JSONObject(clickJson);
                    try {
                        // If clickJson lacks this field, it is set to an empty string in the
                        // campaign JSON, so the previous value does not survive the merge.
                        if (!jSONObject.has(StringDecoder.decode("FxYWAywfGh0Y"))) {
                            campaignJson.put(StringDecoder.decode("FxYWAywfGh0Y"), "");
                        }
                    } catch (Exception unused) {
                    }
                    Iterator<String> keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String fieldKey = keys.next();
                        // Each key in clickJson overwrites the same-named campaign field, and its value
                        // is copied as a string.
                        campaignJson.put(fieldKey, jSONObject.getString(fieldKey));
                    }
                    // The campaign is rebuilt from the merged JSON, so values from clickJson take
                    // precedence over the original fields.
                    campaignInfo = CampaignInfo.fromJson(campaignJson);
                    // The field is read from the merged JSON, so a value supplied by clickJson
                    // wins. It is applied only when non-empty.
                    String unitId = campaignJson.optString(StringDecoder.decode("Bh0aBzoX"));
                    if (!TextUtils.isEmpty(unitId)) {
                        campaignInfo.applyStoredValue(unitId);
                    }
                } catch (JSONException e) {
                    // On a parse failure the method falls through to the final return, which
                    // yields the original campaign unless fromJson had already replaced it.
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONObject campaignJson = CampaignInfo.toJson(campaignInfo);
                    // The campaign is rebuilt from its own JSON. If that yields null, the original
                    // object is used and mutated instead.
                    CampaignInfo merged = CampaignInfo.fromJson(campaignJson);
                    if (merged == null) {
                        merged = campaignInfo;
                    }
                    if (!TextUtils.isEmpty(clickJson)) {
                        String unitId = campaignJson.optString(StringDecoder.decode("Bh0aBzoX"));
                        if (!TextUtils.isEmpty(unitId)) {
                            merged.applyStoredValue(unitId);
                        }
                        JSONObject optJSONObject = new JSONObject(clickJson).optJSONObject(AdConstants.KEY_SIZE_PARAMS);
                        if (optJSONObject != null) {
                            String.valueOf(CommonUtils.px2dip(InitManager.getInstance().getContext(), Integer.valueOf(optJSONObject.getString(AdConstants.KEY_WIDTH)).intValue()));
                            String.valueOf(CommonUtils.px2dip(InitManager.getInstance().getContext(), Integer.valueOf(optJSONObject.getString(AdConstants.KEY_HEIGHT)).intValue()));
                        }
                        // The primary value is copied into the backup value before the combined
                        // text is built.
                        merged.setBackupValue(merged.getPrimaryValue());
                        String baseText = merged.getBaseText();
                        if (optJSONObject != null) {
                            Iterator<String> paramKeys = optJSONObject.keys();
                            // Each size parameter is appended as a separator, the key, a second
                            // separator and the value, in the order the JSON object's keys
                            // iterate.
                            StringBuilder sb = new StringBuilder();
                            while (paramKeys.hasNext()) {
                                sb.append(StringDecoder.decode("VQ"));
                                String paramKey = paramKeys.next();
                                String paramValue = optJSONObject.optString(paramKey);
                                // A non-numeric width or height makes Integer.valueOf throw; the
                                // Throwable catch below then discards merged, and the original
                                // campaign is returned.
                                if (AdConstants.KEY_WIDTH.equals(paramKey) || AdConstants.KEY_HEIGHT.equals(paramKey)) {
                                    // Only width and height are converted with px2dip;
                                    // other keys are appended unchanged.
                                    paramValue = String.valueOf(CommonUtils.px2dip(InitManager.getInstance().getContext(), Integer.valueOf(paramValue).intValue()));
                                }
                                sb.append(paramKey);
                                sb.append(StringDecoder.decode("Tg"));
                                sb.append(paramValue);
                            }
                            // The combined text is set only when size parameters exist; otherwise
                            // it is left as it was.
                            merged.setCombinedText(baseText + sb);
                        }
                    }
                    return merged;
                } catch (Throwable ignored) {
                }
            }
        }
        // Reached after the marker branch, whether or not it succeeded, or after any exception in
        // the other branch.
        return campaignInfo;
    }
}
