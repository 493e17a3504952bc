// Stand-in for the Kuaishou SDK's SDKInitMsg model: only the fields its JSON holders read and write.
package com.kwad.sdk.commercial.model;

public class SDKInitMsg extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long launchIntervalTime;
    public long totalDurationTime;
    public int initStatus;
    public String errorReason;
    public int initCount;
    public int initProcess;
    public int initThread;
    public int intDynamicSDK;
    public int intBuildNumber;
}
