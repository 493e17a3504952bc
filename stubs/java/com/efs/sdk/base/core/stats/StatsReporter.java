// Stand-in for the analytics SDK's stats reporter: counts HTTP results and hands stats records to a recorder when one is set.
package com.efs.sdk.base.core.stats;

import com.efs.sdk.base.protocol.record.AbsRecordLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class StatsReporter {
    public interface Recorder {
        void record(AbsRecordLog log);
    }

    public static class Settings {
        public String version;
    }

    public static class Counters {
        public final AtomicInteger success = new AtomicInteger();
    }

    public Recorder recorder;
    public final Settings settings = new Settings();
    public final Counters counters = new Counters();
    public final Map<String, AtomicInteger> results = new ConcurrentHashMap<>();

    public void onHttpResult(String httpCode, String bizCode, String url) {
        results.computeIfAbsent(httpCode + "/" + bizCode, k -> new AtomicInteger()).incrementAndGet();
    }

    public static final class Holder {
        private static final StatsReporter INSTANCE = new StatsReporter();

        public static StatsReporter getInstance() {
            return INSTANCE;
        }
    }
}
