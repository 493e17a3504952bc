// Stand-in for the AnyThink SDK's DbProvider: keeps the app context the DAOs store their rows under.
package com.anythink.core.common.db;

public class DbProvider {
    android.content.Context context;
    private static DbProvider sInstance;
    public static synchronized com.anythink.core.common.db.DbProvider getInstance(android.content.Context p0) { if (sInstance == null) sInstance = new DbProvider(); if (sInstance.context == null && p0 != null) sInstance.context = p0.getApplicationContext(); return sInstance; }
    static android.content.Context contextOf(Object provider) { return provider instanceof DbProvider ? ((DbProvider) provider).context : null; }
}
