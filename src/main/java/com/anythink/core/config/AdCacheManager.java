/*
 * Keeps parsed ad responses in memory, keyed by the app id from InitManager joined with a
 * placement id, and can persist them as JSON text in shared preferences. getInstance creates one
 * shared instance on first use. requestAd packs the cached response, ids and callback into
 * AdCacheManager$1 and runs it on the main thread. The listeners then call cacheAd and removeAd
 * with each new response. loadAd later reads memory first and falls back to the stored JSON,
 * putting what it parses back into memory.
 */
package com.anythink.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.core.common.ad.TrackUrlBuilder;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

public class AdCacheManager {

    public static final String TAG = "e";
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public volatile static AdCacheManager instance;
    /**
     * Keys are app id + placement id: app "a1" and placement "p9" give "a1p9".
     */
    public ConcurrentHashMap<String, AdResponse> caches = new ConcurrentHashMap<>();
    public Context context;

    public AdCacheManager(Context context) {
        this.context = context;
    }

    public static Context getContext(AdCacheManager manager) {
        return manager.context;
    }

    /**
     * Only the context of the first call is kept; contexts passed on later calls are ignored.
     */
    public static AdCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager(context);
                }
            }
        }
        return instance;
    }

    private void clearCaches() {
        caches.clear();
    }

    /**
     * This wipes the same preference file the listeners write error timestamps to; the in-memory
     * map is untouched, and any exception or error is swallowed.
     */
    public final void clearPreferences() {
        if (context != null) {
            try {
                SharedPreferences.Editor edit = context.getSharedPreferences(StringDecoder.decode("Eh0KBxsaHRgsAx8SEBYeFh0HLAAHARIHFhQKLAYDFxIHFiwQGxYQGA"), Context.MODE_PRIVATE).edit();
                edit.clear();
                edit.apply();
            } catch (Exception | Error e) {
                // clearing is best effort
            }
        }
    }

    public final AdResponse getCachedAd(String placementId) {
        String cacheFlagGlobalId = InitManager.getInstance().getAppId();
        return caches.get(cacheFlagGlobalId + placementId);
    }

    /**
     * Returns at once; the work runs later on the main thread, and the callback may be called from
     * there.
     */
    public final void requestAd(AdResponse cached, String unitId, String requestTag, final String placementId, Map<String, Object> localMap, AdLoadCallback callback) {

        InitManager.getInstance().runOnMain(new AdCacheManager$1(this, cached, placementId, callback, unitId, requestTag, localMap));
    }

    /**
     * A null app id becomes "" so keys match those written by cacheAd. Text that parses to null is
     * returned as null and not cached, so each later call parses it again.
     */
    public final AdResponse loadAd(String placementId) {
        String cacheFlagGlobalId = InitManager.getInstance().getAppId();
        if (cacheFlagGlobalId == null) {
            cacheFlagGlobalId = "";
        }
        if (caches.containsKey(cacheFlagGlobalId + placementId)) {
            return caches.get(cacheFlagGlobalId + placementId);
        }
        // An empty stored value counts as nothing persisted.
        String content = SharedPrefsUtil.getString(context, StringDecoder.decode("Eh0KBxsaHRgsABcY"), cacheFlagGlobalId + placementId + StringDecoder.decode("LCM_LCAq"), "");
        if (!TextUtils.isEmpty(content)) {
            AdResponse adResponse = AdResponse.fromJson(content);
            if (adResponse != null) {
                caches.put(cacheFlagGlobalId + placementId, adResponse);
            }
            return adResponse;
        }
        new StringBuilder(StringDecoder.decode("HRxTGBYKKA")).append(cacheFlagGlobalId).append(placementId).append(StringDecoder.decode("Lg"));
        return null;
    }

    /**
     * Passes the response id to InitManager.setDisplayLimit and stores it under one fixed key, so
     * each call overwrites the previous id.
     */
    public static void removeAdRecord(Context context, AdResponse adResponse) {
        int requestId = adResponse.getId();
        InitManager.getInstance().setDisplayLimit(requestId);
        SharedPrefsUtil.putInt(context, StringDecoder.decode("Eh0KBxsaHRgsABcY"), StringDecoder.decode("AQ"), requestId);
    }

    /**
     * Returns null only when the map is null. It copies the values into a list before scanning,
     * and compares placement ids as text.
     */
    private List<TrackUrlBuilder> getSourcesById(String placementId) {
        if (caches == null) {
            return null;
        }
        List<TrackUrlBuilder> trackingSources = new ArrayList<>();

        List<AdResponse> temps = new ArrayList<>();
        temps.addAll(caches.values());
        for (AdResponse response : temps) {
            if (TextUtils.equals(String.valueOf(response.getPlacementId()), placementId)) {
                List<TrackUrlBuilder> sources = response.getSources();
                if (sources != null) {
                    trackingSources.addAll(sources);
                }
            }
        }
        return trackingSources;
    }


    /**
     * The memory write happens even for ad type 1, which is never persisted.
     */
    public final void cacheAd(Context context, final String placementId, AdResponse ad, String requestId) {
        String cacheFlagGlobalId = InitManager.getInstance().getAppId();
        if (cacheFlagGlobalId == null) {
            cacheFlagGlobalId = "";
        }
        synchronized (this) {
            caches.put(cacheFlagGlobalId + placementId, ad);
        }
        if (ad.getAdType() == 1) {
            if (InitManager.getInstance().hasInitConfigs()) {
                Log.e(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("IwEWOh0aBz0WBwQcARhTHhIKUxIVFRYQB1M3FhEGFBQWAT4cFxZdOgdTGgBTARYQHB4eFh0XFhdTBxxTFxoAEhEfFlMjARY6HRoHPRYHBBwBGFMVGgEAB1MSHRdTBxsWHVMAFgc3FhEGFBQWAT4cFxZd"));
            }
            return;
        }
        // A null or empty requestId is stored as "", which overwrites any earlier JSON under this
        // key, so loadAd then finds nothing on disk.
        if (TextUtils.isEmpty(requestId)) {
            requestId = "";
        }
        SharedPrefsUtil.putString(context, StringDecoder.decode("Eh0KBxsaHRgsABcY"), cacheFlagGlobalId + placementId + StringDecoder.decode("LCM_LCAq"), requestId);
    }

    public static void removeAd(Context context, AdResponse adResponse) {
        int requestId = adResponse.getId();
        InitManager.getInstance().setDisplayLimit(requestId);
        SharedPrefsUtil.putInt(context, StringDecoder.decode("Eh0KBxsaHRgsABcY"), StringDecoder.decode("AQ"), requestId);
    }

    /**
     * A request ends in one of these: a result, a result that arrived after the request was
     * already finished, or a failure.
     */
    public interface AdLoadCallback {
        void onLoadSuccess(AdResponse adResponse);

        void onLoadSuccessCanceled(AdResponse adResponse);

        void onLoadFailed(AdError adError);
    }
}
