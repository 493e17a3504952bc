package com.android.media;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.Observer;

import ads.gdt.AdManager;
import ads.gdt.AdManager2;
import ads.gdt.AdvLauncher;
import ads.gdt.InterstitialAdManager;
import app.ad.constant.AdConstants;
import app.ad.provider.GdtAdManager;
import app.ad.provider.KsAdManager;
import app.download.DownloadManager;
import app.identity.client.IdentityState;
import app.identity.util.IdentityHelper;
import app.presenter.DataObservable;
import app.receiver.TrackingManager;
import app.session.AppHelper;
import app.session.PrefsHelper;
import app.session.UserSession;
import com.android.movie.adv.activity.ForegStartActivity;
import com.common.http.domain.GoagalInfo;

/**
 * The Application: starts the preferences and the ad SDK managers, tracks the activity in front,
 * and shows the ad that AppHelper.nextAdType asks for when the app comes back to the foreground.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    private static App instance;

    private final DataObservable observable = new DataObservable();

    private Activity tempActivity;

    private int startedActivities;

    private boolean wentToBackground;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        PrefsHelper.getInstance().init(this);
        AdManager.getInstance().init(this);
        AdManager2.getInstance().init(this);
        app.ad.provider.AdManager.getInstance().initSdk(this);
        KsAdManager.getInstance().init(this);
        GdtAdManager.getInstance().init(this);
        DownloadManager.getInstance().initDownloader(this);
        TrackingManager.getInstance().init(this);
        IdentityHelper.init(this);
        // Both read device ids; the id service can keep a caller waiting up to 3 s, so neither runs on the main thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> GoagalInfo.get().init(this));
        if (IdentityHelper.getCachedId()) AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> IdentityState.id = IdentityHelper.fetchId(this));
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * The activity most recently resumed, or null when none is alive.
     */
    public Activity getTempActivity() {
        return tempActivity;
    }

    /**
     * True while the user still has free unlocks, so no interstitial is shown.
     */
    public boolean isVipShow() {
        return !UserSession.getInstance().isRemainExhausted();
    }

    public void addObservable(Observer observer) {
        observable.addObserver(observer);
    }

    public void removeObservable(Observer observer) {
        observable.deleteObserver(observer);
    }

    public void updateObservable(Object data) {
        observable.publish(data);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        tempActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1 && wentToBackground) {
            wentToBackground = false;
            showForegroundAd();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tempActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (tempActivity == activity) {
            tempActivity = null;
        }
    }

    /**
     * 1 shows a full-screen video, 2 an interstitial, 3 a splash ad; 0 shows nothing.
     */
    private void showForegroundAd() {
        switch (AppHelper.getInstance().nextAdType()) {
            case 1:
                AdvLauncher.getInstance().launchAdSimple(AdConstants.TYPE_FULL, AdConstants.FILL_TYPE_MAIN, null);
                break;
            case 2:
                InterstitialAdManager.getInstance().showAfterDelay(0L);
                break;
            case 3:
                startActivity(new Intent(this, ForegStartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                break;
        }
    }
}
