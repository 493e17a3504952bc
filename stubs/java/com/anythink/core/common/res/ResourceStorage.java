// Stand-in for the AnyThink SDK's ResourceStorage (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.res;

public class ResourceStorage {
    public java.lang.String getFilePath(int p0, java.lang.Object p1) { return null; }
    private static ResourceStorage sInstance;
    public static synchronized com.anythink.core.common.res.ResourceStorage getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new ResourceStorage(); return sInstance; }
    public java.io.FileInputStream openFile(int p0, java.lang.Object p1) { return null; }
    public boolean saveFile(int p0, java.lang.Object p1, java.io.InputStream p2) { return false; }
}
