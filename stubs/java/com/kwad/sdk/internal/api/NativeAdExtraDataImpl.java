// Stand-in for the Kuaishou SDK's NativeAdExtraDataImpl model: only the fields its JSON holders read and write.
package com.kwad.sdk.internal.api;

public class NativeAdExtraDataImpl extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;
}
