// Stand-in for the Kuaishou SDK's reward registry: the shared list of web-card listeners of the reward page.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.WebCardListener;
import com.kwad.components.core.webview.jsbridge.model.WebMessage;

import java.util.ArrayList;
import java.util.List;

public final class RewardRegistry {
    private static final RewardRegistry INSTANCE = new RewardRegistry();
    private final List<WebCardListener> listeners = new ArrayList<>();

    public static RewardRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(WebCardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(WebCardListener listener) {
        listeners.remove(listener);
    }

    public void notifyWebCardEvent(WebMessage message) {
        for (WebCardListener listener : new ArrayList<>(listeners)) {
            listener.onWebCardEvent(message);
        }
    }
}
