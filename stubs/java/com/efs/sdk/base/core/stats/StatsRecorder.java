// Stand-in for the analytics SDK's flow-limit stats: counts each limit hit per app id and limit key.
package com.efs.sdk.base.core.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class StatsRecorder {
    public final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    public void record(String appId, String key) {
        counts.computeIfAbsent(appId + "/" + key, k -> new AtomicInteger()).incrementAndGet();
    }

    public void record(String appId) {
        record(appId, "");
    }

    public static final class SingletonHolder {
        private static final StatsRecorder INSTANCE = new StatsRecorder();

        public static StatsRecorder getInstance() {
            return INSTANCE;
        }
    }
}
