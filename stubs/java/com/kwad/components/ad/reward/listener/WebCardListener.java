// Stand-in for the Kuaishou SDK's reward web-card listener: a message from the web card.
package com.kwad.components.ad.reward.listener;

import com.kwad.components.core.webview.jsbridge.model.WebMessage;

public interface WebCardListener {
    void onWebCardEvent(WebMessage message);
}
