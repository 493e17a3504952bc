// Stand-in for the AnyThink SDK's AdSourceParser: the ids of installed ad sources, kept in shared preferences (nothing kept without a context).
package com.anythink.core.common.db;

import com.anythink.core.common.util.SharedPrefsUtil;

public class AdSourceParser {
    private static final String PREFS = "anythink_ad_sources";
    private android.content.Context context;
    public void cleanUp() { }
    private static AdSourceParser sInstance;
    public static synchronized com.anythink.core.common.db.AdSourceParser getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new AdSourceParser(); if (sInstance.context == null) sInstance.context = DbProvider.contextOf(p0); return sInstance; }
    public void insert(java.lang.String p0) { SharedPrefsUtil.putString(context, PREFS, p0, p0); }
    public java.util.List<com.anythink.core.common.ad.AdSourceItem> queryAll() {
        java.util.List<com.anythink.core.common.ad.AdSourceItem> list = new java.util.ArrayList<>();
        java.util.Map<String, ?> all = SharedPrefsUtil.getAll(context, PREFS);
        if (all != null) for (String id : all.keySet()) { com.anythink.core.common.ad.AdSourceItem item = new com.anythink.core.common.ad.AdSourceItem(); item.id = id; list.add(item); }
        return list;
    }
}
