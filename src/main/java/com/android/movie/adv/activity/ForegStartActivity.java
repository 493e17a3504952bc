/*
 * Shows a splash ad in adContainer, first using an ad already loaded by one of three managers in
 * fixed priority order, and otherwise loading one from the splash config. The activity itself is
 * the SplashAdListener for every manager, so all load and display results come back to the
 * onSuccess overloads and the end callbacks. Each ending path (error, timeout, close, skip,
 * unusable config) finishes the activity. Back presses do nothing, and onDestroy empties the
 * container.
 */
package com.android.movie.adv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.ads.callback.SplashAdListener;

import app.ad.constant.AdConstants;
import ads.gdt.AdConfigManager;
import ads.gdt.AdConfigManager2;
import ads.gdt.AdManager;
import ads.gdt.AdManager2;

import com.android.media.platform.data.PostConfig;
import com.android.movie.base.BaseActivity;
import com.anythink.splashad.api.ATSplashAd;
import com.brooch.disproof.criticism.R;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;

import strings.codec.StringDecoder;

/**
 * 开屏广告落地页
 */
public class ForegStartActivity extends BaseActivity implements SplashAdListener {

    public FrameLayout adContainer;

    /**
     * 初始化View
     */
    @Override
    public void initViews() {
        adContainer = findViewById(R.id.ad_container);
        // The first non-null ad in the order KS, GDT, Anythink wins; the listener is attached
        // before showing so later events reach this activity.
        KsSplashScreenAd ksSplashScreenAd = AdManager.getInstance().getSplashAd();
        SplashAD gdtSplashScreenAd = AdManager2.getInstance().getSplashAd();
        ATSplashAd atSplashAd = AdConfigManager2.getInstance().getSplashAd();
        if (ksSplashScreenAd != null) {
            AdManager.getInstance().setSplashListener(this);
            this.onSuccess(ksSplashScreenAd, StringDecoder.decode("Qw"));
        } else if (gdtSplashScreenAd != null) {
            AdManager2.getInstance().setSplashCallback(this);
            this.onSuccess(gdtSplashScreenAd);
        } else if (atSplashAd != null) {
            AdConfigManager2.getInstance().setSplashListener(this);
            // An Anythink ad that is not ready yet is not shown at this point.
            if (atSplashAd.isAdReady()) this.onSuccess(atSplashAd);
        } else {
            // With no preloaded ad, the splash config picks the loader; an unknown source, a
            // missing config or an empty source or code finishes the activity at once.
            PostConfig config = AdConfigManager.getInstance().getSplashConfig();
            if (config != null && !TextUtils.isEmpty(config.getAd_source()) && !TextUtils.isEmpty(config.getAd_code())) {
                if (AdConstants.SOURCE_ADMANAGER.equals(config.getAd_source())) {
                    AdManager.getInstance().loadSplash(config.getAd_code(), this);
                } else if (AdConstants.SOURCE_ADMANAGER2.equals(config.getAd_source())) {
                    // Only the GDT loader is given the container, because that ad renders into it
                    // directly.
                    AdManager2.getInstance().loadSplash(config.getAd_code(), adContainer, this);
                } else if (AdConstants.SOURCE_CONFIG2.equals(config.getAd_source())) {
                    AdConfigManager2.getInstance().loadSplash(config.getAd_code(), this);
                } else {
                    this.finish();
                }
            } else {
                this.finish();
            }
        }
    }

    /**
     * 开屏加载成功
     */
    @Override
    public void onSuccess(KsSplashScreenAd ad, String type) {
        // Results that arrive after the activity has started finishing are ignored.
        if (isFinishing()) {
            return;
        }
        // A missing container or ad is handled as an error, which finishes the activity.
        if (adContainer == null || ad == null) {
            this.onError(0, null);
            return;
        }
        // The SDK's interaction events are mapped onto this listener; show errors, normal end and
        // skip clear the KS splash state in AdManager before finishing.
        View splashView = ad.getView(this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                ForegStartActivity.this.onClick();
            }

            @Override
            public void onAdShowStart() {
                ForegStartActivity.this.onShow();
            }

            @Override
            public void onAdShowError(int code, String message) {
                AdManager.getInstance().clearSplashState();
                ForegStartActivity.this.onError(code, message);
            }

            @Override
            public void onAdShowEnd() {
                AdManager.getInstance().clearSplashState();
                ForegStartActivity.this.onClose();
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onSkippedAd() {
                AdManager.getInstance().clearSplashState();
                ForegStartActivity.this.onClose();
            }
        });
        // The splash view fills the container in both directions.
        adContainer.addView(splashView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 开屏广告加载成功
     */
    @Override
    public void onSuccess(SplashAD ad) {
        if (isFinishing()) {
            return;
        }
        // Old views are removed before showing; if the container or ad is null nothing happens
        // here, unlike the Anythink path, which times out.
        if (adContainer != null && ad != null) {
            adContainer.removeAllViews();
            ad.showAd(adContainer);
        }
    }

    @Override
    public void onSuccess(ATSplashAd ad) {
        if (isFinishing()) {
            return;
        }
        if (adContainer != null && ad != null) {
            adContainer.removeAllViews();
            ad.show(ForegStartActivity.this, adContainer);
        } else {
            // A missing container or ad is treated as a timeout and finishes the activity.
            this.onTimeOut();
        }
    }

    /**
     * 开屏广告请求错误
     */
    @Override
    public void onError(int code, String msg) {
        // The code and message are ignored; every error simply closes the splash screen.
        this.finish();
    }

    @Override
    public void onTimeOut() {
        this.finish();
    }

    /**
     * 广告显示
     */
    @Override
    public void onShow() {

    }

    @Override
    public void onClose() {
        this.finish();
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is set before the base class setup runs.
        setShowWindowAd(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liao_activity_start);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The first back press is consumed by the empty onBackPressed; repeated key events
                // go to the default handling.
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the views detaches the splash ad content when the activity is destroyed.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }
}
