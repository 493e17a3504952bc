// Stand-in for the Kuaishou SDK's ThreadConfig model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.threads;

public class ThreadConfig extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String poolName;
    public int corePoolSize;
    public int maxPoolSize;
    public int queueSize;
    public int activeCount;
    public long waitTime;
    public long runTime;
    public long interval;
    public int threadCount;
    public long sampleTime;
    public int reportLimit;
}
