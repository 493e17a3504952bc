/*
 * Binds a native ad's views to impression and click handling and exposes the offer's text and
 * image fields. registerViews and registerView attach an ImpressionTracker and one shared click
 * listener. The first impression, exposure or click triggers reportShow, which records the show a
 * single time, notifies the listener and then starts exposure tracking. Clicks go through a lazily
 * created OfferClickController, with NativeAdClickListener passing its results back to adListener.
 * release stops both trackers and drops the listener and controller.
 */
package com.anythink.basead.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.click.AdOfferHelper;
import com.anythink.basead.click.OfferClickController;
import com.anythink.basead.click.ViewExposureTracker;
import com.anythink.basead.model.AdTrackEvent;
import com.anythink.basead.listener.AdEventListener;
import com.anythink.basead.selection.ShowLimiter;
import com.anythink.core.common.ad.AdKeyInfo;
import com.anythink.core.common.util.impression.ImpressionListener;
import com.anythink.core.common.util.impression.ImpressionTracker;

import java.util.List;
import java.util.Map;

public class NativeAdPresenter extends BaseAdPresenter {
    public final String tag = NativeAdPresenter.class.getSimpleName();

    public AdEventListener adListener;
    public OfferClickController requestController;

    public View adView;
    public View.OnClickListener clickListener;
    /**
     * Never reset, so at most one ViewExposureTracker is ever created, even if
     * stopExposureTracking later clears it and registerViews is called again.
     */
    public boolean trackerCreated;
    public ViewExposureTracker exposureTracker;
    public ImpressionTracker impressionTracker;
    /**
     * Set by the first reportShow call, so the show is recorded and reported only once per
     * presenter.
     */
    public volatile boolean shown;

    public NativeAdPresenter(Context context, AdKeyInfo adKeyInfo, String sessionId, boolean isPreload) {
        super(context, adKeyInfo, sessionId, isPreload);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every view that uses this shared listener reports click area 1.
                handleClick(1);
            }
        };

        trackerCreated = false;
    }

    @Override
    public final void showAd(Map<String, Object> extras) {

    }

    /**
     * @param view
     * @param viewList #viewList can be null
     */
    public final void registerViews(final View view, List<View> viewList) {
        // With impression type 2, a ViewExposureTracker is created in addition to the impression
        // tracker. It does not start here; reportShow starts it after the first show.
        if (mAdKeyInfo.settings.getImpressionType() == 2) {
            if (view != null && !trackerCreated) {
                trackerCreated = true;
                exposureTracker = new ViewExposureTracker(view, mAdKeyInfo, new ViewExposureTracker.ExposureListener() {
                    @Override
                    public void onExposure() {
                        reportShow();
                    }
                });
            }
        }

        bindImpression(view);


        // With a null list, only the root view gets the click listener. Otherwise only the listed
        // non-null views get it, and the root gets none unless it is in the list.
        if (viewList == null) {
            view.setOnClickListener(clickListener);
            return;
        }

        for (View childView : viewList) {
            if (childView == null) {
                continue;
            }

            childView.setOnClickListener(clickListener);
        }
    }

    private void bindImpression(View view) {
        adView = view;
        ImpressionListener impressionListener = new ImpressionListener() {
            @Override
            public void recordImpression(final View view) {
                reportShow();
            }
        };

        // The tracker is created once and reused, so each bind adds another tracked view with a
        // fresh listener.
        if (impressionTracker == null) {
            view.getContext();
            impressionTracker = new ImpressionTracker();
        }

        impressionTracker.track(view, impressionListener);
    }

    private void startExposureTracking() {
        if (exposureTracker != null) {
            exposureTracker.start();
        }
    }

    private void stopExposureTracking() {
        if (exposureTracker != null) {
            exposureTracker.stop();
            exposureTracker = null;
        }
    }

    public final void stopImpressionTracking() {
        if (impressionTracker != null) {
            impressionTracker.stop();
        }
    }

    public final void release() {
        stopImpressionTracking();
        stopExposureTracking();

        adListener = null;
        if (requestController != null) {
            requestController.clearCallback();
            requestController = null;
        }

        // Clearing the field makes a later bindImpression create a new tracker instead of reusing
        // the stopped one.
        impressionTracker = null;
    }

    public final String getDescription() {
        if (mOffer != null) {
            return mOffer.getDescription();
        }
        // Each getter returns an empty string, not null, when no offer is set.
        return "";
    }


    public final String getAdChoiceIconUrl() {
        if (mOffer != null) {
            return mOffer.getAdChoiceIconUrl();
        }
        return "";
    }

    public final String getIconUrl() {
        if (mOffer != null) {
            return mOffer.getIconUrl();
        }
        return "";
    }

    public final String getMainImageUrl() {
        if (mOffer != null) {
            return mOffer.getImageUrl();
        }
        return "";
    }

    public final String getCallToAction() {
        if (mOffer != null) {
            return mOffer.getCallToAction();
        }
        return "";
    }

    public final String getTitle() {
        if (mOffer != null) {
            return mOffer.getTitle();
        }
        return "";
    }

    public final void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    private void handleClick(final int clickAreaArea) {
        // Stopping first sets exposureTracker to null, so the reportShow call that follows cannot
        // restart exposure tracking.
        stopExposureTracking();

        // A click counts as a show, so a click made before any impression still records and
        // reports it once.
        reportShow();

        if (requestController == null) {
            requestController = new OfferClickController(mContext, mAdKeyInfo, mOffer);
        }

        // A second click during a click in progress is ignored, and the in-flight callback is not
        // replaced.
        if (requestController.isClicking()) {
            return;
        }

        // A new callback for each click carries that click's area code to the listener.
        requestController.setCallback(new NativeAdClickListener(this, clickAreaArea));
        requestController.startClick(new AdTrackEvent(mAdKeyInfo.requestId, ""));
    }

    private void reportShow() {
        // the show is reported only once
        if (shown) {
            return;
        }
        shown = true;

        // The show is recorded in ShowLimiter before offer action 8 is sent and the listener is
        // told.
        ShowLimiter.getInstance(mContext).recordShow(mOffer);
        AdOfferHelper.notifyOfferAction(8, mOffer, new AdTrackEvent(mAdKeyInfo.requestId, ""));

        if (adListener != null) {
            adListener.onAdShow();
        }

        startExposureTracking();
    }

    public final void registerView(View view) {
        bindImpression(view);
        setClickListenerRecursive(view, clickListener);
    }

    /**
     * Only leaf views get the listener; ViewGroups themselves do not. For example, a layout
     * holding a text view and an image view sets the listener on those two children only, and an
     * empty ViewGroup ends up with none.
     */
    private void setClickListenerRecursive(View view, View.OnClickListener onClickListener) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setClickListenerRecursive(viewGroup.getChildAt(i), onClickListener);
            }
        } else {
            view.setOnClickListener(onClickListener);
        }
    }

    public static View getMediaView() {
        return null;
    }
}
