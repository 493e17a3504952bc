/*
 * Loads a native ad for an ad key. It first tries a locally cached JSON response, and sends a bid
 * request when that cache is empty or the parsed ad reports itself expired. A response that parses
 * is held and checked against the install state of its package. It is then recorded, stored as
 * JSON for the next local lookup and dispatched. Both paths end in doLoad, which asks
 * AdResourceStore to fetch the ad's resources and reports through CacheLoadCallback. loadAd guards
 * each cache key with a flag in loadingFlags, so a second load for the same key is rejected until
 * the first ends. loadAdInternal runs the same flow without that flag.
 */
package com.anythink.basead.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.model.AdErrorFactory;
import com.anythink.basead.model.AdTrackEvent;
import com.anythink.basead.model.StringPair;
import com.anythink.basead.cache.WebPageLoader;
import com.anythink.basead.click.AdOfferHelper;
import com.anythink.basead.click.AdResourceStore;
import com.anythink.basead.loader.cache.AdCacheHolder;
import com.anythink.basead.loader.cache.AdCacheRecorder;
import com.anythink.basead.loader.cache.AdCacheStorage;
import com.anythink.basead.request.BidRequest;
import com.anythink.core.api.AdError;
import com.anythink.core.basead.AdCacheHelper;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.ad.NativeAdInfo;
import com.anythink.core.common.http.RequestCallback;

import strings.codec.StringDecoder;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

public class CacheLoadManager {

    /**
     * Application context taken in the constructor, so the singleton keeps no reference to a
     * short-lived context such as an Activity. It is used for storage reads and writes and for the
     * install checks.
     */
    public Context appContext;
    /**
     * Maps an AdCacheHelper key to true while a loadAd for that key is running and to false once
     * it has ended. A missing entry also counts as idle.
     */
    public ConcurrentHashMap<String, Boolean> loadingFlags;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile CacheLoadManager instance;

    public CacheLoadManager(final Context context) {
        this.appContext = context.getApplicationContext();
        this.loadingFlags = new ConcurrentHashMap<String, Boolean>(3);
    }

    /**
     * 获取默认的加载器
     */
    public static CacheLoadManager getInstance(final Context context) {
        // The outer check skips the lock once the instance exists. The inner check, under the
        // lock, stops two threads that both saw null from each creating one. Only the first
        // caller's context is used; contexts passed on later calls are ignored.
        if (instance == null) {
            synchronized (CacheLoadManager.class) {
                if (instance == null) {
                    instance = new CacheLoadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Same cache-then-request flow as loadAd, but it never reads or writes loadingFlags, so
     * overlapping calls for one key are not rejected. The callback may be null here because every
     * use of it is guarded.
     */
    private void loadAdInternal(final AdKeyInfo keyInfo, String loadFlag, final CacheLoadCallback callback) {
        // 加载本地缓存广告
        NativeAdInfo nativeAdInfo = null;
        try {
            // A read or parse failure is treated like an empty cache, so any problem with the
            // stored JSON falls through to a fresh request.
            nativeAdInfo = loadFromLocalCache(keyInfo);
        } catch (Throwable ignored) {
        }
        // A request is made when nothing usable is cached or the cached ad reports that it has
        // expired. Otherwise the cached ad goes straight to the resource load.
        if (nativeAdInfo == null || nativeAdInfo.isExpired()) {
            int width = 0;
            int height = 0;
            if (!TextUtils.isEmpty(keyInfo.sizeInfo.getSizeSpec())) {
                try {
                    // The size spec is split on a separator into width, then height; parts 320 and
                    // 50 give width 320 and height 50. A non-numeric or missing part stops parsing
                    // early, leaving both at 0, or keeping only width if the first part parsed. An
                    // empty spec sends 0 by 0.
                    String[] tmp = keyInfo.sizeInfo.getSizeSpec().split(StringDecoder.decode("Cw"));
                    width = Integer.parseInt(tmp[0]);
                    height = Integer.parseInt(tmp[1]);
                } catch (Throwable ignored) {
                }
            }

            // Specs stored earlier under the source and unit key are sent with the request.
            String[] specsArray = AdCacheStorage.getInstance().getSpecs(appContext, AdCacheStorage.buildKey(keyInfo.sourceId, keyInfo.unitId));

            new BidRequest(keyInfo, width, height, specsArray, loadFlag).notifyFinish(0, new RequestCallback() {

                @Override
                public void onLoadStart(int type) {

                }

                @Override
                public void onLoadFinish(int type, Object result) {
                    NativeAdInfo nativeAdInfo = null;
                    JSONObject jsonObject = null;
                    try {
                        // success
                        jsonObject = new JSONObject(result.toString());
                        // A field holding the current time in milliseconds is added before
                        // parsing. The same object is saved to the JSON cache below, so the cached
                        // copy carries the time it was fetched.
                        jsonObject.put(StringDecoder.decode("ABcYLAYDFxIHFgcaHhY"), System.currentTimeMillis());
                        // If result is null, toString throws and the exception is caught. That
                        // leaves nativeAdInfo null, which takes the failure branch below.
                        nativeAdInfo = AdConfigParser.parse(keyInfo, jsonObject);
                    } catch (Exception ignored) {
                    }
                    String errorCode = StringDecoder.decode("QENDQ0I");
                    if (nativeAdInfo != null) {
                        AdCacheHolder.holdNativeAd(nativeAdInfo);
                        // Offer type 1 is rejected when its package is already installed, and type
                        // 2 when it is not installed; other types skip the check. A rejected ad is
                        // still saved to AdCacheStorage, but not to the JSON cache, and the caller
                        // gets a failure with no ad.
                        if (nativeAdInfo.getOfferType() == 1) {
                            boolean installed = AdOfferHelper.isPackageInstalled(getContext(CacheLoadManager.this).getApplicationContext(), nativeAdInfo.getPackageName());
                            if (installed) {
                                AdCacheStorage.getInstance().saveNativeAd(
                                        getContext(CacheLoadManager.this),
                                        AdCacheStorage.buildKey(keyInfo.sourceId, keyInfo.unitId),
                                        nativeAdInfo, keyInfo.sizeInfo);

                                if (callback != null) {
                                    callback.onLoadFailure(null, AdErrorFactory.createError(errorCode,
                                            StringDecoder.decode("MgMDHxoQEgcaHB1TGh0ABxIfHxYXXQ")));
                                }
                                return;
                            }
                        } else if (nativeAdInfo.getOfferType() == 2) {
                            boolean installed = AdOfferHelper.isPackageInstalled(getContext(CacheLoadManager.this).getApplicationContext(), nativeAdInfo.getPackageName());
                            if (!installed) {
                                AdCacheStorage.getInstance().saveNativeAd(
                                        getContext(CacheLoadManager.this),
                                        AdCacheStorage.buildKey(keyInfo.sourceId, keyInfo.unitId),
                                        nativeAdInfo, keyInfo.sizeInfo);
                                if (callback != null) {
                                    callback.onLoadFailure(null, AdErrorFactory.createError(errorCode,
                                            StringDecoder.decode("MgMDHxoQEgcaHB1THRwHUxodAAcSHx8WF1MKFgdd")));
                                }
                                return;
                            }
                        }
                        // From here the ad is accepted: it is recorded and offer action 10 is
                        // reported with a tracker for the request id. Its JSON is then saved under
                        // the AdCacheHelper key, where loadFromLocalCache will find it next time.
                        AdCacheRecorder.record(keyInfo, nativeAdInfo);

                        AdTrackEvent tracker = new AdTrackEvent(keyInfo.requestId, "");
                        AdOfferHelper.notifyOfferAction(10, nativeAdInfo, tracker);
                        AdCacheHelper.init();
                        Context context = getContext(CacheLoadManager.this);
                        AdCacheHelper.init();
                        // jsonObject cannot be null here, because nativeAdInfo is only set after
                        // jsonObject was built.
                        AdCacheHelper.saveValue(context, AdCacheHelper.buildKey(keyInfo), jsonObject.toString());

                        // onLoadStart is sent just before the resource load, so the caller then
                        // hears success or failure from doLoad.
                        if (callback != null) {
                            callback.onLoadStart();
                        }
                        dispatchLoad(CacheLoadManager.this, nativeAdInfo, keyInfo, callback);
                    } else {
                        if (callback != null) {
                            // When result is null, a fixed message replaces its text.
                            String errorMsg = result != null ? result.toString() : StringDecoder.decode("PRxTMhdTIRYHBgEdXQ");
                            callback.onLoadFailure(null, AdErrorFactory.createError(errorCode, errorMsg));
                        }
                    }
                }

                @Override
                public void onLoadError(int type, String code, AdError error) {
                    if (callback != null) {
                        // The request's error code becomes the failure message; the AdError itself
                        // is not passed on.
                        callback.onLoadFailure(null, AdErrorFactory.createError(StringDecoder.decode("QENDQ0I"), code));
                    }
                }

                @Override
                public void onLoadCanceled(int type) {
                    if (callback != null) {
                        callback.onLoadFailure(null, AdErrorFactory.createError(StringDecoder.decode("QENDQ0I"), StringDecoder.decode("MBIdEBYfUyEWAgYWAAdd")));
                    }
                }
            });
        } else {
            // A cached, unexpired ad skips the request, the install check, offer action 10 and the
            // JSON save, and goes straight to the resource load.
            if (callback != null) {
                callback.onLoadStart();
            }
            doLoad(nativeAdInfo, keyInfo, callback);
        }
    }

    /**
     * Callers must pass a non-null callback: the busy rejection and the cached path call it
     * without a check. The flag for a key is true from the put below until the load ends. A second
     * call for the same key in that window fails at once with a busy error instead of starting
     * another request.
     */
    public final void loadAd(final AdKeyInfo keyInfo, String loadFlag, final CacheLoadCallback callback) {
        AdCacheHelper.init();
        final String adCacheKey = AdCacheHelper.buildKey(keyInfo);

        // put returns the previous value. null or false, as on a first call, lets the load go on;
        // true means a load for this key is still running. Setting and reading are one atomic
        // step, so of two racing callers only one sees a value that is not true.
        if (Boolean.TRUE.equals(loadingFlags.put(adCacheKey, true))) {
            callback.onLoadFailure(null, AdErrorFactory.createError(
                    StringDecoder.decode("QUNDQ0Y"),
                    StringDecoder.decode("PBUVFgFTFxIHElMaAFMfHBIXGh0UXQ")));
            return;
        }
        // The check above sets it to true before any work. doLoad's callbacks reset it to false,
        // and so do request errors, cancellation, parse failures and install rejections.

        // 加载本地缓存广告
        NativeAdInfo nativeAdInfo = null;
        try {
            nativeAdInfo = loadFromLocalCache(keyInfo);
        } catch (Throwable ignored) {
        }
        if (nativeAdInfo == null || nativeAdInfo.isExpired()) {
            int width = 0;
            int height = 0;
            if (!TextUtils.isEmpty(keyInfo.sizeInfo.getSizeSpec())) {
                try {
                    String[] tmp = keyInfo.sizeInfo.getSizeSpec().split(StringDecoder.decode("Cw"));
                    width = Integer.parseInt(tmp[0]);
                    height = Integer.parseInt(tmp[1]);
                } catch (Throwable ignored) {
                }
            }

            String[] specsArray = AdCacheStorage.getInstance().getSpecs(appContext, AdCacheStorage.buildKey(keyInfo.sourceId, keyInfo.unitId));

            new BidRequest(keyInfo, width, height, specsArray, loadFlag).notifyFinish(0, new RequestCallback() {

                @Override
                public void onLoadStart(int type) {

                }

                @Override
                public void onLoadFinish(int type, Object result) {
                    NativeAdInfo nativeAdInfo = null;
                    JSONObject jsonObject = null;
                    try {
                        // success
                        jsonObject = new JSONObject(result.toString());
                        jsonObject.put(StringDecoder.decode("ABcYLAYDFxIHFgcaHhY"), System.currentTimeMillis());
                        nativeAdInfo = AdConfigParser.parse(keyInfo, jsonObject);
                    } catch (Exception ignored) {
                    }
                    String errorCode = StringDecoder.decode("QENDQ0I");
                    if (nativeAdInfo != null) {
                        AdCacheHolder.holdNativeAd(nativeAdInfo);
                        if (nativeAdInfo.getOfferType() == 1) {
                            boolean installed = AdOfferHelper.isPackageInstalled(getContext(CacheLoadManager.this).getApplicationContext(), nativeAdInfo.getPackageName());
                            if (installed) {
                                AdCacheStorage.getInstance().saveNativeAd(
                                        getContext(CacheLoadManager.this),
                                        AdCacheStorage.buildKey(keyInfo.sourceId, keyInfo.unitId),
                                        nativeAdInfo, keyInfo.sizeInfo);

                                // Every early return clears the flag before calling back, so a
                                // retry made from inside the failure callback is not rejected as
                                // busy.
                                loadingFlags.put(adCacheKey, false);
                                if (callback != null) {
                                    callback.onLoadFailure(null, AdErrorFactory.createError(errorCode,
                                            StringDecoder.decode("MgMDHxoQEgcaHB1TGh0ABxIfHxYXXQ")));
                                }
                                return;
                            }
                        } else if (nativeAdInfo.getOfferType() == 2) {
                            boolean installed = AdOfferHelper.isPackageInstalled(getContext(CacheLoadManager.this).getApplicationContext(), nativeAdInfo.getPackageName());
                            if (!installed) {
                                AdCacheStorage.getInstance().saveNativeAd(
                                        getContext(CacheLoadManager.this),
                                        AdCacheStorage.buildKey(keyInfo.sourceId, keyInfo.unitId),
                                        nativeAdInfo, keyInfo.sizeInfo);
                                loadingFlags.put(adCacheKey, false);
                                if (callback != null) {
                                    callback.onLoadFailure(null, AdErrorFactory.createError(errorCode,
                                            StringDecoder.decode("MgMDHxoQEgcaHB1THRwHUxodAAcSHx8WF1MKFgdd")));
                                }
                                return;
                            }
                        }
                        AdCacheRecorder.record(keyInfo, nativeAdInfo);

                        AdTrackEvent tracker = new AdTrackEvent(keyInfo.requestId, "");
                        AdOfferHelper.notifyOfferAction(10, nativeAdInfo, tracker);
                        AdCacheHelper.init();
                        Context context = getContext(CacheLoadManager.this);
                        AdCacheHelper.init();
                        AdCacheHelper.saveValue(context, AdCacheHelper.buildKey(keyInfo), jsonObject.toString());

                        if (callback != null) {
                            callback.onLoadStart();
                        }
                        // The flag stays set here; doLoad's resource callbacks clear it.
                        dispatchLoad(CacheLoadManager.this, nativeAdInfo, keyInfo, callback);
                    } else {
                        loadingFlags.put(adCacheKey, false);
                        if (callback != null) {
                            String errorMsg = result != null ? result.toString() : StringDecoder.decode("PRxTMhdTIRYHBgEdXQ");
                            callback.onLoadFailure(null, AdErrorFactory.createError(errorCode, errorMsg));
                        }
                    }
                }

                @Override
                public void onLoadError(int type, String code, AdError error) {
                    loadingFlags.put(adCacheKey, false);
                    if (callback != null) {
                        callback.onLoadFailure(null, AdErrorFactory.createError(StringDecoder.decode("QENDQ0I"), code));
                    }
                }

                @Override
                public void onLoadCanceled(int type) {
                    loadingFlags.put(adCacheKey, false);
                    if (callback != null) {
                        callback.onLoadFailure(null, AdErrorFactory.createError(StringDecoder.decode("QENDQ0I"), StringDecoder.decode("MBIdEBYfUyEWAgYWAAdd")));
                    }
                }
            });
        } else {
            callback.onLoadStart();
            doLoad(nativeAdInfo, keyInfo, callback);
        }
    }

    /**
     * Static bridge that lets the anonymous request callbacks reach the private doLoad on the
     * given instance.
     */
    public static void dispatchLoad(CacheLoadManager CacheLoadManager, NativeAdInfo nativeAdInfo, AdKeyInfo keyInfo, CacheLoadCallback callback) {
        CacheLoadManager.doLoad(nativeAdInfo, keyInfo, callback);
    }

    public static Context getContext(CacheLoadManager CacheLoadManager) {
        return CacheLoadManager.appContext;
    }

    /**
     * Hands the ad to AdResourceStore under its source id and waits for WebPageLoader's result.
     * Both outcomes clear the in-progress flag before calling back, using a key rebuilt from
     * keyInfo; it clears loadAd's entry only because buildKey gives the same string for the same
     * keyInfo. On failure the ad is passed back with the error pair.
     */
    private void doLoad(final NativeAdInfo nativeAdInfo, final AdKeyInfo keyInfo, final CacheLoadCallback callback) {

        AdResourceStore.getInstance().loadAd(keyInfo.sourceId, nativeAdInfo, keyInfo, new WebPageLoader.LoadCallback() {
            @Override
            public void onComplete() {
                AdCacheHelper.init();
                loadingFlags.put(AdCacheHelper.buildKey(keyInfo), false);
                if (callback != null) {
                    callback.onLoadSuccess(nativeAdInfo);
                }
            }

            @Override
            public void onFailure(StringPair stringPair) {
                AdCacheHelper.init();
                loadingFlags.put(AdCacheHelper.buildKey(keyInfo), false);
                if (callback != null) {
                    callback.onLoadFailure(nativeAdInfo, stringPair);
                }
            }
        });

    }

    /**
     * Reads the JSON saved by an accepted request under the AdCacheHelper key for keyInfo. A
     * missing or empty entry, or JSON that fails to parse, gives null. A parsed ad is held and
     * recorded on every read, before the caller checks whether it has expired.
     */
    public final NativeAdInfo loadFromLocalCache(final AdKeyInfo keyInfo) {
        AdCacheHelper.init();
        String cacheKey = AdCacheHelper.buildKey(keyInfo);
        AdCacheHelper.init();
        String localJson = AdCacheHelper.getValue(appContext, cacheKey);

        if (TextUtils.isEmpty(localJson)) {
            return null;
        }
        NativeAdInfo nativeAdInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(localJson);
            nativeAdInfo = AdConfigParser.parse(keyInfo, jsonObject);
        } catch (Throwable ignored) {
        }
        if (nativeAdInfo != null) {
            AdCacheHolder.holdNativeAd(nativeAdInfo);
            AdCacheRecorder.record(keyInfo, nativeAdInfo);
        }
        return nativeAdInfo;
    }


    /**
     * onLoadStart comes only once an ad is ready and its resource load is about to begin, followed
     * by onLoadSuccess or onLoadFailure from doLoad. Request, parse, busy and install failures
     * call onLoadFailure without onLoadStart and with a null ad. A failed resource load passes the
     * ad.
     */
    public interface CacheLoadCallback {

        public void onLoadStart();

        public void onLoadSuccess(NativeAdInfo nativeAdInfo);

        public void onLoadFailure(NativeAdInfo nativeAdInfo, StringPair stringPair);

    }
}
