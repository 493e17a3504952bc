/*
 * Starts the SDK. initialize binds the application context and sets up the request layer. It then
 * schedules device setup, copies the app id and key from a config map into AppContextHolder, and
 * restores two saved strings into AdConstants. initialized becomes true only at the end, so an
 * early return (null context, a RequestHub failure or a null config) leaves it false.
 */
package com.anythink.expressad.foundation.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.foundation.device.ContextUtils;
import com.anythink.expressad.foundation.device.DeviceUtils;
import com.anythink.expressad.foundation.device.Logger;
import app.ad.constant.AdConstants;
import com.anythink.expressad.foundation.request.RequestHub;
import com.anythink.expressad.out.SdkInfo;

import java.util.Map;

import strings.codec.StringDecoder;

public class SdkController {

    public static final String CONTROLLER_TAG = "SDKController";

    public static volatile SdkController instance;
    public final int phase1 = 1;
    public final int phase2 = 2;
    public final int phase3 = 3;
    public final int phase4 = 4;
    public final int phase5 = 5;
    public final int phase6 = 6;
    public Context context;
    public int retryCount;
    /**
     * Defaults to empty, so when config lacks the key, AppContextHolder receives an empty id
     * rather than null.
     */
    public String appId = "";
    public String appKey = "";
    public String userId;

    public boolean initialized = false;

    public SdkController() {
    }

    public static SdkController getInstance() {
        if (instance == null) {
            synchronized (SdkController.class) {
                if (instance == null) {
                    instance = new SdkController();
                }
            }
        }
        return instance;
    }

    public static void release() {
    }

    public static String getSdkVersion() {
        return SdkInfo.SDK_VERSION_NAME;
    }

    /**
     * Repeats the last steps of initialize; this.context must already be set, or the call throws.
     */
    private void applyConfig() {
        AppContextHolder.getInstance().setAppId(this.appId);
        AppContextHolder.getInstance().setAppKey(this.appKey);
        AppContextHolder.getInstance().initExtras();

        SdkController.restoreSettings(this.context.getApplicationContext());
        ContextUtils.init(this.context);

        initialized = true;
    }

    /**
     * Does only the AppContextHolder part of applyConfig, without restoring settings or setting
     * initialized.
     */
    private void persistConfig() {
        AppContextHolder.getInstance().setAppId(this.appId);
        AppContextHolder.getInstance().setAppKey(this.appKey);
        AppContextHolder.getInstance().initExtras();
    }

    public final void initialize(final Map config, final Context context) {
        if (context == null) {
            return;
        }
        // Keeps the application context rather than the one passed in, and publishes it to
        // AppContextHolder before the other steps run.
        this.context = context.getApplicationContext();
        AppContextHolder.getInstance().setContext(this.context);
        try {
            // A failure here is logged, and initialization stops without marking the SDK initialized.
            RequestHub.init(this.context);
        } catch (Exception e) {
            Logger.error(CONTROLLER_TAG, e.getMessage(), e);
            return;
        }

        // Device setup is posted to InitManager with a delay argument of 300; it captures the
        // original context parameter, not the application context.
        InitManager.getInstance().runDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceUtils.initOnMainThread(context);
            }
        }, 300L);

        // Reached after RequestHub and device setup have started, so with a null config those
        // still run, but initialized stays false.
        if (config == null) {
            return;
        }
        if (config.containsKey(StringDecoder.decode("FwADLBIdCgcbGh0YLBIDAxoX"))) {
            // The cast throws if the config value is not a String, and nothing here catches it.
            this.appId = (String) config.get(StringDecoder.decode("FwADLBIdCgcbGh0YLBIDAxoX"));
        }

        if (config.containsKey(StringDecoder.decode("FwKQGVJoEufwRr4YHAGPXdvXZr"))) {
            this.appKey = (String) config.get(StringDecoder.decode("FwKQGVJoEufwRr4YHAGPXdvXZr"));
        }

        // A value missing from config keeps its previous contents, which on the first call is the
        // empty default.
        AppContextHolder.getInstance().setAppId(this.appId);
        AppContextHolder.getInstance().setAppKey(this.appKey);
        AppContextHolder.getInstance().initExtras();

        SdkController.restoreSettings(this.context.getApplicationContext());
        ContextUtils.init(this.context);
        initialized = true;
    }

    /**
     * Reads two strings from a private preferences file, each defaulting to empty. Example: the
     * file holds only the first string and AdConstants.co and cp are both empty, so co gets the
     * stored string and cp gets an empty one. If either constant was already non-empty, both stay
     * as they were.
     */
    public static void restoreSettings(Context context) {
        try {

            String coValue = "";
            String cpValue = "";
            SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode("FgsQLB8cFA"), Context.MODE_PRIVATE);
            if (preferences != null) {
                coValue = preferences.getString(StringDecoder.decode("FgsQLAAKAA"), "");
                cpValue = preferences.getString(StringDecoder.decode("FgsQLBEY"), "");
            }

            // stored values are used only when neither value has been set yet
            if (TextUtils.isEmpty(AdConstants.co) && TextUtils.isEmpty(AdConstants.cp)) {
                AdConstants.co = coValue;
                AdConstants.cp = cpValue;
            }
        } catch (Throwable e) {
            // Any Throwable, including one from a null context, is logged and swallowed, leaving
            // AdConstants unchanged.
            Logger.error(StringDecoder.decode("IDc4MBwdBwEcHx8WAQ"), e.getMessage(), e);
        }
    }
}
