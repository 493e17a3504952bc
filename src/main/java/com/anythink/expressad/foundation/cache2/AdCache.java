/*
 * Keeps per-ad-type, in-memory static maps from a unit id to a list of key/value Metadata entries
 * built from CampaignInfo, and turns one unit's list into a JSON array string. addEntry and
 * appendEntry look up the target map through getCacheByType and add one entry; only addEntry caps
 * the list at 20. buildJson and findCacheByKey can instead search the maps in a fixed order:
 * native, reward, interactive, interstitial, banner, splash, then h5 native. All state is static
 * and shared by every caller, and no method here synchronizes access to it. clearMaps empties
 * whichever maps are passed in.
 */
package com.anythink.expressad.foundation.cache2;

import android.text.TextUtils;

import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.StringUtils;
import com.anythink.expressad.foundation.tools.metadata.Metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用于缓存资源
 */

public class AdCache {

    public static Map<String, Long> timestamps = new HashMap<>();
    public static Map<String, List<Metadata>> defaultCache = new HashMap<>();
    /**
     * Per-type caches keyed by unit id. Each list keeps insertion order, oldest first, which
     * addEntry relies on when it removes index 0.
     */
    public static Map<String, List<Metadata>> nativeCache = new HashMap<>();
    public static Map<String, List<Metadata>> rewardCache = new HashMap<>();
    public static Map<String, List<Metadata>> interactiveCache = new HashMap<>();
    public static Map<String, List<Metadata>> interstitialCache = new HashMap<>();
    public static Map<String, List<Metadata>> bannerCache = new HashMap<>();
    public static Map<String, List<Metadata>> splashCache = new HashMap<>();
    public static Map<String, List<Metadata>> h5NativeCache = new HashMap<>();

    /**
     * Names for the per-type caches. getCacheByType compares its argument against decoded strings,
     * not against these constants.
     */
    public static final String BANNER = "banner";
    public static final String INTERSTITIAL = "interstitial";
    public static final String INTERACTIVE = "interactive";
    public static final String REWARD = "reward";
    public static final String NATIVE = "native";
    public static final String SPLASH = "splash";
    public static final String H5_NATIVE = "h5_native";
    
    /**
     * Log tag for every Logger.error call in this class.
     */
    public static final String TAG = "f";

    /**
     * 往数据map中添加数据，超过限制则移除最前端元素
     *
     * @param unitId
     * @param res
     */
    public static void addEntry(String unitId, CampaignInfo res, String type) {
        // The map is resolved first, so a type that matches no cache gives null and the call
        // returns without storing anything.
        Map<String, List<Metadata>> cacheMap = getCacheByType(type);
        if (res == null || cacheMap == null) {
            return;
        }
        try {
            // A CampaignInfo with an empty or null metadata key is silently skipped.
            if (!TextUtils.isEmpty(res.getMetadataKey())) {
                Metadata metadata = new Metadata(res.getMetadataKey(), res.getMetadataValue());
                if (cacheMap.containsKey(unitId)) {
                    List<Metadata> cache = cacheMap.get(unitId);
                    // 超过数量限制则移除
                    if (cache != null && cache.size() == 20) {
                        cache.remove(0);
                    }
                    // If the key maps to a null list, the new entry is dropped and the null stays
                    // in the map.
                    if (cache != null) {
                        cache.add(metadata);
                    }
                } else {
                    // The first entry for a unit creates a fresh list holding just that entry.
                    List<Metadata> metadatas = new ArrayList<>();
                    metadatas.add(metadata);
                    cacheMap.put(unitId, metadatas);
                }
            }
        } catch (Throwable e) {
            // Any exception is logged and swallowed, so callers never see a failure.
            Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Works like addEntry but has no 20-entry cap, so the unit's list grows by one on every call
     * with a non-empty key.
     */
    public static void appendEntry(String unitId, CampaignInfo res, String type) {
        Map<String, List<Metadata>> cacheMap = getCacheByType(type);
        if (res == null || cacheMap == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(res.getMetadataKey())) {
                Metadata metadata = new Metadata(res.getMetadataKey(), res.getMetadataValue());
                if (cacheMap.containsKey(unitId)) {
                    List<Metadata> cache = cacheMap.get(unitId);
                    if (cache != null) {
                        cache.add(metadata);
                    }
                } else {
                    List<Metadata> metadatas = new ArrayList<>();
                    metadatas.add(metadata);
                    cacheMap.put(unitId, metadatas);
                }
            }
        } catch (Throwable e) {
            Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * 根据不同类型返回不同存储对象
     *
     * @param type
     * @return
     */
    public static Map<String, List<Metadata>> getCacheByType(String type) {
        // Stays null when the type matches no case, and callers treat null as an unknown type.
        Map<String, List<Metadata>> cacheMap = null;
        // 先比较哈希值，再比较类型字符串
        switch (type.hashCode()) {
            case -1396342996:
                if (type.equals(StringDecoder.decode("ERIdHRYB"))) {
                    cacheMap = bannerCache;
                }
                break;
            case -1052618729:
                if (type.equals(StringDecoder.decode("HRIHGgUW"))) {
                    cacheMap = nativeCache;
                }
                break;
            case -934326481:
                if (type.equals(StringDecoder.decode("ARYEEgEX"))) {
                    cacheMap = rewardCache;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode("AAMfEgAb"))) {
                    cacheMap = splashCache;
                }
                break;
            case 538816457:
                if (type.equals(StringDecoder.decode("G0YsHRIHGgUW"))) {
                    cacheMap = h5NativeCache;
                }
                break;
            case 604727084:
                if (type.equals(StringDecoder.decode("Gh0HFgEABxoHGhIf"))) {
                    cacheMap = interstitialCache;
                }
                break;
            case 1844104930:
                if (type.equals(StringDecoder.decode("Gh0HFgESEAcaBRY"))) {
                    cacheMap = interactiveCache;
                }
                break;
            default:
                break;
        }
        return cacheMap;
    }

    /**
     * 构造json
     *
     * @param unitId
     * @return
     */
    public static String buildJson(String unitId, String type) {
        // The result is always a JSON array string, and it is empty when nothing is found.
        JSONArray adSourceList = new JSONArray();
        Map<String, List<Metadata>> cacheMap = null;
        // With an empty or null type, the maps are searched in this fixed order and the first one
        // holding the unit wins. A unit cached under two types is therefore read only from the
        // earlier map.
        if (TextUtils.isEmpty(type)) {
            if (nativeCache.containsKey(unitId)) {
                cacheMap = nativeCache;
            } else if (rewardCache.containsKey(unitId)) {
                cacheMap = rewardCache;
            } else if (interactiveCache.containsKey(unitId)) {
                cacheMap = interactiveCache;
            } else if (interstitialCache.containsKey(unitId)) {
                cacheMap = interstitialCache;
            } else if (bannerCache.containsKey(unitId)) {
                cacheMap = bannerCache;
            } else if (splashCache.containsKey(unitId)) {
                cacheMap = splashCache;
            } else if (h5NativeCache.containsKey(unitId)) {
                cacheMap = h5NativeCache;
            }
        } else {
            cacheMap = getCacheByType(type);
        }
        
        try {
            // An empty unit id, an unknown type or a missing unit all leave the array empty.
            if (cacheMap != null && StringUtils.isNotEmpty(unitId) && cacheMap.containsKey(unitId)) {
                List<Metadata> caches = cacheMap.get(unitId);
                if (caches != null && caches.size() > 0) {
                    // Each cached entry becomes one object holding its key and value, emitted in
                    // list order, oldest first.
                    for (int i = 0; i < caches.size(); i++) {
                        JSONObject adSource = new JSONObject();
                        adSource.put(StringDecoder.decode("EBoX"), caches.get(i).getKey());
                        adSource.put(StringDecoder.decode("ARoX"), caches.get(i).getValue());
                        adSourceList.put(adSource);
                    }
                }
            }
        } catch (Exception e) {
            // On a JSON error the trace is printed and the entries built so far are still
            // returned.
            e.printStackTrace();
        }
        return adSourceList.toString();
    }

    /**
     * 清理内存
     *
     * @param maps
     */
    public static void clearMaps(Map... maps) {
        // Null arguments are skipped. Clearing one of the static caches empties it for every
        // caller.
        try {
            for (Map map : maps) {
                if (map != null) {
                    map.clear();
                }
            }
        } catch (Throwable e) {
            Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Uses the same search order as buildJson and returns the first map that holds the key, or
     * null if none does.
     */
    public static Map<String, List<Metadata>> findCacheByKey(String key) {
        Map<String, List<Metadata>> cacheMap = null;
        if (nativeCache.containsKey(key)) {
            cacheMap = nativeCache;
        } else if (rewardCache.containsKey(key)) {
            cacheMap = rewardCache;
        } else if (interactiveCache.containsKey(key)) {
            cacheMap = interactiveCache;
        } else if (interstitialCache.containsKey(key)) {
            cacheMap = interstitialCache;
        } else if (bannerCache.containsKey(key)) {
            cacheMap = bannerCache;
        } else if (splashCache.containsKey(key)) {
            cacheMap = splashCache;
        } else if (h5NativeCache.containsKey(key)) {
            cacheMap = h5NativeCache;
        }
        return cacheMap;
    }
}
