// Stand-in for the AnyThink SDK's UnitManager (keeps the cache settings and each unit's video settings): only the members the SDK files use.
package com.anythink.expressad.videocommon.setting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnitManager {
    private static final UnitManager INSTANCE = new UnitManager();
    private CacheConfig cacheConfig;
    private final Map<String, VideoConfig> units = new ConcurrentHashMap<>();

    public static UnitManager getInstance() { return INSTANCE; }
    public static void createDefaultCacheConfig() { INSTANCE.cacheConfig = CacheConfig.createDefault(); }
    public CacheConfig getCacheConfig() { return cacheConfig; }
    public CacheConfig getConfig() { return cacheConfig; }
    public VideoConfig getVideoConfig(String appId, String unitId) { return units.get(unitId); }
    public VideoConfig getVideoConfig(String appId, String unitId, boolean reward) { return units.get(unitId); }
    public VideoConfig getUnitConfig(String appId, String unitId) { return units.get(unitId); }
    public VideoConfig loadVideoConfig(String appId, String unitId, boolean reward) { return units.computeIfAbsent(unitId, k -> new VideoConfig()); }
    public void refreshUnit(String unitId, boolean reward) { loadVideoConfig(null, unitId, reward); }
}
