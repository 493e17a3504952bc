/*
 * Static helpers that push a banner WebView's size, viewability and layout state into its page
 * script, through WindVaneBridge events or CallMraidJS calls. prepareWebView hands the view to
 * WindVaneBridge. notifyWindowSize sends a Base64-encoded JSON event. notifySizeChanged and
 * setViewable each forward one value to CallMraidJS. sendInitialState sends a fixed sequence of
 * position, size and property calls, with the ready event last. All methods except prepareWebView
 * catch any Throwable and log it, so callers never see a failure.
 */
package com.anythink.expressad.mbbanner.jsbridge;

import android.util.Base64;
import android.webkit.WebView;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.atsignalcommon.mraid.CallMraidJS;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.foundation.device.DeviceUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.CommonUtils;

import java.util.HashMap;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class BannerJsBridge {

    public static final String BANNER_CALL_JS = "BannerCallJS";

    /**
     * Has no try/catch, so anything thrown by WindVaneBridge.prepare reaches the caller, unlike
     * the other methods here.
     */
    public static void prepareWebView(WebView webView) {
        String tag = StringDecoder.decode("MRIdHRYBMBIfHzkg");
        String message = StringDecoder.decode("FRoBFjwdOSAxARoXFBYwHB0dFhAHFhc");
        Logger.debug(tag, message);
        WindVaneBridge.getInstance();
        WindVaneBridge.prepare(webView);
    }

    /**
     * Sends width, height and the density from the InitManager context as one JSON object. Its
     * text is Base64-encoded and fired as a named WindVaneBridge event.
     */
    public static void notifyWindowSize(WebView webView, float width, float height) {
        String tag = StringDecoder.decode("MRIdHRYBMBIfHzkg");
        String message = StringDecoder.decode("FRoBFjwdMRIdHRYBJBYRJRoWBCAbHAQ");
        Logger.debug(tag, message);

        // Any Throwable from building, encoding or firing the payload is logged with the same tag
        // and message and then dropped, so no event is sent.
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode("AAcSAQcr"), width);
            payload.put(StringDecoder.decode("AAcSAQcq"), height);
            payload.put(StringDecoder.decode("ABASHxY"), CommonUtils.getDensity(InitManager.getInstance().getContext()));
            // flag 2 is Base64.NO_WRAP
            String encoded = Base64.encodeToString(payload.toString().getBytes(), 2);
            WindVaneBridge.getInstance();
            WindVaneBridge.fireEvent(webView, StringDecoder.decode("BBYRBRoWBAAbHAQ"), encoded);
        } catch (Throwable e) {
            Logger.error(tag, message, e);
        }

    }

    /**
     * Integer dimensions go straight to CallMraidJS, with no JSON or encoding step.
     */
    public static void notifySizeChanged(WebView webView, int width, int height) {
        String tag = StringDecoder.decode("MRIdHRYBMBIfHzkg");
        String message = StringDecoder.decode("FRoBFjwdMRIdHRYBJRoWBCAaCRYwGxIdFBY");
        Logger.debug(tag, message);

        try {
            CallMraidJS.getInstance().fireSizeChangeEvent(webView, width, height);
        } catch (Throwable e) {
            Logger.error(tag, message, e);
        }

    }

    /**
     * Has no debug log. A failure is logged with its own message string.
     */
    public static void setViewable(WindVaneWebView webView, boolean viewable) {
        try {
            String state;
            // The flag picks one of two fixed state strings. The first is the same string that
            // sendInitialState keeps as trueValue.
            if (viewable) {
                state = StringDecoder.decode("BwEGFg");
            } else {
                state = StringDecoder.decode("FRIfABY");
            }

            CallMraidJS.getInstance().fireSetIsViewable(webView, state);
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode("MRIdHRYBMBIfHzkg"), StringDecoder.decode("FRoBFj4BEhoXOgAlGhYEEhEfFg"), e);
        }

    }

    /**
     * The position arguments are ints and are widened to float before the CallMraidJS position
     * calls.
     */
    public static void sendInitialState(WebView webView, int left, int top, int width, int height) {
        String trueValue = StringDecoder.decode("BwEGFg");
        String tag = StringDecoder.decode("MRIdHRYBMBIfHzkg");
        String message = StringDecoder.decode("BwESHQA6HRUcNRwBPgESGhc");
        Logger.debug(tag, message);

        try {
            // Uses Android Configuration values: 2 is ORIENTATION_LANDSCAPE, 1 is
            // ORIENTATION_PORTRAIT, and any other value, such as 0 (undefined), takes the third
            // branch.
            int orientation = InitManager.getInstance().getContext().getResources().getConfiguration().orientation;
            JSONObject orientationInfo = new JSONObject();
            if(orientation == 2) {
                orientationInfo.put(StringDecoder.decode("HAEaFh0HEgcaHB0"), StringDecoder.decode("HxIdFwAQEgMW"));
            } else if(orientation == 1) {
                orientationInfo.put(StringDecoder.decode("HAEaFh0HEgcaHB0"), StringDecoder.decode("AxwBBwESGgc"));
            } else {
                orientationInfo.put(StringDecoder.decode("HAEaFh0HEgcaHB0"), StringDecoder.decode("Bh0XFhUaHRYX"));
            }

            // The same trueValue string is reused here and under a second key in properties.
            orientationInfo.put(StringDecoder.decode("HxwQGBYX"), trueValue);
            float screenWidth = DeviceUtils.getScreenWidth(InitManager.getInstance().getContext());
            float screenHeight = DeviceUtils.getScreenHeight(InitManager.getInstance().getContext());
            // The two values are cast to Integer and unboxed. A missing key throws
            // NullPointerException, which is caught below and skips every fire call that follows.
            HashMap maxSizeMap = DeviceUtils.getScreenMetrics(InitManager.getInstance().getContext());
            int maxWidth = (Integer) maxSizeMap.get(StringDecoder.decode("BBoXBxs"));
            int maxHeight = (Integer) maxSizeMap.get(StringDecoder.decode("GxYaFBsH"));
            HashMap properties = new HashMap();
            properties.put(StringDecoder.decode("Ax8SEBYeFh0HJwoDFg"), StringDecoder.decode("Gh0fGh0W"));
            properties.put(StringDecoder.decode("AAcSBxY"), StringDecoder.decode("FxYVEgYfBw"));
            properties.put(StringDecoder.decode("BRoWBBIRHxY"), trueValue);
            properties.put(StringDecoder.decode("EAYBARYdBzIDAzwBGhYdBxIHGhwd"), orientationInfo);
            // Default and current positions get the same rectangle. For example, left 0, top 50,
            // width 320, height 50 is sent twice as 0.0, 50.0, 320.0, 50.0.
            CallMraidJS.getInstance().fireSetDefaultPosition(webView, (float)left, (float)top, (float)width, (float)height);
            CallMraidJS.getInstance().fireSetCurrentPosition(webView, (float)left, (float)top, (float)width, (float)height);
            CallMraidJS.getInstance().fireSetScreenSize(webView, screenWidth, screenHeight);
            CallMraidJS.getInstance().fireSetMaxSize(webView, maxWidth, maxHeight);
            CallMraidJS.getInstance().fireChangeEventForPropertys(webView, properties);
            // Runs last, and only after every earlier call has returned. An exception in any
            // earlier step means the ready event is never sent.
            CallMraidJS.getInstance().fireReadyEvent(webView);
        } catch (Throwable e) {
            Logger.error(tag, message, e);
        }

    }
}
