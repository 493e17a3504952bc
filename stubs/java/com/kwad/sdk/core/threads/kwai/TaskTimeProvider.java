// Stand-in for the Kuaishou SDK's TaskTimeProvider: an executor that reports its average task time.
package com.kwad.sdk.core.threads.kwai;

public interface TaskTimeProvider {
    long getAverageTaskTime();
}
