/*
 * Decides whether cached campaigns are still fresh, for one campaign or for a whole list, using
 * one rule. A campaign's own cache time, in seconds, is used when it is positive. Otherwise the
 * unit-wide TTL from UnitManager's CacheConfig applies, and that TTL is zero when no config is
 * available. Either window is compared with the milliseconds elapsed since the campaign's last
 * update. The class also offers a lazily created shared instance and two type constants.
 */
package com.anythink.expressad.videocommon.cache;

import android.text.TextUtils;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.videocommon.setting.CacheConfig;
import com.anythink.expressad.videocommon.setting.UnitManager;

import java.util.ArrayList;
import java.util.List;

public class VideoCacheFilter {
    public static final String TAG = "com.anythink.expressad.videocommon.a.a";

    public static VideoCacheFilter instance;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    public VideoCacheFilter() {
        try {
            InitManager.getInstance().getContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily creates the shared instance, checking again inside the class lock so that concurrent
     * first callers end up with one object.
     */
    public static VideoCacheFilter getInstance() {
        if (instance == null) {
            synchronized (VideoCacheFilter.class) {
                if (instance == null) {
                    instance = new VideoCacheFilter();
                }
            }
        }
        return instance;
    }

    public static void checkParams(String appId, String unitId) {
        if (!TextUtils.isEmpty(appId)) {
            if (TextUtils.isEmpty(unitId)) {
            }
        }
    }

    /**
     * Returns true when the campaign can no longer be served from cache. Example: a cache time of
     * 3600 s becomes 3,600,000 ms, and an update 600,000 ms ago falls inside that window, so the
     * result is false. With a cache time of 0 and no config, the TTL is 0, so any positive elapsed
     * time counts as expired. A null campaign or any exception also yields true.
     */
    public static boolean isCacheExpired(CampaignInfo campaignInfo) {
        try {
            CacheConfig config = UnitManager.getInstance().getConfig();
            long ttl = config != null ? config.getCacheTtlMillis() : 0;
            long systemTime = System.currentTimeMillis();
            if (campaignInfo != null) {
                long singleCampaignTime = campaignInfo.getCacheTimeSeconds() * 1000L;
                long campaignLastTime = campaignInfo.getLastUpdateTime();
                long timeDistance = systemTime - campaignLastTime;
                // An elapsed time exactly equal to the window still counts as fresh because the
                // comparison is >=.
                if (singleCampaignTime > 0 && singleCampaignTime >= timeDistance) {
                    return false;
                } else if (singleCampaignTime <= 0 && ttl >= timeDistance) {
                    return false;
                } else {
                    return true;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Keeps only the campaigns that pass the same freshness rule as isCacheExpired, preserving
     * their order and dropping null items. A null or empty input gives null rather than an empty
     * list. The result list is created before the loop, so an exception part-way through returns
     * the items kept so far.
     */
    public static List<CampaignInfo> filterValid(List<CampaignInfo> oldList) {
        List<CampaignInfo> newList = null;
        try {
            if (oldList != null) {
                CacheConfig config = UnitManager.getInstance().getConfig();
                long ttl = config != null ? config.getCacheTtlMillis() : 0;
                long systemTime = System.currentTimeMillis();
                if (oldList != null && oldList.size() > 0) {
                    newList = new ArrayList<CampaignInfo>();
                    for (CampaignInfo item : oldList) {
                        if (item != null) {
                            long singleCampaignTime = item.getCacheTimeSeconds() * 1000L;
                            long campaignLastTime = item.getLastUpdateTime();
                            long timeDistance = systemTime - campaignLastTime;
                            if (singleCampaignTime > 0 && singleCampaignTime >= timeDistance) {
                                newList.add(item);
                            } else if (singleCampaignTime <= 0 && ttl >= timeDistance) {
                                newList.add(item);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newList;
    }

    public static void onStart() {
    }

    public static void onStop() {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void onDestroy() {
    }
}
