// Stand-in for the AnyThink SDK's public native ad: rendering leaves the container empty.
package com.anythink.nativead.api;

import android.view.View;

public class NativeAd {
    private ATNativeDislikeListener dislikeListener;

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) { this.dislikeListener = listener; }
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {}
    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {}
    public void destroy() { dislikeListener = null; }
}
