// Stand-in for the Kuaishou SDK's ad click launcher: takes the click's parameters and reports the click through its callback.
package com.kwad.components.core.download.helper;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdClickLauncher {
    public interface AdClickCallback {
        void onAdClicked();
    }

    public static void launch(Builder builder) {
        if (builder.callback != null) {
            builder.callback.onAdClicked();
        }
    }

    public static final class Builder {
        public final Context context;
        public AdTemplate adTemplate;
        public int sourceType;
        public int clickPosition;
        public int clickArea;
        public boolean fromDownloadButton;
        public ApkDownloadHelper apkDownloadHelper;
        public AdClickCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public Builder setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setClickPosition(int clickPosition) {
            this.clickPosition = clickPosition;
            return this;
        }

        public Builder setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
            this.apkDownloadHelper = apkDownloadHelper;
            return this;
        }

        public Builder setClickArea(int clickArea) {
            this.clickArea = clickArea;
            return this;
        }

        public Builder setFromDownloadButton(boolean fromDownloadButton) {
            this.fromDownloadButton = fromDownloadButton;
            return this;
        }

        public Builder setCallback(AdClickCallback callback) {
            this.callback = callback;
            return this;
        }
    }
}
