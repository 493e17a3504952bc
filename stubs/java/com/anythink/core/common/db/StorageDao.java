// Stand-in for the AnyThink SDK's StorageDao (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.db;

public class StorageDao {
    public static com.anythink.core.common.db.StorageDao getInstance(java.lang.Object p0) { return null; }
    public java.lang.String getValue(java.lang.String p0) { return null; }
    public void save(com.anythink.core.common.cache.SettingRecord p0) { }
    public void sync(java.lang.String p0) { }
}
