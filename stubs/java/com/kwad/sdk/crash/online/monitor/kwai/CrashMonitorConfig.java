// Stand-in for the Kuaishou SDK's CrashMonitorConfig model: only the fields its JSON holders read and write.
package com.kwad.sdk.crash.online.monitor.kwai;

public class CrashMonitorConfig extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public java.util.List<String> keywords;
    public java.util.List<String> activities;
    public java.util.List<String> threads;
    public java.util.List<String> classes;
    public java.util.List<com.kwad.sdk.crash.online.monitor.kwai.CrashMonitorInfo> monitorInfos;
    public int maxCount;
    public int minCount;
    public double rate;
    public int mode;
}
