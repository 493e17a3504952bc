// Stand-in for the AnyThink SDK's ResourceStore (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.res;

public class ResourceStore {
    private static ResourceStore sInstance;
    public static synchronized com.anythink.core.common.res.ResourceStore getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new ResourceStore(); return sInstance; }
    public java.lang.String getValue(int p0, java.lang.Object p1) { return null; }
}
