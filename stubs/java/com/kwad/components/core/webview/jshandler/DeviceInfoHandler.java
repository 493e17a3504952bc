// Stand-in for the Kuaishou SDK's DeviceInfoHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class DeviceInfoHandler {
    public static class DeviceInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String sdkVersion;
        public int sdkVersionCode;
        public String sdkApiVersion;
        public int sdkApiVersionCode;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String networkType;
        public String manufacturer;
        public String model;
        public String deviceBrand;
        public int osType;
        public String systemVersion;
        public int osApi;
        public String language;
        public String locale;
        public int screenWidth;
        public int screenHeight;
        public int statusBarHeight;
        public int titleBarHeight;
    }
}
