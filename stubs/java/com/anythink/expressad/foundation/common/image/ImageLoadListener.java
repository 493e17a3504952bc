// Stand-in for the AnyThink SDK's ImageLoadListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.common.image;

public class ImageLoadListener {
    public ImageLoadListener() {}
    public void onSuccess(android.graphics.Bitmap p0, java.lang.String p1) { }
    public void onFailure(java.lang.String p0, java.lang.String p1) { }
}
