// Stand-in for the Kuaishou SDK's feed card base view: inflates the card's layout, finds its views, binds an ad template, reports clicks and dislikes.
package com.kwad.components.ad.feed.template;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.view.ViewInflater;

public abstract class BaseFeedView extends FrameLayout implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    public AdTemplate mAdTemplate;
    public AdInfo mAdInfo;
    public KSImageLoader.ImageLoadingListener imageLoadingListener;
    public FeedListener feedListener;

    public BaseFeedView(Context context) {
        super(context);
        ViewInflater.inflate(context, getLayoutId(), this);
        findViews();
    }

    public abstract int getLayoutId();

    public abstract void findViews();

    public void bindView(AdTemplate adTemplate) {
        mAdTemplate = adTemplate;
        mAdInfo = AdTemplateHelper.getAdInfo(adTemplate);
    }

    public void unbindView() {
    }

    public void bindDownloadListener() {
    }

    public void invokeClick(int position) {
        if (feedListener != null) {
            feedListener.onAdClicked(position);
        }
    }

    public void onDislikeClick() {
        if (feedListener != null) {
            feedListener.onDislikeClicked();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public interface FeedListener {
        void onAdClicked(int position);

        void onDislikeClicked();
    }
}
