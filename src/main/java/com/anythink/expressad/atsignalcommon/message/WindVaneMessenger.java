/*
 * Builds JSON replies for calls that arrive through WindVaneBridge, and keeps one session id that
 * the singleton instance shares. Every reply is an object holding a status code (successCode or
 * failureCode), a message and a data object; it is serialized, Base64-encoded and passed to
 * WindVaneBridge.send with the caller's context. updateSession and endSession change state only
 * when the caller's expected id matches the stored sessionId. A match answers with success, and a
 * mismatch answers with failure carrying the current id. If building a success reply throws, a
 * failure reply with the exception message is sent instead.
 */
package com.anythink.expressad.atsignalcommon.message;

import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.device.Logger;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class WindVaneMessenger {
    public static int successCode = 0;
    public static int failureCode = 1;
    /**
     * Read from the parsed new session id in updateSession, and compared by notifyIfMatched
     * against three concatenated parts.
     */
    public String callbackKey;
    public String logTag = StringDecoder.decode("IBsSGBYwEhAbFj4SHRIUFgE");
    /**
     * Null or empty means no active session; endSession resets it to the empty string rather than
     * null.
     */
    public String sessionId;
    public WindVaneWebView webView;

    private void notifyIfMatched(Object callContext, WindVaneWebView windVaneWebView, String prefix, String middle, String suffix) {
        // A null callbackKey never matches, because equals(null) returns false.
        if ((prefix + middle + suffix).equals(this.callbackKey)) {
            sendEmptyResult(callContext, windVaneWebView);
        }
    }

    /**
     * SingletonHolder creates the shared instance through this overload; the byte argument is
     * ignored.
     */
    public WindVaneMessenger(byte b) {
        this();
    }

    public WindVaneMessenger() {
    }

    public static WindVaneMessenger getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void sendEmpty(Object callContext) {
        sendResponse(callContext, new JSONObject());
    }

    public final void sendWithSession(Object callContext) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode("EBIQGxY"), this.sessionId);
            sendResponse(callContext, jSONObject);
        } catch (JSONException e) {
            sendCodedResponse(callContext, e.getMessage(), new JSONObject());
        }
    }

    private void sendResponse(Object callContext, JSONObject data) {
        try {
            JSONObject response = new JSONObject();
            response.put(StringDecoder.decode("EBwXFg"), successCode);
            response.put(StringDecoder.decode("HhYAABIUFg"), "");
            response.put(StringDecoder.decode("FxIHEg"), data);
            // Flag 2 is Base64.NO_WRAP, so the encoded text contains no line breaks.
            WindVaneBridge.getInstance().send(callContext, Base64.encodeToString(response.toString().getBytes(), 2));
        } catch (Exception e) {
            // Failures inside sendCodedResponse are only logged, so an error reply cannot recurse
            // back into this path.
            sendCodedResponse(callContext, e.getMessage(), new JSONObject());
            Logger.e(this.logTag, e.getMessage());
        }
    }

    private void sendCodedResponse(Object callContext, String message, JSONObject data) {
        try {
            JSONObject response = new JSONObject();
            response.put(StringDecoder.decode("EBwXFg"), failureCode);
            response.put(StringDecoder.decode("HhYAABIUFg"), message);
            response.put(StringDecoder.decode("FxIHEg"), data);
            WindVaneBridge.getInstance().send(callContext, Base64.encodeToString(response.toString().getBytes(), 2));
        } catch (Exception e) {
            Logger.e(this.logTag, e.getMessage());
        }
    }

    public final void updateSession(Object callContext, WindVaneWebView windVaneWebView, String expectedSessionId, String sessionId) {
        // Accepts when the stored id is non-empty and equals the expected one, or when both are
        // empty. For example, stored "" with expected null starts a session, stored "a" with
        // expected "a" replaces it, and stored "a" with expected "" is rejected.
        if ((!TextUtils.isEmpty(this.sessionId) && this.sessionId.equals(expectedSessionId)) || (TextUtils.isEmpty(this.sessionId) && TextUtils.isEmpty(expectedSessionId))) {
            this.sessionId = sessionId;
            if (!TextUtils.isEmpty(sessionId)) {
                try {
                    // The new id must be JSON text. If parsing fails, the stack trace is printed
                    // and callbackKey keeps its old value, yet sessionId is still replaced and
                    // success is still sent.
                    this.callbackKey = new JSONObject(sessionId).optString(StringDecoder.decode("ABoX"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.webView = windVaneWebView;
            sendResponse(callContext, new JSONObject());
            return;
        }
        String currentSessionId = this.sessionId;
        // With no view, a mismatch sends no reply at all.
        if (windVaneWebView != null) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode("EAYBARYdBzASEBsW"), currentSessionId);
                sendCodedResponse(callContext, StringDecoder.decode("EBIQGxZTGxIXUxAbEh0UFhc"), jSONObject);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

    public final void endSession(Object callContext, WindVaneWebView windVaneWebView, String expectedSessionId) {
        // An empty stored id never matches, so ending when no session is active always gives the
        // failure reply.
        if (!TextUtils.isEmpty(this.sessionId) && this.sessionId.equals(expectedSessionId)) {
            this.sessionId = "";
            this.webView = null;
            // Sends a separate fixed signal, only when a view is given, before the success reply,
            // so the caller may receive two messages.
            sendEmptyResult(callContext, windVaneWebView);
            sendResponse(callContext, new JSONObject());
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode("EAYBARYdBzASEBsW"), this.sessionId);
            sendCodedResponse(callContext, StringDecoder.decode("EBIQGxZTGgBTFgsQFgMHGhwd"), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendEmptyResult(Object callContext, WindVaneWebView windVaneWebView) {
        if (windVaneWebView != null) {
            // The event name is decoded at runtime and sent with an empty payload through the
            // three-argument send overload.
            WindVaneBridge.getInstance().send(callContext, StringDecoder.decode("ARYfFhIAFiAbEhgW"), "");
        }
    }

    private void sendResult(Object callContext, WebView view, String currentSessionId, String message) {
        // As in the mismatch branch of updateSession, nothing is sent when the view is null.
        if (view != null) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode("EAYBARYdBzASEBsW"), currentSessionId);
                sendCodedResponse(callContext, message, jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which the first getInstance call
         * triggers.
         */
        public static WindVaneMessenger INSTANCE = new WindVaneMessenger((byte) 0);
    }
}
