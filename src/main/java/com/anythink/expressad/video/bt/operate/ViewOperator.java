package com.anythink.expressad.video.bt.operate;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.anythink.core.common.cache.CacheInfo;
import com.anythink.expressad.ExpressAdConfig;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneSession;
import com.anythink.expressad.foundation.device.KeyHolder;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.video.bt.module.AnythinkBTVideoView;
import com.anythink.expressad.videocommon.cache2.ResourceCacheManager;
import com.anythink.expressad.videocommon.cache2.VideoCacheManager;
import com.anythink.expressad.videocommon.setting.VideoConfig;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewOperator {
    public static final int INVALID_ID = -999;
    public static final String OPERATE_VIEWS_TAG = "OperateViews";
    public static int notchLeft = 0;
    public static int notchTop = 0;
    public static int notchRight = 0;
    public static int notchBottom = 0;
    public static int notchHeight = 0;
    public static ConcurrentHashMap<String, LinkedHashMap<String, View>> sOperateViews = new ConcurrentHashMap<>();
    public static LinkedHashMap<String, String> instanceRids = new LinkedHashMap<>();
    public static LinkedHashMap<String, CampaignInfo> campaigns = new LinkedHashMap<>();
    public static LinkedHashMap<String, VideoConfig> unitSettings = new LinkedHashMap<>();
    public static LinkedHashMap<String, String> fileNames = new LinkedHashMap<>();
    public static LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();
    public static LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();
    public static volatile int idBase = 10000;
    public static int STATE_CLOSED = 0;
    public static int STATE_OPEN = 1;
    public static String currentRid = "";

    public static final class InstanceHolder {
        public static ViewOperator INSTANCE = new ViewOperator((byte) 0);

        public static ViewOperator getInstance() {
            return INSTANCE;
        }
    }

    public ViewOperator(byte b) {
        this();
    }

    public static String nextId() {
        return String.valueOf(++idBase);
    }

    public static void removeStatusCode(String unitId) {
        if (indexMap.containsKey(unitId)) {
            indexMap.remove(unitId);
        }
    }

    public static void removeActivity(String key) {
        activities.remove(key);
    }

    public static void removeUnit(String unitId) {
        if (fileNames.containsKey(unitId)) {
            fileNames.remove(unitId);
        }
        if (unitSettings.containsKey(unitId)) {
            unitSettings.remove(unitId);
        }
        if (campaigns.containsKey(unitId)) {
            campaigns.remove(unitId);
        }
        if (instanceRids.containsKey(unitId)) {
            instanceRids.remove(unitId);
        }
    }

    public static void checkSettingsParams(Object object, JSONObject param) {
        try {
            param.optString(StringDecoder.decode("Bh0aBzoX"));
            if (param.optJSONObject(StringDecoder.decode("FxIHEg")) != null) {
                return;
            }
            sendResult(object, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        } catch (Throwable th) {
            sendResult(object, th.getMessage());
        }
    }

    public static void checkReadyParams(Object object, JSONObject param) {
        try {
            param.optString(StringDecoder.decode("Bh0aBzoX"));
            if (param.optJSONObject(StringDecoder.decode("FxIHEg")) != null) {
                return;
            }
            sendResult(object, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        } catch (Throwable th) {
            sendResult(object, th.getMessage());
        }
    }

    public static void checkAndReportParams(Object object, JSONObject param) {
        try {
            param.optString(StringDecoder.decode("Bh0aBzoX"));
            param.optString(StringDecoder.decode("Ghc"));
            if (param.optJSONObject(StringDecoder.decode("FxIHEg")) != null) {
                sendResult(object, StringDecoder.decode("Eh0XARwaF1MeFhcaEiMfEgoWAVMdHAdTAAYDAxwBB1MAFgcgEBIfFicKAxY"));
            } else {
                sendResult(object, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
            }
        } catch (Throwable th) {
            sendResult(object, th.getMessage());
        }
    }

    public static void reportCacheStatus(Object windVaneWebView, JSONObject jSONObject) {
        String decode = StringDecoder.decode("ARYAHAYBEBY");
        String decode2 = StringDecoder.decode("HhYAABIUFg");
        String decode3 = StringDecoder.decode("EBwXFg");
        String decode4 = StringDecoder.decode("BwoDFg");
        String decode5 = StringDecoder.decode("PAMWARIHFiUaFgQA");
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(decode3, 0);
            jSONObject2.put(decode2, "");
            JSONArray jSONArray = jSONObject.getJSONArray(decode);
            if (jSONArray == null || jSONArray.length() <= 0) {
                try {
                    jSONObject2.put(decode3, 1);
                    jSONObject2.put(decode2, StringDecoder.decode("ARYAHAYBEBZTGgBTHQYfHw"));
                    WindVaneBridge.getInstance().sendResponse(windVaneWebView, Base64.encodeToString(jSONObject2.toString().getBytes(), 2));
                    return;
                } catch (JSONException e) {
                    Logger.d(decode5, e.getMessage());
                    return;
                }
            }
            JSONArray jSONArray2 = new JSONArray();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                String optString = jSONObject3.optString(StringDecoder.decode("ARYV"), "");
                int i2 = jSONObject3.getInt(decode4);
                JSONObject jSONObject4 = new JSONObject();
                String decode6 = StringDecoder.decode("AxIHGw");
                if (i2 == 1) {
                    if (!TextUtils.isEmpty(optString)) {
                        JSONObject jSONObject5 = new JSONObject();
                        ResourceCacheManager.getInstance();
                        CacheInfo cache = ResourceCacheManager.getCampaign(optString);
                        if (cache == null) {
                            Logger.d(decode5, StringDecoder.decode("JRoXFhwxFhIdUx0GHx8"));
                        } else {
                            Logger.d(decode5, StringDecoder.decode("JRoXFhwxFhIdUx0cB1MdBh8f"));
                            jSONObject5.put(decode4, 1);
                            jSONObject5.put(StringDecoder.decode("BRoXFhw3EgcSPxYdFAcb"), cache.getCreateTime());
                            String filePath = cache.getFilePath();
                            String decode7 = StringDecoder.decode("AxIHG0ckFhE");
                            if (TextUtils.isEmpty(filePath)) {
                                Logger.d(decode5, StringDecoder.decode("JRoXFhwjEgcbUx0GHx8"));
                                jSONObject5.put(decode6, "");
                                jSONObject5.put(decode7, "");
                            } else {
                                Logger.d(decode5, StringDecoder.decode("JRoXFhwjEgcbUx0cB1MdBh8f"));
                                jSONObject5.put(decode6, filePath);
                                jSONObject5.put(decode7, filePath);
                            }
                            if (cache.getVersion() == 100) {
                                jSONObject5.put(StringDecoder.decode("FxwEHR8cEhcWFw"), 1);
                            } else {
                                jSONObject5.put(StringDecoder.decode("FxwEHR8cEhcWFw"), 0);
                            }
                            jSONObject4.put(optString, jSONObject5);
                            jSONArray2.put(jSONObject4);
                        }
                    }
                }
                if (i2 == 2 && !TextUtils.isEmpty(optString)) {
                    JSONObject jSONObject6 = new JSONObject();
                    jSONObject6.put(decode4, 2);
                    jSONObject6.put(decode6, VideoCacheManager.getInstance().getCachePath(optString) == null ? "" : VideoCacheManager.getInstance().getCachePath(optString));
                    jSONObject4.put(optString, jSONObject6);
                    jSONArray2.put(jSONObject4);
                }
                if (i2 == 3 && !TextUtils.isEmpty(optString)) {
                    String str = "";
                    try {
                        File file = new File(optString);
                        if (file.exists() && file.isFile() && file.canRead()) {
                            Logger.d(decode5, StringDecoder.decode("FBYHNRofFjodFRxTPgESGhdTFRofFlM") + optString);
                            str = StringDecoder.decode("FRofFklcXFxc") + optString;
                        }
                    } catch (Throwable th) {
                        if (ExpressAdConfig.DEBUG) {
                            th.printStackTrace();
                        }
                    }
                    JSONObject jSONObject7 = new JSONObject();
                    jSONObject7.put(decode4, 3);
                    jSONObject7.put(decode6, str);
                    jSONObject4.put(optString, jSONObject7);
                    jSONArray2.put(jSONObject4);
                }
                if (i2 == 4 && !TextUtils.isEmpty(optString)) {
                    JSONObject jSONObject8 = new JSONObject();
                    jSONObject8.put(decode4, 4);
                    jSONObject8.put(decode6, KeyHolder.getValue(optString) == null ? "" : KeyHolder.getValue(optString));
                    jSONObject4.put(optString, jSONObject8);
                    jSONArray2.put(jSONObject4);
                }
            }
            jSONObject2.put(decode, jSONArray2);
            WindVaneBridge.getInstance().sendResponse(windVaneWebView, Base64.encodeToString(jSONObject2.toString().getBytes(), 2));
        } catch (Throwable th2) {
            try {
                jSONObject2.put(decode3, 1);
                jSONObject2.put(decode2, th2.getLocalizedMessage());
                WindVaneBridge.getInstance().sendResponse(windVaneWebView, Base64.encodeToString(jSONObject2.toString().getBytes(), 2));
            } catch (JSONException e2) {
                Logger.d(decode5, e2.getMessage());
            }
        }
    }

    public static ViewOperator getInstance() {
        return InstanceHolder.getInstance();
    }

    public static LinkedHashMap getRidMap() {
        return instanceRids;
    }

    public static String getRid(String unitId) {
        if (!instanceRids.containsKey(unitId)) {
            return "";
        }
        return instanceRids.get(unitId);
    }

    public static Activity getActivity(String rid) {
        if (activities.containsKey(rid)) {
            return activities.get(rid);
        }
        return null;
    }

    public static int getStatusCode(String rid) {
        if (indexMap.containsKey(rid)) {
            return indexMap.get(rid);
        }
        return 2;
    }

    public final void playVideo(Object object, JSONObject param) {
        String decode4 = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String optString = param.optString(StringDecoder.decode("Bh0aBzoX"));
            String optString2 = param.optString(StringDecoder.decode("Ghc"));
            String str = getRid(optString2);
            if (TextUtils.isEmpty(str)) {
                WindVaneSession windVaneSession = (WindVaneSession) object;
                if (windVaneSession.campaign != null) {
                    str = windVaneSession.campaign.getRid();
                }
            }
            if (param.optJSONObject(StringDecoder.decode("FxIHEg")) != null) {
                LinkedHashMap<String, View> operateViews = getOperateViews(optString, str);
                if (operateViews.containsKey(optString2)) {
                    View view = operateViews.get(optString2);
                    if (view instanceof AnythinkBTVideoView) {
                        ((AnythinkBTVideoView) view).play();
                        sendCallback(object, optString2);
                        Logger.d(decode4, StringDecoder.decode("Ax8SChYBIx8SClMABhAQFgAA"));
                        return;
                    }
                    String decode7 = StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB");
                    sendResult(object, decode7);
                    Logger.d(decode4, StringDecoder.decode("Ax8SChYBIx8SClMVEhofFhdTGh0ABxIdEBY6F1MaAFMdHAdTAx8SChYBUxodAAcSHRAWOhdTTlM")
                            .concat(String.valueOf(optString2)));
                    return;
                }
                String decode8 = StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaBw");
                sendResult(object, decode8);
                Logger.d(decode4, StringDecoder.decode("Ax8SChYBIx8SClMVEhofFhdTGh0ABxIdEBY6F1MdHAdTFgsaB1MaHQAHEh0QFjoXU05T")
                        .concat(String.valueOf(optString2)));
                return;
            }
            sendResult(object, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        } catch (Throwable th) {
            sendResult(object, th.getMessage());
            Logger.d(decode4, StringDecoder.decode("Ax8SChYBIx8SClMVEhofFhdJUw") + th.getMessage());
        }
    }

    public final void pauseVideo(Object object, JSONObject param) {
        // Constant-false guard; the loop inside never runs.
        if ((-12981 - 11375) % -11375 > 0) {
            int seed = 1874 + (1874 - -15930);
            int remainder = seed % seed;
            while (true) {
                int next = seed % seed;
            }
        }
        String decode4 = StringDecoder.decode("PAMWARIHFiUaFgQA");
        try {
            String optString = param.optString(StringDecoder.decode("Bh0aBzoX"));
            String optString2 = param.optString(StringDecoder.decode("Ghc"));
            String str = getRid(optString2);
            if (TextUtils.isEmpty(str)) {
                WindVaneSession windVaneSession = (WindVaneSession) object;
                if (windVaneSession.campaign != null) {
                    str = windVaneSession.campaign.getRid();
                }
            }
            if (param.optJSONObject(StringDecoder.decode("FxIHEg")) != null) {
                LinkedHashMap<String, View> operateViews = getOperateViews(optString, str);
                if (operateViews.containsKey(optString2)) {
                    View view = operateViews.get(optString2);
                    if (view instanceof AnythinkBTVideoView) {
                        ((AnythinkBTVideoView) view).pause();
                        sendCallback(object, optString2);
                        Logger.d(decode4, StringDecoder.decode("Ax8SChYBIxIGABZTAAYQEBYAAA"));
                        return;
                    }
                    String decode7 = StringDecoder.decode("Gh0ABxIdEBY6F1MaAFMdHAdTAx8SChYB");
                    sendResult(object, decode7);
                    Logger.d(decode4, StringDecoder.decode("Ax8SChYBIxIGABZTFRIaHxYXUxodAAcSHRAWOhdTGgBTHRwHUwMfEgoWAVMaHQAHEh0QFjoXU05T")
                            .concat(String.valueOf(optString2)));
                    return;
                }
                String decode8 = StringDecoder.decode("Gh0ABxIdEBY6F1MdHAdTFgsaBw");
                sendResult(object, decode8);
                Logger.d(decode4, StringDecoder.decode("Ax8SChYBIxIGABZTFRIaHxYXUxodAAcSHRAWOhdTHRwHUxYLGgdTGh0ABxIdEBY6F1NOUw")
                        .concat(String.valueOf(optString2)));
                return;
            }
            sendResult(object, StringDecoder.decode("FxIHElMaAFMWHgMHCg"));
        } catch (Throwable th) {
            sendResult(object, th.getMessage());
            Logger.d(decode4, StringDecoder.decode("Ax8SChYBIxIGABZTFRIaHxYXSVM") + th.getMessage());
        }
    }
}
