// Stand-in for the Kuaishou SDK's AdLoadMonitor: keeps each load-failure report (position id, sub code) in memory in place of sending it.
package com.kwad.components.core.monitor;

import java.util.ArrayList;
import java.util.List;

public final class AdLoadMonitor {
    private static final AdLoadMonitor INSTANCE = new AdLoadMonitor();
    public final List<long[]> loadErrors = new ArrayList<>();

    public static AdLoadMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void reportLoadError(long posId, int subErrorCode) {
        loadErrors.add(new long[]{posId, subErrorCode});
    }
}
