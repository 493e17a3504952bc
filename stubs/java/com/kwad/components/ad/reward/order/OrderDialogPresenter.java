// Stand-in for the Kuaishou SDK's reward order-dialog presenter: records that the order dialog was asked for.
package com.kwad.components.ad.reward.order;

import com.kwad.components.ad.reward.presenter.BasePresenter;

public class OrderDialogPresenter extends BasePresenter {
    public boolean dialogShown;

    public void showDialog() {
        dialogShown = true;
    }
}
