// Stand-in for the AnyThink SDK's ImageLoadListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.support.image;

public class ImageLoadListener {
    public ImageLoadListener() {}
    public void onLoaded(android.graphics.Bitmap p0, java.lang.String p1) { }
    public void onError(java.lang.String p0, java.lang.String p1) { }
}
