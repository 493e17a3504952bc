// Stand-in for the AnyThink SDK's StorageDao (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.db;

public class StorageDao {
    private static StorageDao sInstance;
    public static synchronized com.anythink.core.common.db.StorageDao getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new StorageDao(); return sInstance; }
    public java.lang.String getValue(java.lang.String p0) { return null; }
    public void save(com.anythink.core.common.cache.SettingRecord p0) { }
    public void sync(java.lang.String p0) { }
}
