// Stand-in for the AnyThink SDK's ImageLoader (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.common.image;

public class ImageLoader {
    private static ImageLoader sInstance;
    public static synchronized com.anythink.expressad.foundation.common.image.ImageLoader getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new ImageLoader(); return sInstance; }
    public void load(java.lang.Object p0, java.lang.Object p1) { }
}
