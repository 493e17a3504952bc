// Stand-in for the AnyThink SDK's ImageLoader (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.support.image;

public class ImageLoader {
    private static ImageLoader sInstance;
    public static synchronized com.anythink.expressad.foundation.support.image.ImageLoader getInstance(java.lang.Object p0) { if (sInstance == null) sInstance = new ImageLoader(); return sInstance; }
    public void load(java.lang.String p0, com.anythink.expressad.foundation.support.image.ImageLoadListener p1) { }
    public void preload(java.lang.Object p0) { }
}
