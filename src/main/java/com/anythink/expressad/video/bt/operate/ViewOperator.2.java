package com.anythink.expressad.video.bt.operate;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.video.bt.module.ATTempContainer;
import com.anythink.expressad.video.bt.module.AnythinkBTVideoView;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;
import org.json.JSONObject;

// Handlers for video control commands sent through the WindVane bridge: resume, stop, mute,
// unmute, mute-state reporting and preloading of operate views.
public final class ViewOperator {
    public static final int NO_VALUE = -999;
    public static final String OPERATE_VIEWS_TAG = "OperateViews";
    /**
     * Operate views are grouped in an outer concurrent map by the key in its name, and each group
     * keeps insertion order.
     */
    public static ConcurrentHashMap<String, LinkedHashMap<String, View>> viewsByRid = new ConcurrentHashMap<>();
    public static LinkedHashMap<String, CampaignInfo> campaigns = new LinkedHashMap<>();
    public static LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();
    public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();
    public static int callbackCode = 0;

    /**
     * Runs a WindVane resume command for one video view. The view key is read from the request,
     * and the rid comes from that key or, failing that, from the session's web view. A thrown
     * exception, including a failed cast of obj, is caught and sent back as a result with its
     * message, which may be null.
     */
    public final void resumeVideo(Object obj, JSONObject jSONObject) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String optString = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String optString2 = jSONObject.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(optString2);
            // The cast to WindVaneSession happens only when getRid gives no rid. Any other obj
            // type then throws here and is handled by the catch.
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) obj;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            // A request without the payload object is rejected before any view lookup, even when
            // the id and rid are usable.
            if (jSONObject.optJSONObject(StringDecoder.decode("FxIHEg")) == null) {
                sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(optString, rid);
            // The key is tested with containsKey, so a key mapped to null reaches the instanceof
            // check and is reported as a non-player view, not as a missing one.
            if (operateViews.containsKey(optString2)) {
                View view = operateViews.get(optString2);
                if (view instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) view).resume();
                    // The callback is sent only after resume() returns. If resume throws, the
                    // catch sends an error result instead.
                    sendCallback(obj, optString2);
                    Logger.debug(tag, StringDecoder.decode("Ax8SChYBIRYABh4WUwAGEBAWAAA"));
                    return;
                }
                sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                Logger.debug(tag, StringDecoder.decode("Ax8SChYBIRYABh4WUxUSGh8WF1MaHQAHEh0QFjoXUxoAUx0cB1MDHxIKFgFTGh0ABxIdEBY6F1NOUw")
                        .concat(String.valueOf(optString2)));
                return;
            }
            sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaBw"));
            Logger.debug(tag, StringDecoder.decode("Ax8SChYBIRYABh4WUxUSGh8WF1MaHQAHEh0QFjoXUx0cB1MWCxoHUxodAAcSHRAWOhdTTlM")
                    .concat(String.valueOf(optString2)));
        } catch (Throwable e10) {
            sendResult(obj, e10.getMessage());
            Logger.debug(tag, new StringBuilder(StringDecoder.decode("Ax8SChYBIRYABh4WUxUSGh8WF0lT"))
                    .append(e10.getMessage())
                    .toString());
        }
    }

    /**
     * Same lookup and error reporting as resumeVideo, but it calls stop() on the player view.
     */
    public final void stopVideo(Object obj, JSONObject jSONObject) {
        if ((12886 + 11418) % 11418 <= 0) {
            int i = -2440 + (-2440 - 3803);
            int i1 = i % i;
            while (true) {
                int i2 = i % i;
            }
        }
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String optString = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String optString2 = jSONObject.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(optString2);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) obj;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            if (jSONObject.optJSONObject(StringDecoder.decode("FxIHEg")) == null) {
                sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(optString, rid);
            if (operateViews.containsKey(optString2)) {
                View view = operateViews.get(optString2);
                if (view instanceof AnythinkBTVideoView) {
                    ((AnythinkBTVideoView) view).stop();
                    sendCallback(obj, optString2);
                    Logger.debug(tag, StringDecoder.decode("Ax8SChYBIAccA1MABhAQFgAA"));
                    return;
                }
                sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                Logger.debug(tag, StringDecoder.decode("Ax8SChYBIAccA1MVEhofFhdTGh0ABxIdEBY6F1MaAFMdHAdTAx8SChYBUxodAAcSHRAWOhdTTlM")
                        .concat(String.valueOf(optString2)));
                return;
            }
            sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaBw"));
            Logger.debug(tag, StringDecoder.decode("Ax8SChYBIAccA1MVEhofFhdTGh0ABxIdEBY6F1MdHAdTFgsaB1MaHQAHEh0QFjoXU05T")
                    .concat(String.valueOf(optString2)));
        } catch (Throwable e10) {
            sendResult(obj, e10.getMessage());
            Logger.debug(tag, new StringBuilder(StringDecoder.decode("Ax8SChYBIAccA1MVEhofFhdJUw"))
                    .append(e10.getMessage())
                    .toString());
        }
    }

    /**
     * Same lookup as resumeVideo. Success depends on the boolean returned by playMute, not just on
     * the view type.
     */
    public final void muteVideo(Object obj, JSONObject jSONObject) {
        if ((-5574 + 991) % 991 > 0) {
            int i = -18893 + (-18893 - -2796);
            int i1 = i % i;
            while (true) {
                int i2 = i % i;
            }
        }
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String optString = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String optString2 = jSONObject.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(optString2);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) obj;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            if (jSONObject.optJSONObject(StringDecoder.decode("FxIHEg")) == null) {
                sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(optString, rid);
            if (operateViews.containsKey(optString2)) {
                View view = operateViews.get(optString2);
                if (view instanceof AnythinkBTVideoView) {
                    // playMute reports success as a boolean. Only true produces the success
                    // callback; false ends in an error result.
                    if (((AnythinkBTVideoView) view).playMute()) {
                        sendCallback(obj, optString2);
                        Logger.debug(tag, StringDecoder.decode("Ax8SChYBPgYHFlMABhAQFgAA"));
                        return;
                    }
                    sendResult(obj, StringDecoder.decode("ABYHUx4GBxZTFRIaHxYX"));
                    Logger.debug(tag, StringDecoder.decode("Ax8SChYBPgYHFlMVEhofFhdTABYHUx4GBxZTFRIaHxYX"));
                    return;
                }
                sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                Logger.debug(tag, StringDecoder.decode("Ax8SChYBPgYHFlMVEhofFhdJUxodAAcSHRAWOhdTGgBTHRwHUwMfEgoWAQ"));
                return;
            }
            sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
            Logger.debug(tag, StringDecoder.decode("Ax8SChYBPgYHFlMVEhofFhdJUxodAAcSHRAWOhdTGgBTHRwHUxYLGgAH"));
        } catch (Throwable e10) {
            sendResult(obj, e10.getMessage());
            Logger.debug(tag, new StringBuilder(StringDecoder.decode("Ax8SChYBPgYHFlMVEhofFhdJUw"))
                    .append(e10.getMessage())
                    .toString());
        }
    }

    /**
     * Same lookup as resumeVideo, ending in playUnMute. Its success and failure replies differ in
     * shape from muteVideo.
     */
    public final void unmuteVideo(Object obj, JSONObject jSONObject) {
        String tag = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String optString = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String optString2 = jSONObject.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(optString2);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) obj;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            if (jSONObject.optJSONObject(StringDecoder.decode("FxIHEg")) == null) {
                sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(optString, rid);
            if (operateViews.containsKey(optString2)) {
                View view = operateViews.get(optString2);
                if (view instanceof AnythinkBTVideoView) {
                    // On success the caller gets two callbacks: the general one keyed by the view
                    // id, then a second event carrying the same id.
                    if (((AnythinkBTVideoView) view).playUnMute()) {
                        sendCallback(obj, optString2);
                        sendCallbackTo(obj, StringDecoder.decode("HB0mHR4GBxY"), optString2);
                        Logger.debug(tag, StringDecoder.decode("Ax8SChYBJh0eBgcWUwAGEBAWAAAWFw"));
                        return;
                    }
                    // Unlike muteVideo, a false return from playUnMute is reported through
                    // sendCallback rather than sendResult.
                    sendCallback(obj, StringDecoder.decode("ABYHUwYdHgYHFlMVEhofFhc"));
                    Logger.debug(tag, StringDecoder.decode("Ax8SChYBJh0eBgcWUxUSGh8WF0lTABYHUwYdHgYHFlMVEhofFhc"));
                    return;
                }
                sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                Logger.debug(tag, StringDecoder.decode("Ax8SChYBJh0eBgcWUxUSGh8WF0lTGh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                return;
            }
            sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaBw"));
            Logger.debug(tag, StringDecoder.decode("Ax8SChYBJh0eBgcWUxUSGh8WF0lTGh0ABxIdEBY6F1MdHAdTFgsaBw"));
        } catch (Throwable e10) {
            sendResult(obj, e10.getMessage());
            Logger.debug(tag, new StringBuilder(StringDecoder.decode("Ax8SChYBJh0eBgcWUxUSGh8WF0lT"))
                    .append(e10.getMessage())
                    .toString());
        }
    }

    /**
     * Answers with the view's current mute value. The reply is sent straight through the bridge as
     * Base64 JSON, not through sendCallback.
     */
    public final void reportMuteState(Object obj, JSONObject jSONObject) {
        if ((6634 + 10140) % 10140 <= 0) {
            int i = 18404 + (18404 - 18494);
            int i1 = i % i;
            while (true) {
                int i2 = i % i;
            }
        }
        // These keys are decoded once because each serves twice, for reading the request and for
        // building the reply in the success branch.
        String rs2 = StringDecoder.decode("FxIHEg");
        String rs3 = StringDecoder.decode("Ghc");
        String rs4 = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String optString = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String optString2 = jSONObject.optString(rs3);
            String rid = getRid(optString2);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) obj;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            if (jSONObject.optJSONObject(rs2) == null) {
                sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(optString, rid);
            if (operateViews.containsKey(optString2)) {
                View view = operateViews.get(optString2);
                if (view instanceof AnythinkBTVideoView) {
                    // getMute's value is passed through unchanged; this method does not interpret
                    // it.
                    int mute = ((AnythinkBTVideoView) view).getMute();
                    JSONObject jSONObject2 = new JSONObject();
                    // The reply carries callbackCode and a nested object holding the view key and
                    // its mute value. It reuses rs2 and rs3, so the reply's key names match the
                    // names read from the request.
                    jSONObject2.put(StringDecoder.decode("EBwXFg"), callbackCode);
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put(rs3, optString2);
                    jSONObject3.put(StringDecoder.decode("HgYHFg"), mute);
                    jSONObject2.put(rs2, jSONObject3);
                    // Flag 2 is Base64.NO_WRAP, so the encoded reply has no line breaks.
                    // getBytes() uses the platform default charset, which is UTF-8 on Android.
                    WindVaneBridge.getInstance().callback(obj, Base64.encodeToString(jSONObject2.toString().getBytes(), 2));
                    Logger.debug(rs4, StringDecoder.decode("Ax8SChYBNBYHPgYHFiAHEgcWUwAGEBAWAAAWF1MeBgcWU05T")
                            .concat(String.valueOf(mute)));
                    return;
                }
                sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB"));
                Logger.debug(rs4, StringDecoder.decode("Ax8SChYBNBYHPgYHFiAHEgcWUxUSGh8WF1MaHQAHEh0QFjoXUxoAUx0cB1MDHxIKFgE"));
                return;
            }
            sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
            Logger.debug(rs4, StringDecoder.decode("Ax8SChYBNBYHPgYHFiAHEgcWUxUSGh8WF1MaHQAHEh0QFjoXUx0cB1MWCxoABw"));
        } catch (Throwable e10) {
            sendResult(obj, e10.getMessage());
            Logger.debug(rs4, new StringBuilder(StringDecoder.decode("Ax8SChYBNBYHPgYHFiAHEgcWUxUSGh8WF0lT"))
                    .append(e10.getMessage())
                    .toString());
        }
    }

    /**
     * Preloads an ATTempContainer found under the given id. Apart from the catch, nothing here is
     * logged, so a missing or wrong-typed view shows only in the result sent back.
     */
    public final void preloadContainer(Object obj, JSONObject jSONObject) {
        if ((11106 + 55) % 55 <= 0) {
            int i = 1964 + (1964 - -3516);
            int i1 = i % i;
            while (true) {
                int i2 = i % i;
            }
        }
        try {
            String optString = jSONObject.optString(StringDecoder.decode("Bh0aBzoX"));
            String optString2 = jSONObject.optString(StringDecoder.decode("Ghc"));
            String rid = getRid(optString2);
            if (TextUtils.isEmpty(rid)) {
                WindVaneSession windVaneSession = (WindVaneSession) obj;
                if (windVaneSession.webView != null) {
                    rid = windVaneSession.webView.getRid();
                }
            }
            if (jSONObject.optJSONObject(StringDecoder.decode("FxIHEg")) == null) {
                sendResult(obj, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
                return;
            }
            LinkedHashMap<String, View> operateViews = getOperateViews(optString, rid);
            if (operateViews.containsKey(optString2)) {
                View view = operateViews.get(optString2);
                // Only ATTempContainer is accepted here. An AnythinkBTVideoView under the same key
                // gets the wrong-type result.
                if (view instanceof ATTempContainer) {
                    ((ATTempContainer) view).preload();
                    sendCallback(obj, optString2);
                    return;
                }
                // This result text differs from the non-player text used by the video methods, so
                // the caller can tell the two commands apart.
                sendResult(obj, StringDecoder.decode("BRoWBFMdHAdTFgsaAAc"));
                return;
            }
            sendResult(obj, StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaAAc"));
        } catch (Throwable e10) {
            sendResult(obj, e10.getMessage());
            Logger.debug(StringDecoder.decode("PAMWARIHFiUaFgQA"), new StringBuilder(StringDecoder.decode("AwEWHxwSFyAGESMfEgonFh4DHxIHFiUaFgRTFRIaHxYXSVM"))
                    .append(e10.getMessage())
                    .toString());
        }
    }
}
