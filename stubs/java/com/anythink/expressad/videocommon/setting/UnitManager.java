// Stand-in (generated): stand-in for the AnyThink SDK's UnitManager, with only the members the SDK files use.
package com.anythink.expressad.videocommon.setting;

public class UnitManager {
    public static void createDefaultCacheConfig() { }
    public static void getInstance() { }
}
