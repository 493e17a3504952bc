// Stand-in for the Kuaishou SDK's AppInfoHandler class: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler;

public class AppInfoHandler {
    public static class AppInfoParam extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int type;
        public String appName;
        public String packageName;
        public String version;
        public int versionCode;
        public int targetSdkVersion;
        public String desc;
        public String url;
        public String permissionUrl;
        public String icon;
        public String description;
        public String appId;
        public String developer;
        public boolean isPrivacyShown;
        public boolean isPermissionShown;
        public boolean isDeveloperShown;
    }
}
