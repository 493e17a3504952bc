/*
 * Renders a feed ad card with description text, one image on the right, a dislike button, a logo
 * and a download button, and routes taps on them into the ad click launcher. findViews resolves
 * the child views, bindView fills them from the ad template and wires click and gesture listeners,
 * and unbindView detaches the download listener. Each tap is mapped to a position code;
 * handleClick then either raises dislike or launches the ad click with that position, and the
 * launcher's callback reports the click through invokeClick.
 */
package com.kwad.components.ad.feed.template;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.widget.DownloadProgressView;
import com.kwad.components.core.widget.KsLogoView;
import com.brooch.disproof.criticism.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.page.widget.RoundAngleImageView;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.view.kwai.ViewChecker;
import com.kwad.sdk.widget.RatioFrameLayout;

import java.util.List;

import strings.codec.StringDecoder;

public final class TextRightImagePresenter extends BaseFeedView
    implements View.OnClickListener, com.kwad.sdk.widget.OnViewGestureListener {
  public DownloadProgressView downloadButton;
  public RoundAngleImageView imageView;
  public TextView descView;
  public ImageView dislikeView;
  public KsLogoView mLogoView;

  public TextRightImagePresenter(@NonNull Context context) {
    super(context);
  }

  /**
   * Elapsed-realtime timestamp taken just before the first image starts loading in bindView.
   */
  public long loadStartTime;
  /**
   * Null until an app-download ad is bound in initDownloadViews; handed to the click launcher as
   * it stands.
   */
  public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;

  private void initDownloadViews() {
    mLogoView.bindAdTemplate(mAdTemplate);
    downloadButton.bindAdTemplate(mAdTemplate);

    downloadButton.setOnClickListener(this);
    new com.kwad.sdk.widget.ViewGestureHelper(getContext(), downloadButton, this);

    // Only app-download ads get a download helper; it feeds progress to the button's listener and
    // registers this view for show and dismiss callbacks.
    if (AdInfoHelper.isAppDownloadAd(mAdInfo)) {
      mApkDownloadHelper =
          new com.kwad.components.core.download.helper.ApkDownloadHelper(
              mAdTemplate, null, downloadButton.getAppDownloadListener());
      mApkDownloadHelper.addDownloadListener(downloadButton.getAppDownloadListener());
      mApkDownloadHelper.setOnShowListener(this);
      mApkDownloadHelper.setOnDismissListener(this);
      bindDownloadListener();
    }
  }

  private void handleClick(View view, int position) {
    // Dislike returns before the launcher, so it records no ad click.
    if (view == dislikeView) {
      onDislikeClick();
      return;
    }
    // Area is 1 for the download button and 2 for every other view, e.g. an image tap gives area 2
    // with position 100.
    int clickArea = view == downloadButton ? 1 : 2;
    com.kwad.components.core.download.helper.AdClickLauncher.launch(
        new com.kwad.components.core.download.helper.AdClickLauncher.Builder(
                ViewChecker.getViewContext(this))
            .setAdTemplate(mAdTemplate)
            .setSourceType(5)
            .setClickPosition(position)
            .setApkDownloadHelper(mApkDownloadHelper)
            .setClickArea(clickArea)
            .setFromDownloadButton(view == downloadButton)
            .setCallback(new com.kwad.components.core.download.helper.AdClickLauncher.AdClickCallback() {
              @Override
              public void onAdClicked() {
                // Runs only when the launcher calls back, reporting the position chosen by the
                // caller.
                invokeClick(position);
              }
            }));
  }

  @Override
  public void onClick(View view) {
    // Default 35 covers views not listed below, such as dislikeView and the card itself, which
    // bindView also registers; dislike is then diverted in handleClick.
    int position = 35;
    if (view == descView) {
      position = 25;
    } else if (view == imageView) {
      position = 100;
    } else if (view == downloadButton) {
      position = 1;
    }
    handleClick(view, position);
  }

  @Override
  public void onWidgetClick(View view) {
    onClick(view);
  }

  @Override
  public void onSecondaryClick(View view) {
    // Secondary clicks go through only when enabled for this template, and always with position
    // 153.
    if (com.kwad.sdk.core.response.adinfo.AdClickConfigHelper.isSecondaryClickEnabled(mAdTemplate)) {
      handleClick(view, 153);
    }
  }

  @Override
  public void bindView(@NonNull AdTemplate adTemplate) {
    super.bindView(adTemplate);
    descView.setText(AdInfoHelper.getAdDescription(mAdInfo));

    // Only the first URL is loaded; an empty list logs an error and leaves the image unset, but
    // the rest of the card is still wired.
    List<String> imgUrl = AdInfoHelper.getImageUrls(mAdInfo);
    if (imgUrl.size() > 0) {
      loadStartTime = SystemClock.elapsedRealtime();
      KSImageLoader.loadFeeImage(imageView, imgUrl.get(0), mAdTemplate, imageLoadingListener);
    } else {
      Logger.e(StringDecoder.decode("NRYWFycWCwchGhQbBzoeEhQWJRoWBA"),
          StringDecoder.decode("FBYHOh4SFBYmAR8_GgAHUwAaCRZTHxYAAFMHGxIdUxwdFg"));
    }

    initDownloadViews();
    ViewChecker.setOnClickListener(
        this,
        descView,
        imageView,
        downloadButton,
        dislikeView);

    // Each gesture helper sends widget and secondary clicks from its child view back to this
    // presenter.
    new com.kwad.sdk.widget.ViewGestureHelper(getContext(), descView, this);
    new com.kwad.sdk.widget.ViewGestureHelper(getContext(), imageView, this);
    new com.kwad.sdk.widget.ViewGestureHelper(getContext(), downloadButton, this);
    new com.kwad.sdk.widget.ViewGestureHelper(getContext(), dislikeView, this);
    setOnClickListener(this);
  }

  @Override
  public void findViews() {
    descView = findViewById(R.id.ksad_ad_desc);

    RatioFrameLayout mImageContainer =
        findViewById(R.id.ksad_image_container);
    mImageContainer.setRatio(0.66f);
    imageView = findViewById(R.id.ksad_ad_image);
    // Corner radius is 3dp converted to pixels for the current display.
    imageView.setRadius(ViewChecker.dip2px(getContext(), 3.0F));
    dislikeView = findViewById(R.id.ksad_ad_dislike);
    downloadButton = findViewById(R.id.ksad_app_download_btn);
    mLogoView = findViewById(R.id.ksad_feed_logo);
  }

  @Override
  public void unbindView() {
    super.unbindView();
    // Guarded because non-download ads never create a helper; removing the listener stops progress
    // updates reaching an unbound view.
    if (mApkDownloadHelper != null) {
      mApkDownloadHelper.removeDownloadListener(downloadButton.getAppDownloadListener());
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.ksad_feed_text_right_image;
  }
}
