/*
 * Builds an ATSplashNativeView for an ATSplashView and reports the outcome through a
 * SplashListener, turning any Throwable from construction or from onViewCreated into onViewFailed.
 */
package com.anythink.expressad.splash.controller;

import android.content.Context;

import strings.codec.StringDecoder;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.splash.config.SplashModel;
import com.anythink.expressad.splash.listener.SplashListener;
import com.anythink.expressad.splash.view.ATSplashNativeView;
import com.anythink.expressad.splash.view.ATSplashView;

public final class SplashViewFactory {
    public SplashViewFactory() {
    }

    /**
     * Both factory methods are static, so the holder's instance is only needed by callers that
     * want an object.
     */
    public static SplashViewFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Uses the InitManager context when the view has none; splashListener must be non-null here,
     * unlike the variant below.
     */
    public static void createSplashView(ATSplashView atSplashView, SplashModel splashModel, SplashListener splashListener) {
        Context mContext;
        Context context = atSplashView.getContext();
        if (context == null) {
            mContext = InitManager.getInstance().getContext();
        } else {
            mContext = context;
        }
        try {
            splashListener.onViewCreated(new ATSplashNativeView(mContext, atSplashView, splashModel));
        } catch (Throwable th) {
            splashListener.onViewFailed(StringDecoder.decode("JRoWBFMBFh0XFgFTFgEBHAFd"));
        }
    }

    /**
     * Uses the given context as is, and a null listener simply receives nothing.
     */
    public static void createSplashViewInContext(Context context, ATSplashView atSplashView, SplashModel splashModel, SplashListener splashListener) {
        try {
            ATSplashNativeView view = new ATSplashNativeView(context, atSplashView, splashModel);
            if (splashListener != null) {
                splashListener.onViewCreated(view);
            }
        } catch (Throwable th) {
            if (splashListener != null) {
                splashListener.onViewFailed(StringDecoder.decode("JRoWBFMBFh0XFgFTFgEBHAFd"));
            }
        }
    }

    /**
     * Holder class defers creating the instance until getInstance first touches it, relying on
     * class initialization for thread safety.
     */
    public static final class SingletonHolder {
        public static final SplashViewFactory INSTANCE = new SplashViewFactory();

        public static SplashViewFactory getInstance() {
            return INSTANCE;
        }
    }
}
