/*
 * Holds per-request retry and timeout settings behind the RetryPolicy interface. Constructors fix
 * the limits, getters expose them, and retry() counts attempts against maxRetries. retryCount is
 * the only value the class itself changes after construction.
 */
package com.anythink.expressad.foundation.request;

public final class DefaultRetryPolicy implements RetryPolicy {
    /**
     * The current timeout in milliseconds.
     */
    public int timeoutMs;

    /**
     * Maximum number of retries.
     */
    public final int maxRetries;

    /**
     * The current retry count.
     */
    public int retryCount;

    /**
     * Defaults to 2. Only the six-argument constructor overrides it, and unlike the other values
     * it is not clamped there.
     */
    public int backoffMultiplier = 2;

    /**
     * The four timeouts start at 0 and stay 0 under the no-argument constructor.
     */
    public int connectTimeout = 0;

    public int readTimeout = 0;

    public int writeTimeout = 0;

    public int dnsTimeout = 0;

    public DefaultRetryPolicy() {
        // The byte argument is ignored; this only routes to the constructor that sets a 30000 ms
        // timeout.
        this((byte) 0);
    }

    public DefaultRetryPolicy(byte ignored) {
        // With maxRetries at 0, the first retry() call raises retryCount to 1 and returns false,
        // so no retry is allowed.
        this.timeoutMs = 30000;
        this.maxRetries = 0;
    }

    public DefaultRetryPolicy(int connectTimeout, int readTimeout, int writeTimeout, int dnsTimeout, int maxRetries, int backoffMultiplier) {
        // Negative inputs are clamped to 0, so -5 becomes 0. timeoutMs is not set here and keeps
        // its default of 0.
        this.connectTimeout = Math.max(connectTimeout, 0);
        this.readTimeout = Math.max(readTimeout, 0);
        this.writeTimeout = Math.max(writeTimeout, 0);
        this.dnsTimeout = Math.max(dnsTimeout, 0);
        this.maxRetries = Math.max(maxRetries, 0);
        this.backoffMultiplier = backoffMultiplier;
    }

    public DefaultRetryPolicy(int connectTimeout, int readTimeout, int writeTimeout, int dnsTimeout, int maxRetries) {
        this.connectTimeout = Math.max(connectTimeout, 0);
        this.readTimeout = Math.max(readTimeout, 0);
        this.writeTimeout = Math.max(writeTimeout, 0);
        this.dnsTimeout = Math.max(dnsTimeout, 0);
        this.maxRetries = Math.max(maxRetries, 0);
    }

    @Override
    public final int getMaxRetries() {
        return maxRetries;
    }

    @Override
    public final int getTimeoutMs() {
        return timeoutMs;
    }

    @Override
    public final int getRetryCount() {
        return retryCount;
    }

    @Override
    public final boolean retry() {
        // The count rises before the comparison. With maxRetries 2, successive calls return true
        // (count 1), true (count 2), then false (count 3). The count keeps growing past the limit.
        retryCount++;
        return retryCount <= maxRetries;
    }

    @Override
    public final int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public final int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public final int getWriteTimeout() {
        return writeTimeout;
    }

    @Override
    public final int getDnsTimeout() {
        return dnsTimeout;
    }

    @Override
    public final int getBackoffMultiplier() {
        return backoffMultiplier;
    }
}
