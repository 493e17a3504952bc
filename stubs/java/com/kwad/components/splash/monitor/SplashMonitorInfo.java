// Stand-in for the Kuaishou SDK's SplashMonitorInfo model: only the fields its JSON holders read and write.
package com.kwad.components.splash.monitor;

public class SplashMonitorInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int status;
    public int type;
    public String preloadId;
    public int errorCode;
    public String errorMsg;
    public int checkStatus;
    public long loadDataTime;
    public long checkDataTime;
    public long loadAndCheckDataTime;
    public long costTime;
    public java.util.List<String> ids;
    public int count;
    public long cacheValidTime;
    public long size;
    public String failUrl;
    public long creativeId;
    public int materialType;
    public int totalCount;
    public java.util.List<String> creativeIds;
    public java.util.List<String> preloadIds;
    public long posId;
}
