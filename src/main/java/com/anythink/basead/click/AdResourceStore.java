/*
 * Stores and looks up ad resources and starts page loads for ads. File access hashes each key with
 * HashUtil before calling ResourceStorage, load calls each build a new WebPageLoader, and
 * readiness checks defer to PageStateCache.
 */
package com.anythink.basead.click;

import com.anythink.basead.cache.PageStateCache;
import com.anythink.basead.cache.WebPageLoader;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.ad.BaseInfo;
import com.anythink.core.common.ad.PlacementConfig2;
import com.anythink.core.common.ad.TrackUrlBuilder;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.res.ResourceStorage;
import com.anythink.core.common.util.HashUtil;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

public class AdResourceStore {
    public static final String TAG = "f";

    public static volatile AdResourceStore instance;

    public static AdResourceStore getInstance() {
        if (instance == null) {
            synchronized (AdResourceStore.class) {
                if (instance == null) {
                    instance = new AdResourceStore();
                }
            }
        }
        return instance;
    }

    /**
     * Keys are hashed before the lookup, so the same raw key given to saveResource finds its file
     * here when area is 1.
     */
    public static FileInputStream getFileStream(int area, String key) {
        return ResourceStorage.getInstance(InitManager.getInstance().getContext()).openFile(area, HashUtil.hash(key));
    }

    /**
     * A null list does nothing; each entry gets its own AdKeyInfo sharing the given config and is
     * loaded with the auto-load flag set and no callback.
     */
    public static void preloadAds(String placementId, List<TrackUrlBuilder> list, PlacementConfig2 placementConfig2) {
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AdKeyInfo adKeyInfo = new AdKeyInfo();
                adKeyInfo.placementConfig = placementConfig2;
                loadAdWithFlag(placementId, true, list.get(i), adKeyInfo, null);
            }
        }
    }

    /**
     * Loads a single ad without the auto-load flag and reports through the given callback.
     */
    public static void loadAd(String placementId, AbstractTrackingEntity abstractTrackingEntity, AdKeyInfo adKeyInfo, WebPageLoader.LoadCallback loadCallback) {
        loadAdWithFlag(placementId, false, abstractTrackingEntity, adKeyInfo, loadCallback);
    }

    public static void loadAdWithFlag(String placementId, boolean autoLoad, AbstractTrackingEntity abstractTrackingEntity, AdKeyInfo adKeyInfo, WebPageLoader.LoadCallback loadCallback) {
        new WebPageLoader(placementId, autoLoad, abstractTrackingEntity, adKeyInfo).load(loadCallback);
    }

    public static boolean canLoadAd(TrackUrlBuilder trackUrlBuilder, AdKeyInfo adKeyInfo) {
        return PageStateCache.isAdReady(trackUrlBuilder, adKeyInfo);
    }

    public static boolean canLoadAdForType(TrackUrlBuilder trackUrlBuilder, int i, BaseInfo baseInfo) {
        return PageStateCache.isReadyFor(trackUrlBuilder, i, baseInfo);
    }

    /**
     * A null key or stream returns false before any storage call; files are always written to area
     * 1 under the hashed key, and the result is whatever ResourceStorage reports.
     */
    public static boolean saveResource(String key, InputStream inputStream) {
        if (key == null || inputStream == null) {
            return false;
        }
        return ResourceStorage.getInstance(InitManager.getInstance().getContext()).saveFile(1, HashUtil.hash(key), inputStream);
    }

    /**
     * Uses the same key hashing as saving, so the path matches a saved resource when area is 1.
     */
    public static String getResourcePath(int area, String key) {
        return ResourceStorage.getInstance(InitManager.getInstance().getContext()).getFilePath(area, HashUtil.hash(key));
    }
}
