// Stand-in for the Kuaishou SDK's CrashMonitorInfo2 model: only the fields its JSON holders read and write.
package com.kwad.sdk.crash.online.monitor.kwai;

public class CrashMonitorInfo2 extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public com.kwad.sdk.crash.online.monitor.kwai.CrashMonitorConfig monitorConfig;
}
