// Stand-in for the AnyThink SDK's RetryPolicy (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.request;

public interface RetryPolicy {
    int getMaxRetries();
    int getTimeoutMs();
    int getRetryCount();
    boolean retry();
    int getConnectTimeout();
    int getReadTimeout();
    int getWriteTimeout();
    int getDnsTimeout();
    int getBackoffMultiplier();
    default boolean canRetry() { return false; }
    default java.lang.Object getCurrentRetryCount() { return null; }
    default int getMaxRetryCount() { return 0; }
}
