// Stand-in for the AnyThink SDK's ResourceStore: a resource's value is the text of its file in ResourceStorage, null when there is none.
package com.anythink.core.common.res;

public class ResourceStore {
    private android.content.Context context;
    private static ResourceStore sInstance;
    public static synchronized com.anythink.core.common.res.ResourceStore getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new ResourceStore(); if (sInstance.context == null && p0 instanceof android.content.Context) sInstance.context = (android.content.Context) p0; return sInstance; }
    public java.lang.String getValue(int p0, java.lang.Object p1) {
        try { return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(ResourceStorage.getInstance(context).getFilePath(p0, p1))), java.nio.charset.StandardCharsets.UTF_8); } catch (java.io.IOException e) { return null; }
    }
}
