// Stand-in for the AnyThink SDK's ImageLoadListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.loader.image;

public interface ImageLoadListener {
    void onSuccess(android.graphics.Bitmap p0, java.lang.String p1);
    void onFailure(java.lang.String p0, java.lang.String p1);
}
