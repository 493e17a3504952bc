/*
 * Keeps per-key lists of campaign cache metadata in the shared AdCache.defaultCache map,
 * serializes them to JSON, and rebuilds campaigns from JSON strings. cacheEntries builds a
 * Metadata from each CampaignInfo's cache key and size and adds it through appendEntries, which
 * caps each list at 20; getCachedJson later turns that list into a JSON array. mergeSplashInfo
 * either overlays a JSON object's fields onto the campaign's JSON form, or rebuilds the campaign
 * and appends position parameters to its notice URL. buildPositionJson writes position JSON in the
 * shape that second path reads, and the two convert between pixels and dip in opposite directions.
 * Most failures are caught and give an empty string or the unchanged input.
 */
package com.anythink.expressad.splash.config.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import strings.codec.StringDecoder;
import com.anythink.core.common.diagnostic.InitManager;
import app.ad.constant.AdConstants;
import com.anythink.expressad.foundation.cache2.AdCache;
import com.anythink.expressad.foundation.tools.metadata.Metadata;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.StringUtils;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.out.Campaign;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashDataHelper {
    public static final String TAG = "a";

    /**
     * Serializes the cached entries stored under the given key into a JSON array.
     */
    public static String getCachedJson(String markerStr) {
        // An empty string comes back for a null cache, an empty key, a missing key, a null or
        // empty list, or any exception during serialization.
        String cachedStr = "";
        try {
            Map<String, List<Metadata>> sCache = AdCache.defaultCache;
            if (sCache == null || !StringUtils.isNotEmpty(markerStr)) {
                return cachedStr;
            }
            if (sCache.containsKey(markerStr)) {
                List<Metadata> list = sCache.get(markerStr);
                if (list != null && list.size() > 0) {
                    JSONArray array = new JSONArray();
                    // Each Metadata becomes one object holding its key and size under two field
                    // names, in list order, so the oldest surviving entry comes first.
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject object = new JSONObject();
                        Metadata metadata = list.get(i);
                        object.put(StringDecoder.decode("EBoX"), metadata.getKey());
                        object.put(StringDecoder.decode("EAEaFw"), metadata.getSize());
                        array.put(object);
                    }
                    cachedStr = array.toString();
                }
                return cachedStr;
            } else {
                return cachedStr;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return cachedStr;
    }

    /**
     * Does nothing when the cache is null or unitEntryList is null or empty; an empty markerStr
     * skips the store entirely.
     */
    public static void cacheEntries(String markerStr, List<CampaignInfo> unitEntryList) {
        List<Metadata> entries;
        Map<String, List<Metadata>> cache = AdCache.defaultCache;
        if (cache != null && unitEntryList != null && unitEntryList.size() > 0) {
            if (StringUtils.isNotEmpty(markerStr)) {
                if (cache.containsKey(markerStr)) {
                    entries = cache.get(markerStr);
                } else {
                    entries = new ArrayList<>();
                }
                // A key mapped to a null list gets a fresh list from appendEntries, and put stores
                // whichever list comes back.
                entries = appendEntries(entries, unitEntryList);
                cache.put(markerStr, entries);
            }
            AdCache.defaultCache = cache;
        }
    }

    /**
     * Mutates entryList in place under a class-wide lock so concurrent appends cannot interleave
     * their evictions; a null or empty unitEntryList returns entryList as given, possibly null,
     * and null items are skipped.
     */
    public static List<Metadata> appendEntries(List<Metadata> entryList, List<CampaignInfo> unitEntryList) {
        synchronized (SplashDataHelper.class) {
            if (unitEntryList != null) {
                if (unitEntryList.size() > 0) {
                    if (entryList == null) {
                        entryList = new ArrayList<>();
                    }
                    // Example: a list already holding 20 entries that receives 3 items ends with
                    // 20 entries, its first three removed and the three new ones at the end.
                    for (CampaignInfo item : unitEntryList) {
                        if (item != null) {
                            Metadata metadata = new Metadata(item.getCacheKey(), item.getCacheSize());
                            // keep at most 20 entries, dropping the oldest first
                            if (entryList.size() >= 20) {
                                entryList.remove(0);
                            }
                            entryList.add(metadata);
                        }
                    }
                }
            }
            return entryList;
        }
    }

    /**
     * Logs and returns early for a null context or a null or empty list; otherwise each non-null
     * campaign's package name is passed to CommonUtils.isPackageInstalled.
     */
    public static void sendTrackingUrls(Context context, List<CampaignInfo> unitEntryList) {
        Logger.info(TAG, StringDecoder.decode("BgMXEgcWOh0ABxIfHz8aAAdTls_zltT4U5Xox5Xlw5Xv35XvyZbEwZbd-pvQ9pbKzJbi-Zb75JvS2w"));
        if (context == null || unitEntryList == null || unitEntryList.size() == 0) {
            Logger.info(TAG, StringDecoder.decode("BgMXEgcWOh0ABxIfHz8aAAdTlvvkm9Lbl8vJlNrJU5fL_pby6ZXox5Xlw5Xv35XvyZbEwZbd-pvQ9pbKzJbi-Zb75JvS2w"));
            return;
        }
        for (int i = 0; i < unitEntryList.size(); i++) {
            CampaignInfo param = unitEntryList.get(i);
            if (param != null) {
                CommonUtils.isPackageInstalled(context, param.getPackageName());
            }
        }
    }

    /**
     * Builds a campaign from the given one with the values of the given JSON applied.
     */
    public static CampaignInfo mergeSplashInfo(String localJson, CampaignInfo campaign) {
        // When localJson lacks this field, the merge path sets it to an empty string on the
        // campaign JSON before the overlay.
        String key = StringDecoder.decode("FxYWAywfGh0Y");
        if (TextUtils.isEmpty(localJson)) {
            return campaign;
        }
        // localJson is non-empty by this point, so the condition holds whatever campaign is.
        if (!TextUtils.isEmpty(localJson) || campaign != null) {
            // Text containing the marker takes the field-by-field merge; any other text takes the
            // position-parameter path.
            boolean has = localJson.contains(StringDecoder.decode("HRwHGhAW"));
            // Field name read as the show action on both paths.
            String sb = StringDecoder.decode("Bh0aBzoX");
            if (has) {
                try {
                    JSONObject unitEntityObj = CampaignInfo.toJson(campaign);
                    JSONObject campaignJsonObject = new JSONObject(localJson);
                    try {
                        if (!campaignJsonObject.has(key)) {
                            unitEntityObj.put(key, "");
                        }
                    } catch (Exception ignored) {
                    }
                    // Every top-level field of localJson overwrites the campaign's field as a
                    // string; non-string values are stored in their string form.
                    Iterator keys = campaignJsonObject.keys();
                    while (keys.hasNext()) {
                        String fieldKey = (String) keys.next();
                        unitEntityObj.put(fieldKey, campaignJsonObject.getString(fieldKey));
                    }
                    CampaignInfo mianCampaign = CampaignInfo.fromJson(unitEntityObj);
                    // Read from the merged JSON, so a value supplied in localJson wins over the
                    // campaign's own.
                    String showAction = unitEntityObj.optString(sb);
                    if (!TextUtils.isEmpty(showAction)) {
                        mianCampaign.setShowAction(showAction);
                    }
                    return mianCampaign;
                } catch (JSONException e) {
                    // A JSONException from parsing or rebuilding ends here and falls through to
                    // returning the campaign as passed.
                    e.printStackTrace();
                }
            } else {
                try {
                    // Later changes go to the object rebuilt from the campaign's JSON; when
                    // fromJson yields null, the passed campaign itself is changed.
                    JSONObject unitEntityObj = CampaignInfo.toJson(campaign);
                    CampaignInfo unitEntity = CampaignInfo.fromJson(unitEntityObj);
                    if (unitEntity == null) {
                        unitEntity = campaign;
                    }
                    if (!TextUtils.isEmpty(localJson)) {
                        String showAction2 = unitEntityObj.optString(sb);
                        if (!TextUtils.isEmpty(showAction2)) {
                            unitEntity.setShowAction(showAction2);
                        }
                        // Reads the position object under KEY_POSITION, the shape
                        // buildPositionJson produces.
                        JSONObject currentViewObject = new JSONObject(localJson).optJSONObject(AdConstants.KEY_POSITION);
                        if (currentViewObject != null) {
                            // Integer.valueOf throws for a missing or non-integer x or y, for
                            // example "12.5", and the Throwable catch then returns the unchanged
                            // campaign.
                            String x = String.valueOf(CommonUtils.dip2px(InitManager.getInstance().getContext(), Integer.valueOf(currentViewObject.getString(AdConstants.KEY_X)).intValue()));
                            String Y = String.valueOf(CommonUtils.dip2px(InitManager.getInstance().getContext(), Integer.valueOf(currentViewObject.getString(AdConstants.KEY_Y)).intValue()));
                        }
                        // Happens for any non-empty localJson, whether or not a position object is
                        // present.
                        unitEntity.setClickUrl(unitEntity.getLinkUrl());
                        String campaignString = unitEntity.getNoticeUrl();
                        if (currentViewObject != null) {
                            Iterator<String> it = currentViewObject.keys();
                            StringBuilder positionParams = new StringBuilder();
                            // Each field appends a separator, its key, a second separator and its
                            // value, in JSONObject key order; only x and y are converted from dip
                            // back to pixels.
                            while (it.hasNext()) {
                                positionParams.append(StringDecoder.decode("VQ"));
                                String positionKey = it.next();
                                String viewJsonStr = currentViewObject.optString(positionKey);
                                if (AdConstants.KEY_X.equals(positionKey) || AdConstants.KEY_Y.equals(positionKey)) {
                                    viewJsonStr = String.valueOf(CommonUtils.dip2px(InitManager.getInstance().getContext(), Integer.valueOf(viewJsonStr).intValue()));
                                }
                                positionParams.append(positionKey);
                                positionParams.append(StringDecoder.decode("Tg"));
                                positionParams.append(viewJsonStr);
                            }
                            // String concatenation means a null notice URL becomes the text "null"
                            // followed by the parameters.
                            unitEntity.setNoticeUrl(campaignString + positionParams);
                        }
                    }
                    return unitEntity;
                } catch (Throwable th) {
                    // fall back to the unchanged campaign
                }
            }
        }
        return campaign;
    }

    /**
     * Nests x, y, template type, orientation and density under KEY_POSITION; click coordinates
     * arrive in pixels and are stored in dip.
     */
    public static String buildPositionJson(int tempIntType, float clickX, float clickY) {
        JSONObject json = new JSONObject();
        try {
            JSONObject showView = new JSONObject();
            // Example: type 4 with a click at (300, 500) stores -999 for both x and y; any other
            // type stores the converted click point.
            if (tempIntType == 4) {
                showView.put(AdConstants.KEY_X, -999);
                showView.put(AdConstants.KEY_Y, -999);
            } else {
                showView.put(AdConstants.KEY_X, CommonUtils.px2dip(InitManager.getInstance().getContext(), clickX));
                showView.put(AdConstants.KEY_Y, CommonUtils.px2dip(InitManager.getInstance().getContext(), clickY));
            }
            showView.put(AdConstants.KEY_TEMPLATE_TYPE, tempIntType);
            // Any exception before the final put leaves the outer object empty, so the method then
            // returns "{}".
            int orientation = InitManager.getInstance().getContext().getResources().getConfiguration().orientation;
            showView.put(AdConstants.KEY_ORIENTATION, orientation);
            showView.put(AdConstants.KEY_DENSITY, CommonUtils.getDensity(InitManager.getInstance().getContext()));
            json.put(AdConstants.KEY_POSITION, showView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Example: i = 5 becomes a one-field JSON object holding 5, encoded whole with flag 2
     * (Base64.NO_WRAP) so the result has no line breaks; any failure returns an empty string.
     */
    public static String encodeIntToBase64(int i) {
        String encoded = "";
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode("EBwXFg"), i);
            String jsonText = jSONObject.toString();
            if (!TextUtils.isEmpty(jsonText)) {
                encoded = Base64.encodeToString(jsonText.getBytes(), 2);
            }
        } catch (Throwable unused) {
            Logger.debug(TAG, StringDecoder.decode("EBwXFlMHHFMABwEaHRRTGgBTFgEBHAE"));
        }
        return encoded;
    }

    public static String getEmptyString() {
        return "";
    }

    public static String getBlankString() {
        return "";
    }
}
