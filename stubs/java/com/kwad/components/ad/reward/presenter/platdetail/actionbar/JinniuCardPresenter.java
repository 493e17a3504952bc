// Stand-in for the Kuaishou SDK's reward jinniu-card presenter: the card's root view.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.ViewGroup;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class JinniuCardPresenter extends BasePresenter {
    public final ViewGroup rootView;

    public JinniuCardPresenter(ViewGroup rootView) {
        this.rootView = rootView;
    }
}
