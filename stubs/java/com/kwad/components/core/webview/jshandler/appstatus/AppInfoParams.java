// Stand-in for the Kuaishou SDK's AppInfoParams model: only the fields its JSON holders read and write.
package com.kwad.components.core.webview.jshandler.appstatus;

public class AppInfoParams extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String appName;
    public String packageName;
    public String version;
    public int versionCode;
    public long size;
    public String description;
    public String url;
    public String icon;
    public String extra;
}
