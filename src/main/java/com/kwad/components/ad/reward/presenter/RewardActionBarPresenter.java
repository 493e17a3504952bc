/*
 * Picks the reward action bar's child presenters in the constructor: the order card with its
 * dialog, or else the Jinniu card, or neither, depending on the ad and the config. When bound, it
 * may overwrite the ad's deeplink URL for certain campaign types.
 */
package com.kwad.components.ad.reward.presenter;

import android.view.ViewGroup;
import android.view.ViewStub;

import com.kwad.components.ad.reward.kwai.RewardConfigHelper;
import com.kwad.components.ad.reward.order.OrderDialogPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.JinniuCardPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.OrderCardPresenter;
import com.kwad.components.ad.reward.view.order.OrderCardListener;
import com.kwad.components.core.conversion.deeplink.DeeplinkHelper;
import com.brooch.disproof.criticism.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.CallerContext;

public final class RewardActionBarPresenter extends BasePresenter {
	public AdInfo mAdInfo;
	public AdTemplate mAdTemplate;

	public RewardActionBarPresenter(AdTemplate adTemplate, AdInfo adInfo, ViewGroup rootView) {
		this.mAdInfo = adInfo;
		this.mAdTemplate = adTemplate;
		// The order card takes priority. The return skips the Jinniu check, so at most one card is
		// set up.
		if (RewardConfigHelper.canShowRewardOrderCard(adInfo)) {
			// The card's click listener captures this dialog presenter, so clicking the card calls
			// its showDialog.
			final OrderDialogPresenter orderCardDialog = new OrderDialogPresenter();
			addPresenter(orderCardDialog);
			final ViewStub viewStub = rootView.findViewById(R.id.ksad_reward_order_card);
			// On first use the ViewStub is in the layout and gets inflated. Once inflated, the
			// stub has left the hierarchy and the lookup returns null, so the inflated root is
			// found by its own id instead.
			final ViewGroup orderCardRootView = (ViewGroup) ((viewStub != null) ?
					viewStub.inflate() : rootView.findViewById(R.id.ksad_reward_order_root));
			addPresenter(new OrderCardPresenter(orderCardRootView, new OrderCardListener() {
				@Override
				public final void onClickDialog() {
					orderCardDialog.showDialog();
				}
			}));
			return;
		}
		// Reached only when the order card is not shown.
		if (AdInfoHelper.isSpecialIndustryOcpc(adInfo)) {
			ViewStub viewStub = rootView.findViewById(R.id.ksad_reward_jinniu_card);
			ViewGroup jinniuCardRootView = (ViewGroup) ((viewStub != null) ?
					viewStub.inflate() : rootView.findViewById(R.id.ksad_reward_jinniu_root));
			addPresenter(new JinniuCardPresenter(jinniuCardRootView));
		}
	}

	@Override
	public final void onBind() {
		super.onBind();
		// i is 1 when either campaign check passes. The deeplink is replaced only for these ads
		// and only when the caller's template has an ad scene. mAdInfo is the object passed to the
		// constructor, so the new URL is visible to any other holder of it.
		int i = (AdInfoHelper.isOcpc72Campaign13(this.mAdInfo) || AdInfoHelper.isCampaign13Ocpc(this.mAdInfo)) ? 1 : 0;
		// Resolve the deeplink once the ad scene is known.
		if ((i != 0) && (((CallerContext) this.callerContext).mAdTemplate.mAdScene != null))
			this.mAdInfo.adConversionInfo.deeplinkUrl =
					DeeplinkHelper.getDeeplinkUrl(getContext(), this.mAdInfo, ((CallerContext) this.callerContext).mAdTemplate.mAdScene);
	}
}
