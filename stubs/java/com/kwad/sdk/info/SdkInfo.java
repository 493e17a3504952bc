// Stand-in for the Kuaishou SDK's SdkInfo class: only the fields its JSON holders read and write.
package com.kwad.sdk.info;

public class SdkInfo {
    public static class AdExtraInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int enableMode;
        public String primaryName;
        public String secondaryName;
        public String tertiaryName;
        public String quaternaryName;
        public String quinaryName;
    }
    public static class SdkVersionInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int versionCode;
        public String sdkVersion;
        public String subVersion;
    }
}
