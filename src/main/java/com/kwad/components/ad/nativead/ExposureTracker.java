/*
 * Tracks registered ad views and, each time a shared scroll monitor fires, hands the monitor's
 * ratio to the callback of the single visible view whose top or bottom edge lies closest to the
 * vertical middle of the screen. One process-wide instance comes from the nested holder. The first
 * successful track call measures the screen height and creates and starts the monitor; later calls
 * only add entries. The monitor's listener picks the view, then resets the monitor half a second
 * later on the UI thread.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.kwad.sdk.view.kwai.ViewChecker;
import com.kwad.sdk.core.config.AdConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.monitor.ScrollListener;
import com.kwad.sdk.core.monitor.ScrollMonitor;
import com.kwad.sdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.codec.StringDecoder;

public final class ExposureTracker {

    /**
     * Stays null until the first track call with a usable view; its null state is the sole signal
     * that setup has not happened yet.
     */
    public ScrollMonitor ticker;
    public CopyOnWriteArrayList<TrackedView> trackedViews = new CopyOnWriteArrayList<>();
    /**
     * Measured once, at setup; half of it is the reference line used when choosing a view.
     */
    public int screenHeight;

    public static CopyOnWriteArrayList<TrackedView> getTrackedViews(ExposureTracker exposureTracker) {
        return exposureTracker.trackedViews;
    }

    public static void notifyRatio(ExposureTracker exposureTracker, double ratio) {
        exposureTracker.notifyBestView(ratio);
    }

    public static ScrollMonitor getTicker(ExposureTracker exposureTracker) {
        return exposureTracker.ticker;
    }

    public static ExposureTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The instance is built when this holder class is first initialised, which the JVM does lazily
     * and only once.
     */
    public static final class InstanceHolder {
        public static final ExposureTracker instance = new ExposureTracker();

        public static ExposureTracker getInstance() {
            return instance;
        }
    }

    /**
     * Must run only while the ticker is null, because it replaces the tracked list and starts a
     * second monitor if called again.
     */
    private void initTracker(float threshold, Context context) {
        this.ticker = new ScrollMonitor(threshold);
        this.trackedViews = new CopyOnWriteArrayList<>();
        this.ticker.setListener(new ScrollListener() {

            @Override
            public final void onTrigger(final double ratio) {
                if (ExposureTracker.this.trackedViews != null) {
                    ExposureTracker.notifyRatio(ExposureTracker.this, ratio);
                    // The monitor is reset 500 ms after the notification, on the UI thread, not
                    // inside the trigger itself.
                    ThreadUtils.runOnUiThreadDelay(new Runnable() {

                        @Override
                        public final void run() {
                            Logger.d(StringDecoder.decode("OCA9EgcaBRYyFyAbEhgWPhIdEhQWAQ"), StringDecoder.decode("HB0gGxIYFjYFFh0HUxwDFh00EgcWQQ"));
                            ExposureTracker.this.ticker.reset();
                        }
                    }, null, 500L);
                }
            }

            @Override
            public final void onCancel() {
            }
        });
        // The threshold comes from the first track call only; the threshold passed to later calls is
        // ignored once the ticker exists.
        this.ticker.setThreshold(threshold);
        this.ticker.start(context);
    }

    /**
     * Views without a context are dropped silently, since both the screen height and the monitor
     * need one.
     */
    public final void track(float threshold, View view, ExposureCallback exposureCallback) {
        if (view == null || view.getContext() == null) {
            return;
        }
        if (this.ticker == null) {
            this.screenHeight = ViewChecker.getScreenHeight(view.getContext());
            initTracker(threshold, view.getContext());
        }
        // Nothing checks for duplicates, so the same view or callback can be registered more than
        // once.
        this.trackedViews.add(new TrackedView(exposureCallback, view));
    }

    public interface ExposureCallback {
        void onExposure(double ratio);
    }

    /**
     * Removes every entry whose callback is this exact object, compared by reference; removing
     * inside the loop is allowed because the copy-on-write list iterates over a snapshot.
     */
    public final void untrack(ExposureCallback exposureCallback) {
        for (TrackedView trackedView : this.trackedViews) {
            if (TrackedView.getCallback(trackedView) == exposureCallback) {
                this.trackedViews.remove(trackedView);
            }
        }
        String prefix = StringDecoder.decode("ACAbEhgWOgcWHgBTABoJFlM");
        Logger.d(StringDecoder.decode("OCA9EgcaBRYyFyAbEhgWPhIdEhQWAQ"), new StringBuilder(prefix).append(this.trackedViews.size()).toString());
    }

    // The visible view closest to the screen centre gets the callback; on a tie the lower one wins.
    private void notifyBestView(double ratio) {
        CopyOnWriteArrayList<TrackedView> currentViews = this.trackedViews;
        // Converts the configured ratio to a whole percentage, for example 0.5 becomes 50, with
        // any fraction truncated.
        int visiblePercent = (int) (AdConfig.getVisibleRatio() * 100.0f);
        if (!currentViews.isEmpty()) {
            TrackedView best = null;
            TrackedView tied = null;
            int minDistance = Integer.MAX_VALUE;
            for (TrackedView candidate : currentViews) {
                WeakReference viewRef = TrackedView.getViewRef(candidate);
                // Entries whose view has been garbage collected, or is off screen or below the
                // visible percentage, are skipped.
                if (viewRef != null) {
                    View view = (View) viewRef.get();
                    Rect rect = new Rect();
                    if (view != null && view.getGlobalVisibleRect(rect) && ViewChecker.isVisible(view, visiblePercent)) {
                        // With screenHeight 1920 the midpoint is 960; a view spanning 800 to 1100
                        // scores min(160, 140) = 140 and beats one spanning 300 to 600, which
                        // scores 360.
                        int topDistance = Math.abs(rect.top - (this.screenHeight / 2));
                        int bottomDistance = Math.abs(rect.bottom - (this.screenHeight / 2));
                        int min = Math.min(topDistance, bottomDistance);
                        if (min < minDistance) {
                            best = candidate;
                            tied = null;
                            minDistance = min;
                        } else if (min == minDistance) {
                            tied = candidate;
                        }
                    }
                }
            }
            if (best != null) {
                // Both rects are measured again so their tops can be compared; the candidate with
                // the larger top, lower on screen, keeps the callback.
                if (tied != null) {
                    Rect bestRect = new Rect();
                    ((View) TrackedView.getViewRef(best).get()).getGlobalVisibleRect(bestRect);
                    Rect tiedRect = new Rect();
                    ((View) TrackedView.getViewRef(tied).get()).getGlobalVisibleRect(tiedRect);
                    if (bestRect.top < tiedRect.top) {
                        best = tied;
                    }
                }
                TrackedView.getCallback(best).onExposure(ratio);
            }
        }
    }

    public static final class TrackedView {
        public final ExposureCallback callback;
        public final WeakReference<View> viewRef;

        public TrackedView(ExposureCallback exposureCallback, View view) {
            this.viewRef = new WeakReference<>(view);
            this.callback = exposureCallback;
        }

        public static ExposureCallback getCallback(TrackedView trackedView) {
            return trackedView.callback;
        }

        public static WeakReference getViewRef(TrackedView trackedView) {
            return trackedView.viewRef;
        }
    }
}
