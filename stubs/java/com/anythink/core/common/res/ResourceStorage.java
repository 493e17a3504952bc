// Stand-in for the AnyThink SDK's ResourceStorage: files by name in ResourceManager's numbered cache folders.
package com.anythink.core.common.res;

public class ResourceStorage {
    private android.content.Context context;
    public java.lang.String getFilePath(int p0, java.lang.Object p1) { return new java.io.File(ResourceManager.getInstance(context).getCacheDir(p0), String.valueOf(p1)).getAbsolutePath(); }
    private static ResourceStorage sInstance;
    public static synchronized com.anythink.core.common.res.ResourceStorage getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new ResourceStorage(); if (sInstance.context == null && p0 instanceof android.content.Context) sInstance.context = (android.content.Context) p0; return sInstance; }
    public java.io.FileInputStream openFile(int p0, java.lang.Object p1) { try { return new java.io.FileInputStream(getFilePath(p0, p1)); } catch (java.io.IOException e) { return null; } }
    public boolean saveFile(int p0, java.lang.Object p1, java.io.InputStream p2) {
        try (java.io.InputStream in = p2) { java.nio.file.Files.copy(in, java.nio.file.Paths.get(getFilePath(p0, p1)), java.nio.file.StandardCopyOption.REPLACE_EXISTING); return true; } catch (java.io.IOException e) { return false; }
    }
}
