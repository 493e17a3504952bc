// Stand-in for the Kuaishou SDK's ScrollListener: told when a ScrollMonitor triggers or is cancelled.
package com.kwad.sdk.core.monitor;

public interface ScrollListener {
    void onTrigger(double value);

    void onCancel();
}
