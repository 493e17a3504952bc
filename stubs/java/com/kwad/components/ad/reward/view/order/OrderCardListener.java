// Stand-in for the Kuaishou SDK's reward order-card listener.
package com.kwad.components.ad.reward.view.order;

public interface OrderCardListener {
    void onClickDialog();
}
