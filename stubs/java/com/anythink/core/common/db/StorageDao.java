// Stand-in for the AnyThink SDK's StorageDao: setting records kept in shared preferences by key (nothing kept without a context).
package com.anythink.core.common.db;

import com.anythink.core.common.util.SharedPrefsUtil;

public class StorageDao {
    private static final String PREFS = "anythink_setting_records";
    private android.content.Context context;
    private static StorageDao sInstance;
    public static synchronized com.anythink.core.common.db.StorageDao getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new StorageDao(); if (sInstance.context == null) sInstance.context = DbProvider.contextOf(p0); return sInstance; }
    public java.lang.String getValue(java.lang.String p0) { return SharedPrefsUtil.getString(context, PREFS, p0, null); }
    public void save(com.anythink.core.common.cache.SettingRecord p0) { SharedPrefsUtil.putString(context, PREFS, p0.key, p0.value); }
    public void sync(java.lang.String p0) { }
}
