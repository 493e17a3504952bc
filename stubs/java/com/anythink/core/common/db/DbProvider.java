// Stand-in for the AnyThink SDK's DbProvider (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.db;

public class DbProvider {
    private static DbProvider sInstance;
    public static synchronized com.anythink.core.common.db.DbProvider getInstance(android.content.Context p0) { if (sInstance == null) sInstance = new DbProvider(); return sInstance; }
}
