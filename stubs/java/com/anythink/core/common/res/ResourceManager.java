// Stand-in for the AnyThink SDK's ResourceManager: numbered cache folders under the app's cache dir; a resource loads from its cached page file.
package com.anythink.core.common.res;

public class ResourceManager {
    private android.content.Context context;
    public java.lang.String getCacheDir(int p0) { java.io.File d = new java.io.File(context == null ? new java.io.File(System.getProperty("java.io.tmpdir")) : context.getCacheDir(), "anythink_res" + java.io.File.separator + p0); d.mkdirs(); return d.getAbsolutePath(); }
    private static ResourceManager sInstance;
    public static synchronized com.anythink.core.common.res.ResourceManager getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new ResourceManager(); if (sInstance.context == null && p0 instanceof android.content.Context) sInstance.context = ((android.content.Context) p0).getApplicationContext(); return sInstance; }
    public java.lang.String loadResource(java.lang.Object p0, com.anythink.core.common.ad.AdKeyInfo p1, com.anythink.core.common.ad.AbstractTrackingEntity p2) {
        String name = com.anythink.core.common.utils.FileNameUtils.forUrl(p0 == null ? null : String.valueOf(p0));
        java.io.File f = new java.io.File(getCacheDir(1), name + strings.codec.StringDecoder.decode("XUM"));
        return name != null && f.exists() ? android.net.Uri.fromFile(f).toString() : null;
    }
}
