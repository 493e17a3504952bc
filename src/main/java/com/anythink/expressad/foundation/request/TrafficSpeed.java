/*
 * Measures download throughput from the device's total received bytes between a start mark and a
 * later update. The state lives in static fields, so every instance, including the holder's shared
 * one, reads and writes one measurement. start, update and reset lock on the instance, which
 * serializes access only when callers share that instance. update does nothing until start has set
 * a mark, and it clears the mark after computing.
 */
package com.anythink.expressad.foundation.request;

import android.net.TrafficStats;
import android.os.SystemClock;

public final class TrafficSpeed {
    public static long startRxBytes;
    public static long speed;
    public static long startTime;

    public TrafficSpeed(byte ignored) {
        this();
    }

    public TrafficSpeed() {
    }

    /**
     * The holder class is initialized on first use, which creates the single shared instance
     * lazily.
     */
    public static final class Holder {
        public static TrafficSpeed instance = new TrafficSpeed((byte) 0);

        public static TrafficSpeed getInstance() {
            return instance;
        }
    }

    public static TrafficSpeed getInstance() {
        return Holder.getInstance();
    }

    /**
     * Static; returns the last computed rate, which is 0 until a successful update.
     */
    public static long getSpeed() {
        return speed;
    }

    private void start() {
        synchronized (this) {
            // A second start while a mark is open is ignored, so the earliest mark is kept.
            if (startTime == 0L) {
                startTime = SystemClock.elapsedRealtime();
                startRxBytes = TrafficStats.getTotalRxBytes();
            }
        }
    }

    private synchronized void update() {
        // Without both marks set, nothing is computed and nothing is reset.
        if (startTime != 0L && startRxBytes != 0L) {
            long endTime = SystemClock.elapsedRealtime();
            long totalTime = endTime - startTime;
            // If no time has passed, the previous speed is kept, but the mark is still reset
            // below.
            if (totalTime != 0L) {
                try {
                    if (TrafficStats.getTotalRxBytes() != -1L) {
                        long endRxBytes = TrafficStats.getTotalRxBytes();
                        // bytes received per second
                        speed = (endRxBytes - startRxBytes) * 1000L / totalTime;
                        // A measured rate of 0 is stored as 1. After a computation, 0 then appears
                        // only when TrafficStats reports -1.
                        if (speed == 0)
                            speed = 1;
                    } else {
                        speed = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            reset();
        }
    }

    private void reset() {
        synchronized (this) {
            startRxBytes = 0;
            startTime = 0;
        }
    }
}
