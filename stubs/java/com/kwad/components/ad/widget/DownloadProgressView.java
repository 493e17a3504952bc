// Stand-in for the Kuaishou SDK's download progress button: a plain view holding its ad and download listener.
package com.kwad.components.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public class DownloadProgressView extends FrameLayout {
    public AdTemplate adTemplate;
    private final ApkDownloadHelper.DownloadListener appDownloadListener = new ApkDownloadHelper.DownloadListener() {
    };

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public ApkDownloadHelper.DownloadListener getAppDownloadListener() {
        return appDownloadListener;
    }
}
