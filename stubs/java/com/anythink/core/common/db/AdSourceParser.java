// Stand-in for the AnyThink SDK's AdSourceParser (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.db;

public class AdSourceParser {
    public void cleanUp() { }
    private static AdSourceParser sInstance;
    public static synchronized com.anythink.core.common.db.AdSourceParser getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new AdSourceParser(); return sInstance; }
    public void insert(java.lang.String p0) { }
    public java.util.List<com.anythink.core.common.ad.AdSourceItem> queryAll() { return null; }
}
