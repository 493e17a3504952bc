// Stand-in for the AnyThink SDK's UnitManager (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.setting;

public class UnitManager {
    public static void createDefaultCacheConfig() { }
    public static void getInstance() { }
}
