// Stand-in for the Kuaishou SDK's CrashMonitorInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.crash.online.monitor.kwai;

public class CrashMonitorInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String appId;
    public String monitorName;
    public String reportName;
    public String sourceName;
    public String targetName;
    public String filterName;
    public String tagName;
}
