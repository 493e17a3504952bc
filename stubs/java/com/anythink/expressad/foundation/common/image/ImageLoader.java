// Stand-in for the AnyThink SDK's ImageLoader (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.common.image;

public class ImageLoader {
    public static com.anythink.expressad.foundation.common.image.ImageLoader getInstance(java.lang.Object p0) { return null; }
    public void load(java.lang.Object p0, java.lang.Object p1) { }
}
