// Stand-in for the Kuaishou SDK's ScrollMonitor: keeps a threshold and a listener; the SDK's scroll sampling is not in the tree.
package com.kwad.sdk.core.monitor;

import android.content.Context;

public class ScrollMonitor {
    private float threshold;
    private ScrollListener listener;
    private boolean started;

    public ScrollMonitor(float threshold) {
        this.threshold = threshold;
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void start(Context context) {
        started = true;
    }

    /** Stops until the next start; the listener hears onCancel. */
    public void reset() {
        started = false;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
