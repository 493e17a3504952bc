/*
 * Keeps process-wide SDK state in a lazily created singleton: the application context, the app id
 * and key, a weak context and activity, a state number and a JSON extras object. SdkController
 * writes these during initialization, and SettingsCache reads the context back. The fields are
 * public and plain, so callers may also set them directly.
 */
package com.anythink.expressad.foundation.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AppContextHolder {
    public static final String TAG = "a";


    public Context context;
    public String appId;
    public String appKey;
    public WeakReference<Context> contextRef;
    public WeakReference<Activity> activityRef;
    public int state = 0;
    public boolean ready;
    public JSONObject extras;
    public static volatile AppContextHolder instance;
    public boolean initialized = false;

    /**
     * Double-checked locking on the class; the volatile instance field keeps other threads from
     * seeing a half-built object.
     */
    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }


    /**
     * Returns null when no context is set or when the lookup throws.
     */
    public final String getPackageName() {
        String packageName = null;
        try {
            if (context != null) {
                packageName = context.getPackageName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * While initialized is false, each call replaces extras with a new object holding one entry
     * set to 0, dropping anything added before.
     */
    public final void initExtras() {
        if (!initialized) {
            try {
                this.extras = new JSONObject();
                this.extras.put(StringDecoder.decode("BBYRFB8"), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Turns both null and empty into an empty string, so callers never get null.
     */
    public final String getAppId() {
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        return "";
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final String getAppKey() {
        if (!TextUtils.isEmpty(appKey)) {
            return appKey;
        }
        return "";
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Null if no weak context was ever set or if its referent has been collected.
     */
    public final Context getWeakContext() {
        if (contextRef == null) {
            return null;
        }
        return contextRef.get();
    }

    public final void setWeakContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public final int getState() {
        return state;
    }

    private void setState(int state) {
        this.state = state;
    }

    public final JSONObject getExtras() {

        return extras;
    }

    private void setExtras(JSONObject extras) {
        this.extras = extras;
    }
}
