/*
 * Builds a splash ad view and adds it to a caller's container. addSplashView picks
 * SinglePictureSplashAdView or AsseblemSplashAdView based on BaseSdkSplashAdView.isSinglePicture
 * and passes it the current listener and countdown flag. destroySplash drops the listener and
 * destroys the view. isAdReady defers to OfferSelector.
 */
package com.anythink.basead.presenter;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.basead.listener.AdEventListener;
import com.anythink.basead.selection.OfferSelector;
import com.anythink.basead.ui.AsseblemSplashAdView;
import com.anythink.basead.ui.BaseSdkSplashAdView;
import com.anythink.basead.ui.BaseSplashAdView;
import com.anythink.basead.ui.SinglePictureSplashAdView;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.diagnostic.InitManager;

import java.util.Map;

public final class SplashAdPresenter extends BaseAdPresenter {
	public BaseSplashAdView splashView;
	public AdEventListener adListener;
	public boolean dontCountDown;

	public SplashAdPresenter(Context context, AdKeyInfo adKeyInfo, String sessionId) {
		// Splash presenters always pass false for preload.
		super(context, adKeyInfo, sessionId, false);
	}

	@Override
	public final void showAd(Map<String, Object> extras) {
		
	}

	public final void addSplashView(final ViewGroup container) {

		// The view is built and added on the main thread. It takes adListener and dontCountDown as
		// they are when the Runnable runs, so setAdListener or disableCountDown called after that
		// does not reach the view.
		InitManager.getInstance().runOnMain(new Runnable() {
			@Override
			public void run() {
				if (BaseSdkSplashAdView.isSinglePicture(mOffer, mAdKeyInfo.settings)) {
					splashView = new SinglePictureSplashAdView(container.getContext(), mAdKeyInfo, mOffer, adListener);
				} else {
					splashView = new AsseblemSplashAdView(container.getContext(), mAdKeyInfo, mOffer, adListener);
				}

				splashView.setDontCountDown(dontCountDown);

				container.addView(splashView);
			}
		});

	}

	public final void disableCountDown() {
		dontCountDown = true;
	}

	public final void destroySplash() {
		adListener = null;
		if (splashView != null) {
			splashView.destroy();
			splashView = null;
		}
	}

	public final void setAdListener(AdEventListener listener) {
		adListener = listener;
	}

	@Override
	public final boolean isAdReady() {

		try {

			// An invalid offer and any exception both give false.
			if (isOfferValid()) {
				OfferSelector offerSelector = OfferSelector.getInstance(mContext);
				return offerSelector.canLoad(mOffer, mAdKeyInfo, mIsPreload);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
}
