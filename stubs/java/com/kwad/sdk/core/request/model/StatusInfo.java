// Stand-in for the Kuaishou SDK's StatusInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.request.model;

public class StatusInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int firstCode;
    public int secondCode;
    public com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo splashAdInfo;
    public com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public java.util.List<com.kwad.sdk.core.request.model.AdRequestModel2> adInfos;
    public static class NativeAdRequestInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }
    public static class NativeAdStyleControl extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public boolean enableShake;
    }
    public static class SplashAdInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int dailyShowCount;
        public com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl;
    }
    public static class SplashStyleControl extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;
    }
}
