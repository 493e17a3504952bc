// Stand-in for the Kuaishou SDK's BlockEvent model: only the fields its JSON holders read and write.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockEvent extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public java.util.List<com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockEventInfo> stackTraceSample;
    public static class BlockEventInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public long endTime;
        public int repeatCount;
        public boolean reported;
        public String stackTrace;
        public long startTime;
    }
}
