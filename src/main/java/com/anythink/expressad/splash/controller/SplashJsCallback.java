/*
 * Relays floating-view pause, resume and hide events to a SplashAdController and then to the
 * splash web page. Each handler first pauses or resumes the controller. It then builds a JSON
 * object whose decoded status key is 1 for pause or 2 for resume and hide, Base64-encodes it, and
 * fires a decoded event name at the splash view's web view.
 */
package com.anythink.expressad.splash.controller;

import android.util.Base64;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.floatview.FloatingViewListener;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * show() creates one of these and registers it with FloatingViewManager under the controller's
 * unit id.
 */
public final class SplashJsCallback implements FloatingViewListener {
    public final SplashAdController controller;

    public SplashJsCallback(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPause() {
        this.controller.pauseSplash();
        String base64Result = "";

        try {
            JSONObject base64Json = new JSONObject();
            // Without a global context the key is left out, and the page receives an empty JSON
            // object.
            if (InitManager.getInstance().getContext() != null) {
                base64Json.put(
                        StringDecoder.decode("AAcSBwYA"),
                        1);
            }
            base64Result = base64Json.toString();
        } catch (Throwable e) {
            Logger.logThrowable(SplashAdController.getLogTag(this.controller), e.getMessage(), e);
        }

        // Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks; getBytes uses the
        // platform default charset.
        String encoded = Base64.encodeToString(base64Result.getBytes(), 2);

        WindVaneBridge.getInstance();
        // The controller's splash view must already be set, since it is dereferenced without a
        // check.
        WindVaneBridge.fireEvent(
                SplashAdController.getSplashView(this.controller).getSplashWebview(),
                StringDecoder.decode("HB01FhYXERIQGDIfFgEHIAcSBwYAPRwHGhUK"),
                encoded);
    }

    @Override
    public final void onResume() {
        this.controller.resumeSplash();
        String base64Result = "";

        try {
            JSONObject base64Json = new JSONObject();
            // Same payload as onPause, but with status 2.
            if (InitManager.getInstance().getContext() != null) {
                base64Json.put(
                        StringDecoder.decode("AAcSBwYA"),
                        2);
            }
            base64Result = base64Json.toString();
        } catch (Throwable e) {
            Logger.logThrowable(SplashAdController.getLogTag(this.controller), e.getMessage(), e);
        }

        String encoded = Base64.encodeToString(base64Result.getBytes(), 2);

        WindVaneBridge.getInstance();
        WindVaneBridge.fireEvent(
                SplashAdController.getSplashView(this.controller).getSplashWebview(),
                StringDecoder.decode("HB01FhYXERIQGDIfFgEHIAcSBwYAPRwHGhUK"),
                encoded);
    }

    @Override
    public final void onHide() {
        // Hiding resumes exactly as onResume does and sends the same status 2.
        this.controller.resumeSplash();
        String base64Result = "";

        try {
            JSONObject json = new JSONObject();
            if (InitManager.getInstance().getContext() != null) {
                json.put(
                        StringDecoder.decode("AAcSBwYA"),
                        2);
            }
            base64Result = json.toString();
        } catch (Throwable e) {
            Logger.logThrowable(SplashAdController.getLogTag(this.controller), e.getMessage(), e);
        }

        String encoded = Base64.encodeToString(base64Result.getBytes(), 2);

        WindVaneBridge.getInstance();
        WindVaneBridge.fireEvent(
                SplashAdController.getSplashView(this.controller).getSplashWebview(),
                StringDecoder.decode("HB01FhYXERIQGDIfFgEHIAcSBwYAPRwHGhUK"),
                encoded);
    }
}
