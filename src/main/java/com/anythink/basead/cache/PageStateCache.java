/*
 * Holds static, process-wide state for ad resources: a status per URL and the loaded MraidWebView
 * instances keyed by ad context and request id. setStatus only moves a status upward, from
 * STATE_FAILED (-1) through STATE_READY (0) to a progress value up to STATE_DONE (100).
 * hasReachedProgress accepts either that status or the version CacheManager records. isAdReady
 * decides whether an ad can be shown. A type 1 ad needs its web view stored under buildKey, and
 * other ads go through isReadyFor, which checks video progress for two format codes.
 */
package com.anythink.basead.cache;

import android.text.TextUtils;

import com.anythink.basead.mraid.MraidWebView;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.cache.CacheManager;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.ad.BaseInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

public final class PageStateCache {
    public static final int STATE_READY = 0;
    public static final int STATE_FAILED = -1;
    public static final int STATE_DONE = 100;

    /**
     * Keyed by resource URL; a missing entry means no status has been recorded yet.
     */
    public static Map<String, Integer> statusMap = new HashMap<>();
    /**
     * Holds web views by buildKey string until removeWebView takes them out.
     */
    public static ConcurrentHashMap<String, MraidWebView> webViews = new ConcurrentHashMap<>(3);

    /**
     * True only for a status of exactly STATE_READY (0), which marks a cache task already started;
     * a URL at 100 or -1 returns false here.
     */
    public static boolean isReady(String url) {
        Integer statusInteger = statusMap.get(url);
        return !(statusInteger == null || statusInteger != STATE_READY);
    }

    public static MraidWebView removeWebView(String key) {
        return webViews.remove(key);
    }

    /**
     * Derives the cache file name from the URL and looks for it, with a fixed suffix appended, in
     * the resource manager's cache directory 1; an empty derived name counts as not cached.
     */
    public static boolean isFileCached(String url) {
        String name = com.anythink.core.common.utils.FileNameUtils.forUrl(url);
        com.anythink.core.common.res.ResourceManager resourceMgr = com.anythink.core.common.res.ResourceManager.getInstance(InitManager.getInstance().getContext());
        if (TextUtils.isEmpty(name)) {
            return false;
        } else {
            File cacheFile = new File(resourceMgr.getCacheDir(1) + File.separator + name + StringDecoder.decode("XUM"));
            return cacheFile.exists();
        }
    }

    /**
     * Either source is enough. With progress 60, a stored status of 75 returns true even if
     * CacheManager reports less, and the reverse also holds; a missing status alone does not fail
     * the check.
     */
    public static boolean hasReachedProgress(String url, int progress) {
        final Integer statusInteger = statusMap.get(url);
        return (statusInteger != null && statusInteger >= progress)
                || (CacheManager.getInstance().getVersion(url) >= progress);
    }

    /**
     * Keeps the maximum. With 40 stored, setStatus(url, 20) is ignored and setStatus(url, 100)
     * stores 100; the first call for a key stores any value, including -1.
     */
    public static void setStatus(String key, int status) {
        final Integer last = statusMap.get(key);
        if (last == null || last < status) {
            statusMap.put(key, status);
        }
    }

    public static void putWebView(String key, MraidWebView webView) {
        webViews.put(key, webView);
    }

    /**
     * Joins the context key, a fixed separator and the request id, so one ad context with two
     * requests gives two keys.
     */
    public static String buildKey(AdKeyInfo adContext, AbstractTrackingEntity trackingEntity) {
        StringBuilder sb = new StringBuilder();
        sb.append(adContext.key);
        sb.append(StringDecoder.decode("LA"));
        sb.append(trackingEntity.getRequestId());
        return sb.toString();
    }

    /**
     * A null entity is never ready. For type 1, only the presence of a stored web view counts and
     * no progress is checked.
     */
    public static boolean isAdReady(AbstractTrackingEntity trackingEntity, AdKeyInfo adKeyInfo) {
        if (trackingEntity == null) {
            return false;
        }

        if (trackingEntity.getType() == 1) {
            return PageStateCache.webViews.containsKey(PageStateCache.buildKey(adKeyInfo, trackingEntity));
        }

        BaseInfo baseInfo = adKeyInfo.baseInfo;
        int adType = adKeyInfo.format;

        return isReadyFor(trackingEntity, adType, baseInfo);
    }

    /**
     * Compares the ad format, written as a decimal string, with two fixed codes. For the first
     * code a video URL is mandatory and must reach the config's required progress. For the second
     * it must do so only when present, and every other format is ready at once.
     */
    public static boolean isReadyFor(AbstractTrackingEntity trackingEntity, int adType, BaseInfo config) {
        String videoRequiredFormat = StringDecoder.decode("Qg");
        String videoOptionalFormat = StringDecoder.decode("QA");
        if (TextUtils.equals(String.valueOf(adType), videoRequiredFormat)) {
            if (!TextUtils.isEmpty(trackingEntity.getVideoUrl())) {
                return PageStateCache.hasReachedProgress(trackingEntity.getVideoUrl(), config.getRequiredProgress());
            } else {
                return false;
            }
        } else if (TextUtils.equals(String.valueOf(adType), videoOptionalFormat)) {
            if (!TextUtils.isEmpty(trackingEntity.getVideoUrl())) {
                return PageStateCache.hasReachedProgress(trackingEntity.getVideoUrl(), config.getRequiredProgress());
            }
            return true;
        } else {
            return true;
        }
    }
}
