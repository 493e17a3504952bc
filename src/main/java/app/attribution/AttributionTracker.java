package app.attribution;

import config.AppConfig;

/**
 * Records each config that TrackingManager tracks: the last one and how many times tracking ran.
 */
public class AttributionTracker {

    private static final AttributionTracker instance = new AttributionTracker();

    public volatile AppConfig lastConfig;

    public volatile int trackCount;

    public static AttributionTracker getInstance() {
        return instance;
    }

    public synchronized void track(AppConfig config) {
        lastConfig = config;
        trackCount++;
    }
}
