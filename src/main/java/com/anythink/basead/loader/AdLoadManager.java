/*
 * Loads an ad offer for a placement, reading a previously saved response through SettingStore
 * first and otherwise sending a PlacementRequest. A parsed offer is held and recorded, and
 * parseAdResponse turns its campaign JSON into a CampaignSet. onLoadSuccess is then sent, and
 * doLoad fetches resources through AdLoader when campaign JSON exists, or through AdResourceStore
 * when it does not. The flow ends in onLoadCompleted or onLoadFailure. loadAd keys an in-progress
 * flag by source id joined to placement id, so overlapping loads for one pair are rejected.
 * loadAdInternal runs the same steps without the flag.
 */
package com.anythink.basead.loader;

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
import com.anythink.basead.request.PlacementRequest;
import com.anythink.core.api.AdError;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.ad.ExtAdInfo;
import com.anythink.core.common.cache.AdParser;
import com.anythink.core.common.cache.SettingStore;
import com.anythink.core.common.cache.StringProvider;
import com.anythink.core.common.cache2.DiskCacheStore;
import com.anythink.core.common.cache2.MemoryCacheStore;
import com.anythink.core.common.http.RequestCallback;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;

import strings.codec.StringDecoder;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadManager {

    public Context appContext;
    /**
     * Maps source id concatenated with placement id to true while a loadAd for that pair is
     * running. A missing entry or false means idle.
     */
    public ConcurrentHashMap<String, Boolean> loadingFlags;

    public ConcurrentHashMap<String, StringProvider> cachedOffers;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile AdLoadManager instance;

    public AdLoadManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.loadingFlags = new ConcurrentHashMap<String, Boolean>(3);
        this.cachedOffers = new ConcurrentHashMap<String, StringProvider>(2);
    }

    /**
     * 获取默认的加载器
     */
    public static AdLoadManager getInstance(Context context) {
        // The outer check avoids the lock once the instance exists; the inner one stops two
        // threads that both saw null from each creating one. Only the first caller's context is
        // kept.
        if (instance == null) {
            synchronized (AdLoadManager.class) {
                if (instance == null) {
                    instance = new AdLoadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Same flow as loadAd, but without loadingFlags, so overlapping calls for one placement all
     * proceed. The callback may be null because each use is guarded.
     */
    private void loadAdInternal(final AdKeyInfo keyInfo, final LoadCallback callback) {
        // 加载本地缓存广告
        ExtAdInfo extInfo = null;
        try {
            extInfo = loadFromLocalCache(keyInfo);
        } catch (Throwable ignored) {
        }
        // A request is sent only when no cached offer could be read or parsed. No expiry check is
        // made on this path.
        if (extInfo == null) {
            new PlacementRequest(keyInfo).notifyFinish(0, new RequestCallback() {

                @Override
                public void onLoadStart(int type) {

                }

                @Override
                public void onLoadFinish(int type, Object result) {
                    // success
                    ExtAdInfo extAdInfo = null;
                    try {
                        JSONObject responseJSONObject = new JSONObject(result.toString());
                        // Parsing uses the placement id and format. A null result makes toString
                        // throw, which is caught and leaves extAdInfo null for the failure branch.
                        extAdInfo = AdParser.parseOffer(keyInfo.placementId, responseJSONObject, keyInfo.format);
                    } catch (Exception ignored) {
                    }
                    if (extAdInfo != null) {
                        AdCacheHolder.holdOffer(extAdInfo);
                        AdCacheRecorder.record(keyInfo, extAdInfo);
                        // Format 67 offers are also written as strings to the memory and disk
                        // stores, under keys the offer supplies.
                        if (keyInfo.format == 67) {
                            MemoryCacheStore.getInstance(getContext(AdLoadManager.this)).saveString(extAdInfo.getMemoryKey(), extAdInfo.getOfferJson());
                            DiskCacheStore.getInstance(getContext(AdLoadManager.this)).saveString(extAdInfo.getDiskKey(), extAdInfo.getOfferJson());
                        }
                        AdTrackEvent adTracker = new AdTrackEvent(keyInfo.requestId, "");
                        AdOfferHelper.notifyOfferAction(10, extAdInfo, adTracker);

                        // The raw response text is saved with the format, unit id and placement
                        // id.
                        SettingStore.getInstance().saveRecord(getContext(AdLoadManager.this), keyInfo.format, keyInfo.unitId, keyInfo.placementId, result.toString());

                        // parseAdResponse runs before onLoadSuccess, so extInfo already carries
                        // the fields copied from the first campaign when the caller receives it.
                        CampaignSet campaignSet = prepareResource(AdLoadManager.this, extAdInfo, keyInfo);

                        if (callback != null) {
                            callback.onLoadSuccess(extAdInfo);
                        }
                        dispatchLoad(AdLoadManager.this, extAdInfo, keyInfo, campaignSet, callback);
                    } else {
                        if (callback != null) {
                            String errorMsg = result != null ? result.toString() : StringDecoder.decode("PRxTMhdTIRYHBgEdXQ");
                            callback.onLoadFailure(null, AdErrorFactory.createError(StringDecoder.decode("QENDQ0I"), errorMsg));
                        }
                    }
                }

                @Override
                public void onLoadError(int type, String code, AdError error) {
                    if (callback != null) {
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
            // On the cached path, offer action 10 is reported only the first time for a given
            // offer key. markFlag records that in SettingStore, so later loads see isFlagSet true
            // and skip the report.
            SettingStore.getInstance();
            if (!SettingStore.isFlagSet(appContext, extInfo.getKey())) {
                AdTrackEvent adTracker = new AdTrackEvent(keyInfo.requestId, "");
                AdOfferHelper.notifyOfferAction(10, extInfo, adTracker);
                SettingStore.getInstance();
                SettingStore.markFlag(appContext, extInfo.getKey());
            }

            CampaignSet campaignSet = prepareResource(AdLoadManager.this, extInfo, keyInfo);

            if (callback != null) {
                callback.onLoadSuccess(extInfo);
            }
            dispatchLoad(AdLoadManager.this, extInfo, keyInfo, campaignSet, callback);
        }
    }

    /**
     * Callers must pass a non-null callback: the busy rejection and the cached path call it
     * without a check. The flag is set here and stays true until a failure below or doLoad's
     * callbacks clear it.
     */
    public final void loadAd(final AdKeyInfo keyInfo, final LoadCallback callback) {
        // The key is a plain concatenation; source id "a" and placement id "p1" give "ap1". put
        // returns the previous value, so null or false lets this load go on and true rejects it as
        // busy.
        if (Boolean.TRUE.equals(loadingFlags.put(keyInfo.sourceId + keyInfo.placementId, true))) {
            callback.onLoadFailure(null, AdErrorFactory.createError(
                    StringDecoder.decode("QUNDQ0Y"),
                    StringDecoder.decode("PBUVFgFTFxIHElMaAFMfHBIXGh0UXQ")));
            return;
        }
        // The check above sets it before any work. It is reset to false inside doLoad's callbacks,
        // or on request errors, cancellation and unparsable responses, which return before doLoad.

        // 加载本地缓存广告
        ExtAdInfo extInfo = null;
        try {
            extInfo = loadFromLocalCache(keyInfo);
        } catch (Throwable ignored) {
        }
        if (extInfo == null) {
            new PlacementRequest(keyInfo).notifyFinish(0, new RequestCallback() {

                @Override
                public void onLoadStart(int type) {

                }

                @Override
                public void onLoadFinish(int type, Object result) {
                    // success
                    ExtAdInfo extAdInfo = null;
                    try {
                        JSONObject responseJSONObject = new JSONObject(result.toString());
                        extAdInfo = AdParser.parseOffer(keyInfo.placementId, responseJSONObject, keyInfo.format);
                    } catch (Exception ignored) {
                    }
                    if (extAdInfo != null) {
                        AdCacheHolder.holdOffer(extAdInfo);
                        AdCacheRecorder.record(keyInfo, extAdInfo);
                        if (keyInfo.format == 67) {
                            MemoryCacheStore.getInstance(getContext(AdLoadManager.this)).saveString(extAdInfo.getMemoryKey(), extAdInfo.getOfferJson());
                            DiskCacheStore.getInstance(getContext(AdLoadManager.this)).saveString(extAdInfo.getDiskKey(), extAdInfo.getOfferJson());
                        }
                        AdTrackEvent adTracker = new AdTrackEvent(keyInfo.requestId, "");
                        AdOfferHelper.notifyOfferAction(10, extAdInfo, adTracker);

                        SettingStore.getInstance().saveRecord(getContext(AdLoadManager.this), keyInfo.format, keyInfo.unitId, keyInfo.placementId, result.toString());

                        CampaignSet campaignSet = prepareResource(AdLoadManager.this, extAdInfo, keyInfo);

                        if (callback != null) {
                            callback.onLoadSuccess(extAdInfo);
                        }
                        // The flag is still set when dispatchLoad runs; doLoad's callbacks clear
                        // it.
                        dispatchLoad(AdLoadManager.this, extAdInfo, keyInfo, campaignSet, callback);
                    } else {
                        // Each failure before doLoad clears the flag before calling back, so a
                        // retry from the callback is accepted.
                        loadingFlags.put(keyInfo.sourceId + keyInfo.placementId, false);
                        if (callback != null) {
                            String errorMsg = result != null ? result.toString() : StringDecoder.decode("PRxTMhdTIRYHBgEdXQ");
                            callback.onLoadFailure(null, AdErrorFactory.createError(StringDecoder.decode("QENDQ0I"), errorMsg));
                        }
                    }
                }

                @Override
                public void onLoadError(int type, String code, AdError error) {
                    loadingFlags.put(keyInfo.sourceId + keyInfo.placementId, false);
                    if (callback != null) {
                        callback.onLoadFailure(null, AdErrorFactory.createError(StringDecoder.decode("QENDQ0I"), code));
                    }
                }

                @Override
                public void onLoadCanceled(int type) {
                    loadingFlags.put(keyInfo.sourceId + keyInfo.placementId, false);
                    if (callback != null) {
                        callback.onLoadFailure(null, AdErrorFactory.createError(StringDecoder.decode("QENDQ0I"), StringDecoder.decode("MBIdEBYfUyEWAgYWAAdd")));
                    }
                }
            });
        } else {
            SettingStore.getInstance();
            if (!SettingStore.isFlagSet(appContext, extInfo.getKey())) {
                AdTrackEvent adTracker = new AdTrackEvent(keyInfo.requestId, "");
                AdOfferHelper.notifyOfferAction(10, extInfo, adTracker);
                SettingStore.getInstance();
                SettingStore.markFlag(appContext, extInfo.getKey());
            }

            CampaignSet campaignSet = prepareResource(AdLoadManager.this, extInfo, keyInfo);

            // onLoadSuccess is sent before the resource load starts; its end arrives later through
            // onLoadCompleted or onLoadFailure.
            callback.onLoadSuccess(extInfo);
            dispatchLoad(AdLoadManager.this, extInfo, keyInfo, campaignSet, callback);
        }
    }

    /**
     * Static bridge that lets the anonymous callbacks run the private parseAdResponse on the given
     * instance.
     */
    public static CampaignSet prepareResource(AdLoadManager AdLoadManager, ExtAdInfo extInfo, AdKeyInfo keyInfo) {
        return AdLoadManager.parseAdResponse(extInfo, keyInfo);
    }

    /**
     * Static bridge that lets the anonymous callbacks reach the private doLoad.
     */
    public static void dispatchLoad(AdLoadManager AdLoadManager, ExtAdInfo extInfo, AdKeyInfo keyInfo, CampaignSet campaignSet, LoadCallback callback) {
        AdLoadManager.doLoad(extInfo, keyInfo, campaignSet, callback);
    }

    public static Context getContext(AdLoadManager AdLoadManager) {
        return AdLoadManager.appContext;
    }

    /**
     * Runs under the instance lock, so one manager performs only one parse and copy onto an offer
     * at a time. Returns null when the offer has no campaign JSON or that JSON is invalid;
     * otherwise it returns the parsed set.
     */
    private CampaignSet parseAdResponse(ExtAdInfo extInfo, AdKeyInfo keyInfo) {
        synchronized (this) {
            if (!TextUtils.isEmpty(extInfo.getCampaignJson())) {
                CampaignSet set;
                try {
                    set = CampaignSet.parse(new org.json.JSONObject(extInfo.getCampaignJson()));
                } catch (org.json.JSONException e) {
                    return null;
                }
                List<CampaignInfo> campaignInfos = set.campaigns;
                if (campaignInfos.isEmpty()) {
                    return set;
                }
                // A set with no campaigns is returned as is. The first one supplies the fields
                // copied onto extInfo, while ids and reward count use the whole list.
                CampaignInfo campaignInfo = campaignInfos.get(0);
                AdLoader.copyCampaignToSetting(extInfo, campaignInfo);
                AdLoader.applyCampaignIds(extInfo, campaignInfos);
                AdLoader.setRewardCount(keyInfo, campaignInfos);
                return set;
            }
            return null;
        }
    }

    /**
     * Picks the loader with the same test parseAdResponse uses. With campaign JSON, AdLoader gets
     * the set, which is null if that JSON failed to parse; without it, AdResourceStore loads the
     * offer under its source id. Every outcome clears the flag before calling back.
     * onLoadCompleted receives AdLoader's provider, or null on the web page path.
     */
    private void doLoad(final ExtAdInfo extInfo, final AdKeyInfo keyInfo, CampaignSet campaignSet, final LoadCallback callback) {
        if (!TextUtils.isEmpty(extInfo.getCampaignJson())) {
            AdLoader.getInstance().loadAd(extInfo, keyInfo, campaignSet, new AdLoader.LoadCallback() {
                @Override
                public void onSuccess(StringProvider provider) {
                    loadingFlags.put(keyInfo.sourceId + keyInfo.placementId, false);
                    if (callback != null) {
                        callback.onLoadCompleted(extInfo, provider);
                    }
                }

                @Override
                public void onError(StringPair stringPair) {
                    loadingFlags.put(keyInfo.sourceId + keyInfo.placementId, false);
                    if (callback != null) {
                        callback.onLoadFailure(extInfo, stringPair);
                    }
                }
            });
        } else {
            AdResourceStore.getInstance().loadAd(keyInfo.sourceId, extInfo, keyInfo, new WebPageLoader.LoadCallback() {
                @Override
                public void onComplete() {
                    loadingFlags.put(keyInfo.sourceId + keyInfo.placementId, false);
                    if (callback != null) {
                        callback.onLoadCompleted(extInfo, null);
                    }
                }

                @Override
                public void onFailure(StringPair stringPair) {
                    loadingFlags.put(keyInfo.sourceId + keyInfo.placementId, false);
                    if (callback != null) {
                        callback.onLoadFailure(extInfo, stringPair);
                    }
                }
            });
        }

    }

    /**
     * Reads the saved response stored under the placement id alone, so keys sharing a placement id
     * read the same entry. An empty entry or unparsable JSON gives null. A parsed offer is held
     * and recorded on every read.
     */
    public final ExtAdInfo loadFromLocalCache(final AdKeyInfo keyInfo) {
        String localJson = SettingStore.getInstance().getValue(appContext, keyInfo.placementId);
        if (TextUtils.isEmpty(localJson)) {
            return null;
        }
        ExtAdInfo extAdInfo = null;
        try {
            extAdInfo = AdParser.parseOffer(keyInfo.placementId, new JSONObject(localJson), keyInfo.format);
        } catch (Throwable ignored) {
        }
        if (extAdInfo != null) {
            AdCacheHolder.holdOffer(extAdInfo);
            AdCacheRecorder.record(keyInfo, extAdInfo);
        }
        return extAdInfo;
    }

    /**
     * onLoadSuccess reports the parsed offer before resources load, and onLoadCompleted reports
     * the end of the resource load. The provider is non-null only on the campaign path.
     * onLoadFailure carries a null offer for busy, request and parse failures and the offer for
     * resource failures.
     */
    public interface LoadCallback {

        void onLoadSuccess(ExtAdInfo extAdInfo);

        void onLoadFailure(ExtAdInfo extAdInfo, StringPair stringPair);

        void onLoadCompleted(ExtAdInfo extAdInfo, StringProvider provider);
    }
}
