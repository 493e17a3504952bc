// Stand-in for the AnyThink SDK's ImageLoadCallback (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.common.image;

public interface ImageLoadCallback {
    void onSuccess(android.graphics.Bitmap p0, java.lang.String p1);
    void onFailed(java.lang.String p0, java.lang.String p1);
}
