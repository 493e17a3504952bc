// Stand-in for the Kuaishou SDK's request tracker (AdTracker): tells registered listeners of each failed request.
package com.kwad.sdk.core.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdTracker {
    private static final AdTracker INSTANCE = new AdTracker();
    private final List<ErrorListener> listeners = new CopyOnWriteArrayList<>();

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public void registerListener(ErrorListener listener) {
        listeners.add(listener);
    }

    public void notifyError(StringProvider request, int errorCode) {
        for (ErrorListener listener : listeners) {
            listener.onError(request, errorCode);
        }
    }

    public interface ErrorListener {
        void onError(StringProvider request, int errorCode);
    }
}
