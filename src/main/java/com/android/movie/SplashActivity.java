/*
 * Runs the launch screen: it fetches the app config, then requests user info and loads a splash ad
 * together, and opens the next screen once both are done. Success of the config request calls
 * loadSplashAd, which starts the user info request with this activity as callback and picks one of
 * three ad loaders from the splash config's source; the loaders report back through the
 * SplashAdListener methods. adFinished is set when the ad closes, fails, times out or is not
 * configured, and configLoaded when user info succeeds. goToNextScreen is called from both sides
 * and acts only once both flags and the config manager's own loaded state hold.
 */
package com.android.movie;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.ads.callback.SplashAdListener;
import app.callback.ApiCallback;
import app.config.ConfigManager;
import app.session.UserSession;
import ads.gdt.AdManager;
import ads.gdt.AdManager2;
import ads.gdt.AdConfigManager;
import ads.gdt.AdConfigManager2;
import ads.gdt.AdReporter;
import app.ad.constant.AdConstants;

import com.android.media.platform.data.PostConfig;
import com.android.movie.base.BaseActivity;
import com.android.movie.game.activity.FullGameActivity;
import com.android.movie.main.activity.MainActivity;
import com.anythink.splashad.api.ATSplashAd;
import com.brooch.disproof.criticism.R;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;

import strings.codec.StringDecoder;

public class SplashActivity extends BaseActivity implements ApiCallback, SplashAdListener {

    public FrameLayout adContainer;

    /**
     * Set on each outcome that ends the ad: no usable config, unknown source, error, timeout or
     * close.
     */
    public boolean adFinished = false;
    /**
     * Set only by this activity's onApiSuccess; goToNextScreen has a local with the same name, so
     * it reads this field as this.configLoaded.
     */
    public boolean configLoaded = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowWindowAd(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liao_activity_splash);

    }

    @Override
    public void initViews() {
        // Startup begins with the config request; the ad and the user info request wait for its
        // success.
        requestAppConfig();
    }
    public final void requestAppConfig() {
        // An anonymous callback is used here because the activity's own ApiCallback methods handle
        // the user info request instead.
        ConfigManager.getInstance().fetchAppConfig(new ApiCallback() {
            @Override
            public void onApiSuccess(Object response) {
                loadSplashAd(true);
            }

            @Override
            public void onApiError(int errorCode, String errorMessage) {
                // No dialog is shown once the activity is finishing, since showing one on a
                // finishing window can throw.
                if (!isFinishing()) {
                    // Not cancellable and without a negative button, so retry is the only way on;
                    // it dismisses and calls requestAppConfig again, with no limit on attempts.
                    new AlertDialog.Builder(SplashActivity.this)
                            .setTitle(StringDecoder.decode("ltfCm8fW"))
                            .setCancelable(false)
                            .setMessage(errorMessage)
                            .setPositiveButton(StringDecoder.decode("mvT-m9zm"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    requestAppConfig();
                                }
                            })
                            .setNegativeButton(null, null)
                            .create()
                            .show();
                }
            }
        });
    }


    @Override
    public void onApiSuccess(Object response) {
        // Success of the user info request started in loadSplashAd or by the retry dialog below.
        configLoaded = true;
        app.main.tabs.UserSession.getInstance().fetchUserInfo(null);
        // If the ad has already finished this opens the next screen; otherwise the ad's end
        // callback will.
        goToNextScreen();
    }

    @Override
    public void onApiError(int errorCode, String errorMessage) {
        // The retry button requests user info again. The splash ad already requested is left
        // as it is.
        UserSession.getInstance().clear();

        if (!isFinishing()) {
            new AlertDialog.Builder(SplashActivity.this)
                    .setTitle(StringDecoder.decode("lOrIls7mltfCm8fW"))
                    .setCancelable(false)
                    .setMessage(errorMessage)
                    .setPositiveButton(StringDecoder.decode("mvT-m9zm"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ConfigManager.getInstance().fetchUserInfo(SplashActivity.this);
                        }
                    })
                    .setNegativeButton(null, null)
                    .create()
                    .show();
        }
    }

    /**
     * The argument is not read. User info is requested before any ad check, so the two run side by
     * side.
     */
    public final void loadSplashAd(boolean b) {
        ConfigManager.getInstance().fetchUserInfo(this);
        PostConfig splash = AdConfigManager.getInstance().getSplashConfig();
        // Without a usable splash config the ad counts as finished at once, and only the user info
        // result is awaited.
        if (splash == null || TextUtils.isEmpty(splash.getAd_source()) || TextUtils.isEmpty(splash.getAd_code()) ) {
            adFinished = true;
            return;
        }
        // The container is looked up only when an ad will load, so otherwise it stays null, which
        // onDestroy's null check covers.
        adContainer = findViewById(R.id.ad_container);
        // Each source value picks one loader, and an unmatched value counts as a finished ad. Only
        // the second loader gets the container up front; the others hand an ad to one of the
        // onSuccess overloads, which place it.
        if (AdConstants.MODE_NONE.equals(splash.getAd_source())) {
            AdManager.getInstance().loadSplash(splash.getAd_code(), this);
        } else if (AdConstants.MODE_FIRST.equals(splash.getAd_source())) {
            AdManager2.getInstance().loadSplash(splash.getAd_code(), adContainer, this);
        } else if (AdConstants.MODE_THIRD.equals(splash.getAd_source())) {
            AdConfigManager2.getInstance().loadSplash(splash.getAd_code(), this);
        } else {
            adFinished = true;
        }
    }

    @Override
    public void onSuccess(KsSplashScreenAd ks_ad, String adId) {
        // A result that arrives after the activity has started finishing is dropped.
        if (isFinishing()) return;
        // A missing container or ad is handled as a load error, which ends the splash.
        if (adContainer == null || ks_ad == null) {
            onError(0, null);
            return;
        }
        // The ad builds its own view with a listener that maps show start, click, skip and end to
        // onShow, onClick and onClose, and show errors to onError.
        View splashView = ks_ad.getView(this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdShowError(int errCode, String errMsg) {
                AdManager.getInstance().clearSplashState();
                onError(errCode, errMsg);
            }

            @Override
            public void onAdShowStart() {
                AdReporter.getInstance().reportFailure(AdConstants.MODE_NONE, AdConstants.REPORT_SHOW, AdConstants.REPORT_SPLASH, adId);
                SplashActivity.this.onShow();
            }

            @Override
            public void onAdShowEnd() {
                SplashActivity.this.onClose();
                AdManager.getInstance().clearSplashState();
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
                SplashActivity.this.onClose();
                AdManager.getInstance().clearSplashState();
            }

            @Override
            public void onAdClicked() {
                SplashActivity.this.onClick();
            }
        });
        // Fills the container; unlike the other two overloads, existing children are not removed
        // first.
        adContainer.addView(splashView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSuccess(SplashAD splashAD) {
        if (isFinishing()) return;
        if (adContainer == null || splashAD == null) {
            // A missing container or ad is handled as a timeout, which has the same effect as an
            // error.
            onTimeOut();
            return;
        }
        // Old children are cleared so only this ad is shown in the container.
        adContainer.removeAllViews();
        splashAD.showAd(adContainer);
    }

    @Override
    public void onSuccess(ATSplashAd splashAD) {
        if (isFinishing()) return;
        if (adContainer == null || splashAD == null) {
            onTimeOut();
            return;
        }
        adContainer.removeAllViews();
        splashAD.show(this, adContainer);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Errors, timeouts and closes all end the splash the same way: mark the ad done and try to
        // move on.
        adFinished = true;
        goToNextScreen();
    }

    @Override
    public void onTimeOut() {
        adFinished = true;
        goToNextScreen();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onClose() {
        adFinished = true;
        goToNextScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The container may be null when no ad was loaded; otherwise its ad views are removed as
        // the activity goes.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press is consumed and routed to onBackPressed, which does nothing; repeated
        // key events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored, so the splash can only be left through goToNextScreen.
        return;
    }

    public final void goToNextScreen() {

        // The config manager's own loaded state, kept apart from the field of the same name.
        boolean configLoaded = ConfigManager.getInstance().isConfigLoaded();

        // Leave only once the splash ad is done and the config requests have completed
        if (adFinished && this.configLoaded && configLoaded) {
            // A blocked package, or a flag equal to the decoded string, sends the user to the game
            // screen in a new task; otherwise the main screen opens.
            if(ConfigManager.getInstance().hasBlockedPackage() || StringDecoder.decode("Qg").equals(ConfigManager.getInstance().getConfig().getIs_majia()) ) {
                Intent intent = new Intent(getApplicationContext(), FullGameActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            // The splash finishes either way, so going back from the next screen does not return
            // here.
            finish();
        }
    }
}
