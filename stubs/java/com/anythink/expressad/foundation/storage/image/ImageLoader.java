// Stand-in for the AnyThink SDK's ImageLoader (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.storage.image;

public class ImageLoader {
    public static com.anythink.expressad.foundation.storage.image.ImageLoader getInstance(android.content.Context p0) { return null; }
    public void load(java.lang.Object p0, com.anythink.expressad.mbbanner.load.listener.DownloadListener p1) { }
}
