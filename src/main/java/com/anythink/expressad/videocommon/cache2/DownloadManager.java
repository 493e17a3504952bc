/*
 * Coordinates video caching per ad unit, with one UnitCacheController per unit id held in
 * downloadTasks and sharing one thread pool. getOrCreateTask must register a unit first, because
 * every other lookup goes through getTask and returns null or false for unknown units.
 * storeCampaigns asks the controller which caches fit a requested campaign list. When the request
 * is satisfied, it records those entries in three per-unit maps that getCampaigns and
 * getCampaignList read back. refreshTasks, applyDownloadStatus and setPaused tell controllers to
 * refresh or drop their first-loaded caches.
 */
package com.anythink.expressad.videocommon.cache2;

import android.text.TextUtils;

import com.anythink.expressad.ExpressAdConfig;
import com.anythink.expressad.config.AdConfig2;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.videocommon.listener.UnitCacheListener;
import com.anythink.expressad.videocommon.setting.UnitManager;
import com.anythink.expressad.videocommon.setting.VideoConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import strings.codec.StringDecoder;

public class DownloadManager {

    public static final String TAG = "DownLoadManager";

    /**
     * Per unit, holds one single-entry map for each usable cache entry. Each key is the campaign
     * id, format and template concatenated with no separator, so id "c1", format "2" and template
     * "5" give "c125".
     */
    public Map<String, List<Map<String, CacheEntry>>> unitMaps;

    /**
     * Per unit, holds the usable cache entries from the last successful storeCampaigns, in the
     * order the controller returned them.
     */
    public Map<String, List<CacheEntry>> campaignLists;

    /**
     * Per unit, holds the campaigns of those same entries, index-aligned with campaignLists.
     */
    public Map<String, List<CampaignInfo>> campaignMap;

    public static volatile DownloadManager instance;

    /**
     * Maps each unit id to its controller; among the shown methods, only getOrCreateTask and its
     * single-campaign form add entries, and nothing removes them.
     */
    public ConcurrentHashMap<String, UnitCacheController> downloadTasks;

    public ThreadPoolExecutor executor;

    /**
     * Set by setPaused(true) and cleared by setPaused(false) and stopDownloadAll; in this class it
     * is only read to make a repeated pause a no-op.
     */
    public boolean paused = false;

    public DownloadManager() {
        downloadTasks = new ConcurrentHashMap<>();
        // Five core threads, up to fifteen, with a 15 s keep-alive. The deque is unbounded, so
        // extra tasks wait in it instead of growing the pool past five threads, and the discard
        // policy only takes effect after shutdown. allowCoreThreadTimeOut lets even core threads
        // end after 15 s idle.
        executor = new ThreadPoolExecutor(5, 15, 15L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Uses the volatile field plus a second check inside the class lock so that callers share one
     * manager.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 校验单元的可用缓存，可用时保存结果
     *
     * @return true:存在可用的缓存
     */
    public final boolean cacheCampaigns(String unitId, boolean needValidate, int needLength, boolean neeAll, int status, List<CampaignInfo> campaignInfoList) {
        return storeCampaigns(unitId, needValidate, needLength, neeAll, status, campaignInfoList);
    }

    /**
     * Returns true when the unit's controller holds caches that satisfy the request. Null or empty
     * input and an unregistered unit give false. With neeAll false, one cached entry whose
     * campaign id and unit id both match a requested campaign is enough. With neeAll true, status
     * 0 needs one match or else the report-type flag, and any other status needs at least
     * needLength matches. Exceptions are swallowed and the value reached so far is returned.
     */
    public final boolean storeCampaigns(String unitId, boolean needValidate, int needLength, boolean neeAll, int status, List<CampaignInfo> campaignInfoList) {
        boolean respond = false;
        if (campaignInfoList != null) {
            try {
                if (campaignInfoList.size() == 0) {
                    return false;
                }

                UnitCacheController unit = getTask(unitId);
                if (unit == null)
                    return false;

                List<CacheEntry> cacheEntryList = unit.getValidCaches(needValidate, campaignInfoList);

                if (cacheEntryList != null && cacheEntryList.size() != 0 && !neeAll) {
                    List<CacheEntry> toUse = new ArrayList<>();
                    for (CacheEntry cacheEntry : cacheEntryList) {
                        for (CampaignInfo campaignInfo : campaignInfoList) {
                            if (cacheEntry != null && cacheEntry.getCampaign() != null)
                                if (campaignInfo != null && campaignInfo.getId().equals(cacheEntry.getCampaign().getId()) &&
                                        campaignInfo.getUnitId().equals(cacheEntry.getCampaign().getUnitId()))
                                    toUse.add(cacheEntry);
                        }
                    }
                    if (toUse.size() > 0)
                        respond = true;
                } else if (cacheEntryList != null && cacheEntryList.size() != 0) {
                    // Flags the request when the first campaign's report types include 0. For
                    // status 0 that counts as satisfied even with no match, but the needLength
                    // branch ignores it.
                    boolean hasIssueCampaign = false;
                    if (campaignInfoList.size() > 0) {
                        CampaignInfo campaignInfo = campaignInfoList.get(0);
                        if (campaignInfo != null && campaignInfo.getReportTypes() != null && campaignInfo.getReportTypes().size() > 0 && campaignInfo.getReportTypes().contains(0)) {
                            Logger.warn(StringDecoder.decode("NxwEHT8cEhc-Eh0SFBYB"),
                                    StringDecoder.decode("OgBTHRwHUxAbFhAYUwUaFxYcUxccBB0fHBIXUwAHEgcGAFMEGgcbUycjPw"));
                            hasIssueCampaign = true;
                        }
                    }

                    // 下面匹配出错时返回上面的检查结果
                    respond = hasIssueCampaign;
                    if (status == 0) {
                        List<CacheEntry> toUse = new ArrayList<>();
                        for (CacheEntry cacheEntry : cacheEntryList) {
                            for (CampaignInfo campaignInfo : campaignInfoList) {
                                if (cacheEntry != null && cacheEntry.getCampaign() != null)
                                    if (campaignInfo != null && campaignInfo.getId().equals(cacheEntry.getCampaign().getId()) &&
                                            campaignInfo.getUnitId().equals(cacheEntry.getCampaign().getUnitId()))
                                        toUse.add(cacheEntry);
                            }
                        }
                        if (toUse.size() > 0)
                            respond = true;
                        else
                            respond = hasIssueCampaign;
                    } else {
                        List<CacheEntry> cacheEntries = new ArrayList<>();
                        for (CacheEntry cacheEntry : cacheEntryList) {
                            for (CampaignInfo campaignInfo : campaignInfoList) {
                                if (cacheEntry != null && cacheEntry.getCampaign() != null)
                                    if (campaignInfo != null && campaignInfo.getId().equals(cacheEntry.getCampaign().getId()) &&
                                            campaignInfo.getUnitId().equals(cacheEntry.getCampaign().getUnitId()))
                                        cacheEntries.add(cacheEntry);
                            }
                        }
                        // The count has one hit per matching entry and campaign pair, so two
                        // matches against a needLength of 3 give false.
                        if (cacheEntries.size() < needLength) {
                            respond = false;
                        } else {
                            respond = true;
                        }
                    }
                }

                // On success, the unit's previous snapshot is replaced by every usable entry the
                // controller returned, not only the matched ones.
                if (respond) {
                    if (unitMaps == null) {
                        unitMaps = new HashMap<>();
                    } else {
                        if (unitMaps.containsKey(unitId)) {
                            unitMaps.remove(unitId);
                        }
                    }
                    if (campaignLists == null) {
                        campaignLists = new HashMap<>();
                    } else {
                        if (campaignLists.containsKey(unitId)) {
                            campaignLists.remove(unitId);
                        }
                    }
                    if (campaignMap == null) {
                        campaignMap = new HashMap<>();
                    } else {
                        if (campaignMap.containsKey(unitId)) {
                            campaignMap.remove(unitId);
                        }
                    }
                    if (cacheEntryList != null && cacheEntryList.size() > 0) {
                        List<Map<String, CacheEntry>> mapList = new ArrayList<>();
                        List<CampaignInfo> cList = new ArrayList<>();
                        List<CacheEntry> cacheEntries = new ArrayList<>();
                        for (CacheEntry entry : cacheEntryList) {
                            Map<String, CacheEntry> map = new ConcurrentHashMap<>();
                            CampaignInfo campaignInfo = entry.getCampaign();
                            String key = campaignInfo.getId() + campaignInfo.getFormat() + campaignInfo.getTemplate();
                            map.put(key, entry);
                            mapList.add(map);
                            cList.add(campaignInfo);
                            cacheEntries.add(entry);
                        }
                        unitMaps.put(unitId, mapList);
                        campaignMap.put(unitId, cList);
                        campaignLists.put(unitId, cacheEntries);
                    }
                }
            } catch (Exception e) {
                if (ExpressAdConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
        return respond;
    }

    /**
     * Returns the unit's map-list snapshot from the last successful storeCampaigns, or null.
     */
    private List<Map<String, CacheEntry>> getUnitMaps(String unitId) {
        if (unitMaps != null && unitMaps.containsKey(unitId)) {
            List<Map<String, CacheEntry>> entryMaps = unitMaps.get(unitId);
            return entryMaps;
        }
        return null;
    }

    /**
     * Returns the stored list itself, not a copy, or null when the unit has no snapshot.
     */
    public final List<CacheEntry> getCampaigns(String unitId) {
        if (campaignLists != null && campaignLists.containsKey(unitId)) {
            List<CacheEntry> entryMaps = campaignLists.get(unitId);
            return entryMaps;
        }
        return null;
    }

    /**
     * Returns null when no controller is registered for the unit, which makes most other methods
     * return null, return false or do nothing.
     */
    public final UnitCacheController getTask(String unitId) {
        if (downloadTasks != null && downloadTasks.containsKey(unitId)) {
            return downloadTasks.get(unitId);
        }
        return null;
    }


    /**
     * Asks the unit's controller to drop one campaign's cache, ignoring any failure.
     */
    private void updateTaskState(String unitId, String campaignId) {
        UnitCacheController unit = getTask(unitId);
        if (unit != null) {
            try {
                unit.removeCache(campaignId);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Clears the pause flag and has every controller drop its first-loaded caches; the controllers
     * stay registered.
     */
    public final void stopDownloadAll() {
        paused = false;
        if (downloadTasks != null) {
            for (Map.Entry<String, UnitCacheController> stringCacheEntryMap : downloadTasks.entrySet()) {
                UnitCacheController controller = stringCacheEntryMap.getValue();
                if (controller != null) {
                    controller.removeFirstLoaded();
                }
            }

        }
    }

    /**
     * Releases every registered controller while leaving each one in downloadTasks.
     */
    private void stopTasks() {
        if (downloadTasks != null) {
            for (Map.Entry<String, UnitCacheController> stringCacheEntryMap : downloadTasks.entrySet()) {
                UnitCacheController controller = stringCacheEntryMap.getValue();
                if (controller != null) {
                    controller.release();
                }
            }
        }
    }

    private void stopDownload(String unitId) {
        UnitCacheController unitCacheController = getTask(unitId);
        if (unitCacheController != null)
            unitCacheController.release();
    }


    /**
     * Refreshes one unit's caches and does nothing for an unknown unit.
     */
    public final void startDownload(String unitId) {
        UnitCacheController unitCacheController = getTask(unitId);
        if (unitCacheController != null) {
            unitCacheController.refreshCaches();
        }
    }

    // 根据单元配置处理每个任务
    public final void refreshTasks() {
        // For each unit, priority 2 in its VideoConfig means dropping first-loaded caches, and any
        // other priority means refreshing. A null config leaves the controller untouched. If
        // reading the config throws, the AdConfig2 from ConfigManager, or a default one, decides
        // instead, with level 2 in the same role. Units with an empty key are skipped in that
        // fallback.
        if (downloadTasks != null) {
            for (Map.Entry<String, UnitCacheController> stringCacheEntryMap : downloadTasks.entrySet()) {
                final UnitCacheController controller = stringCacheEntryMap.getValue();
                final String key = stringCacheEntryMap.getKey();
                try {
                    VideoConfig videoConfig = UnitManager.getInstance().getUnitConfig(AppContextHolder.getInstance().getAppId(), key);
                    if (videoConfig != null) {
                        if (videoConfig.getPriority() == 2) {
                            controller.removeFirstLoaded();
                        } else {
                            controller.refreshCaches();
                        }
                    }
                } catch (Exception e) {
                    String err = e.getMessage();
                    String tag = StringDecoder.decode("NxwEHT8cEhc-Eh0SFBYB");
                    Logger.error(tag, err);
                    try {
                        if (!TextUtils.isEmpty(key)) {
                            AdConfig2 adConfig = ConfigManager.getInstance().getIfReady(AppContextHolder.getInstance().getAppId(), key);
                            if (null == adConfig) {
                                adConfig = AdConfig2.createDefaultConfig(key);
                            }
                            if (adConfig.getLevel() == 2) {
                                controller.removeFirstLoaded();
                            } else {
                                controller.refreshCaches();
                            }
                        }
                    } catch (Exception e2) {
                        err = e2.getMessage();
                        Logger.error(tag, err);
                    }
                }
            }
        }
    }

    // 每个unit只存在一个任务  非thread-safe
    public final UnitCacheController getOrCreateTask(String unitId, List<CampaignInfo> campaignInfoList, final int cacheFrom, final UnitCacheListener listener) {
        // Returns null for an empty unit id or for a null or empty campaign list. An existing
        // controller gets the new campaigns appended and its listener updated. For cacheFrom 94 or
        // 287 that is putListener keyed by the first campaign's unit id; otherwise setListener
        // replaces the listener, even with null. cacheFrom reaches a controller only when a new
        // one is created.
        UnitCacheController unit = null;
        if (TextUtils.isEmpty(unitId) || campaignInfoList == null || campaignInfoList.size() == 0)
            return null;
        if (downloadTasks.containsKey(unitId)) {
            unit = downloadTasks.get(unitId);
            if (cacheFrom == 94 || cacheFrom == 287) {
                unit.putListener(campaignInfoList.get(0).getUnitId(), listener); //put listener if necessary
            } else {
                // update listener firstly
                unit.setListener(listener);
            }

            unit.addCampaigns(campaignInfoList);
        } else {
            unit = new UnitCacheController(campaignInfoList, executor, unitId, cacheFrom);
            if (listener != null) unit.setListener(listener);
            downloadTasks.put(unitId, unit);
        }
        return unit;
    }

    /**
     * Single-campaign form of getOrCreateTask, with the same listener and creation rules.
     */
    private UnitCacheController getOrCreateTaskByCampaign(String unitId, CampaignInfo campaignInfo, final int cacheFrom, final UnitCacheListener listener) {
        UnitCacheController unit = null;
        if (TextUtils.isEmpty(unitId) || campaignInfo == null)
            return null;
        if (downloadTasks.containsKey(unitId)) {
            unit = downloadTasks.get(unitId);
            if (cacheFrom == 94 || cacheFrom == 287) {
                unit.putListener(campaignInfo.getUnitId(), listener);
            } else {
                unit.setListener(listener);
            }

            unit.addCampaign(campaignInfo);
        } else {
            unit = new UnitCacheController(campaignInfo, executor, unitId, cacheFrom);
            if (listener != null) unit.setListener(listener);
            downloadTasks.put(unitId, unit);
        }
        return unit;
    }

    /**
     * Asks the unit's controller for a cache through tryGetCache and returns null when the unit is
     * unknown.
     */
    private CacheEntry getUnit(int gType, String unitId, boolean conversionFilter) {
        CacheEntry cacheEntry = null;
        UnitCacheController controller = getTask(unitId);
        if (controller == null)
            return null;
        cacheEntry = controller.tryGetCache(gType, conversionFilter);
        return cacheEntry;
    }

    /**
     * Looks up one campaign's cache by campaign id in the unit's controller and returns null for
     * an unknown unit.
     */
    public final CacheEntry getTaskUnit(String unitId, String cid) {
        CacheEntry cacheEntry;
        UnitCacheController controller = getTask(unitId);
        if (controller != null) {
            cacheEntry = controller.getCache(cid);
            return cacheEntry;
        } else {
            return null;
        }
    }

    /**
     * Returns the campaigns stored by the last successful storeCampaigns for the unit, or null.
     */
    public final List<CampaignInfo> getCampaignList(String unitId) {
        if (campaignMap != null && campaignMap.containsKey(unitId)) {
            List<CampaignInfo> campaignInfos = campaignMap.get(unitId);
            return campaignInfos;
        }
        return null;
    }

    /**
     * Returns true when the controller can currently supply a cache for these arguments; an
     * unknown unit or an exception gives false.
     */
    public final boolean hasUnit(int gtype, String unitId, boolean filterConversion) {
        boolean hasCache = false;
        try {
            UnitCacheController unit = getTask(unitId);
            if (unit != null && unit.tryGetCache(gtype, filterConversion) != null)
                hasCache = true;
        } catch (Exception e) {
            if (ExpressAdConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return hasCache;
    }

    /**
     * Pausing only sets the flag, and a second pause returns at once. Resuming clears the flag and
     * calls refreshCaches on every controller, whether or not a pause was in effect.
     * ConcurrentHashMap holds no null values, so the loop needs no null check.
     */
    public final void setPaused(boolean isPause) {
        if (isPause && this.paused) {
            return;
        }
        if (isPause) {
            this.paused = true;
            return;
        }
        this.paused = false;
        if (downloadTasks != null) {
            for (Map.Entry<String, UnitCacheController> stringCacheEntryMap : downloadTasks.entrySet()) {
                final UnitCacheController controller = stringCacheEntryMap.getValue();
                controller.refreshCaches();
            }
        }
    }

    /**
     * Applies the same configuration rule as one pass of refreshTasks to a single controller,
     * which need not be registered.
     */
    public static void applyDownloadStatus(UnitCacheController unitCacheController, String unitId) {
        try {
            VideoConfig videoConfig = UnitManager.getInstance().getUnitConfig(AppContextHolder.getInstance().getAppId(), unitId);
            if (videoConfig != null) {
                if (videoConfig.getPriority() == 2) {
                    unitCacheController.removeFirstLoaded();
                } else {
                    unitCacheController.refreshCaches();
                }
            }
        } catch (Exception e) {
            String err = e.getMessage();
            String tag = StringDecoder.decode("NxwEHT8cEhc-Eh0SFBYB");
            Logger.error(tag, err);
            try {
                if (!TextUtils.isEmpty(unitId)) {
                    AdConfig2 adConfig = ConfigManager.getInstance().getIfReady(AppContextHolder.getInstance().getAppId(), unitId);
                    if (null == adConfig) {
                        adConfig = AdConfig2.createDefaultConfig(unitId);
                    }
                    if (adConfig.getLevel() == 2) {
                        unitCacheController.removeFirstLoaded();
                    } else {
                        unitCacheController.refreshCaches();
                    }
                }
            } catch (Exception e2) {
                err = e2.getMessage();
                Logger.error(tag, err);
            }
        }
    }
}
