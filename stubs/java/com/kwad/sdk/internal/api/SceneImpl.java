// Stand-in for the Kuaishou SDK's SceneImpl model: only the fields its JSON holders read and write.
package com.kwad.sdk.internal.api;

public class SceneImpl extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;
    public int screenOrientation;
    public com.kwad.sdk.internal.api.NativeAdExtraDataImpl nativeAdExtraData;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;

    /** The SDK's own scene for a public KsScene: its position id and ad count. */
    public static SceneImpl covert(com.kwad.sdk.api.KsScene scene) {
        SceneImpl impl = new SceneImpl();
        impl.posId = scene.getPosId();
        impl.adNum = scene.getAdNum();
        return impl;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public long getPosId() {
        return posId;
    }
}
