// Stand-in for the AnyThink SDK's ImageLoader (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.support.image;

public class ImageLoader {
    public static com.anythink.expressad.foundation.support.image.ImageLoader getInstance(java.lang.Object p0) { return null; }
    public void load(java.lang.String p0, com.anythink.expressad.foundation.support.image.ImageLoadListener p1) { }
    public void preload(java.lang.Object p0) { }
}
