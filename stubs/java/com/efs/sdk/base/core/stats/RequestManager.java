// Stand-in for the analytics SDK's stats request manager: cache file counters, an upload timer and an optional stats message sender.
package com.efs.sdk.base.core.stats;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestManager {
    public interface Sender {
        void sendMsg(Map<String, Object> msg);
    }

    public static class CacheStats {
        public final AtomicInteger created = new AtomicInteger();
        public final AtomicInteger completed = new AtomicInteger();
        public final AtomicInteger discarded = new AtomicInteger();
        public final AtomicInteger expired = new AtomicInteger();

        public void onFileCreated() { created.incrementAndGet(); }

        public void onFileCompleted() { completed.incrementAndGet(); }

        public void onFileDiscarded() { discarded.incrementAndGet(); }

        public void onFileExpired() { expired.incrementAndGet(); }
    }

    public static class Timer {
        public long startedAt;
        public long elapsed;

        public void start() { startedAt = System.currentTimeMillis(); }

        public void stop() { elapsed = System.currentTimeMillis() - startedAt; }
    }

    public final CacheStats cacheStats = new CacheStats();
    public final Timer recorder = new Timer();
    public Sender sender;

    public Map<String, Object> buildMsg(String name, int level) {
        Map<String, Object> msg = new HashMap<>(2);
        msg.put("name", name);
        msg.put("level", level);
        return msg;
    }

    public static final class StatsRecorder {
        private static final RequestManager INSTANCE = new RequestManager();

        public static RequestManager getInstance() {
            return INSTANCE;
        }
    }
}
