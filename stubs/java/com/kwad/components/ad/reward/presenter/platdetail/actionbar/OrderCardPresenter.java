// Stand-in for the Kuaishou SDK's reward order-card presenter: the card's root view and its click listener.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.ViewGroup;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.view.order.OrderCardListener;

public class OrderCardPresenter extends BasePresenter {
    public final ViewGroup rootView;
    public final OrderCardListener listener;

    public OrderCardPresenter(ViewGroup rootView, OrderCardListener listener) {
        this.rootView = rootView;
        this.listener = listener;
    }
}
