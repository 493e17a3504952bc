/*
 * Collects device, app and screen values into public fields when constructed, then serializes them
 * for a request. The constructor reads from DeviceUtils, CoreDeviceInfo, AppContextHolder,
 * CommonUtils, CpuInfo and the current Configuration. It also splits a parameter string, taken
 * from the optional IExHandler or from a fixed default, into appKey, appId and userId. Its last
 * step builds deviceJson from some of those fields. toJson later combines most fields, optional
 * location data from InitManager and an encoded copy of deviceJson into one new JSONObject.
 */
package com.anythink.expressad.foundation.device;

import android.content.Context;
import android.content.res.Configuration;

import com.anythink.core.api.IExHandler;
import com.anythink.core.common.CpuInfo;
import com.anythink.core.common.ad.LocationInfo;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.CoreDeviceInfo;
import com.anythink.core.common.util.EncryptUtil;
import app.ad.constant.AdConstants;
import com.anythink.expressad.foundation.sdk.AppContextHolder;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Built once, at the end of the constructor, from fields already set there. Later changes to
     * those fields do not reach it, and toJson sends it only as an encoded string.
     */
    public JSONObject deviceJson;
    public static final String ORIENTATION_LANDSCAPE = "landscape";
    public static final String ORIENTATION_PORTRAIT  = "portrait";
    public String settingsJson;
    public String orientation;
    public String density;
    public String screenHeight;
    public String screenWidth;
    public String timeZone;
    public String language;
    public String screenSize;
    public String storageInfo;
    public String osVersionName;
    public String apiLevel;
    public String gaid;
    public String deviceId;
    public String osName;
    /**
     * The only numeric field, so toJson writes it as a JSON number while every other value goes in
     * as a string.
     */
    public int cpuCoreCount;
    public String countryCode;
    public String regionCode;
    public String appKey;
    public String appId;
    public String userId;
    public String uuid;
    public String networkType;
    public String sdkVersion;

    /**
     * Reads every value eagerly. context.getResources() is called for the orientation step, so a
     * null Context throws there at the latest.
     */
    public DeviceInfo(Context context) {
        this.osName = StringDecoder.decode("Eh0XARwaFw");
        this.deviceId = DeviceUtils.getDeviceModel();
        this.gaid = DeviceUtils.getSdkVersionName();
        this.networkType = CoreDeviceInfo.getAndroidId(context);
        this.storageInfo = CoreDeviceInfo.loadUniqueId();

        // The same int is stored as text in apiLevel and passed to getNetworkTypeName, so both
        // fields come from one reading.
        int apiLevel = DeviceUtils.getNetworkType();

        this.apiLevel = String.valueOf(apiLevel);
        this.osVersionName = DeviceUtils.getNetworkTypeName(context, apiLevel);
        this.screenSize = CoreDeviceInfo.getBuildInfo();
        this.language = AppContextHolder.getInstance().getAppKey();
        this.timeZone = AppContextHolder.getInstance().getAppId();
        // String.valueOf turns the metrics into text, so toJson emits them as JSON strings, not
        // numbers.
        this.screenWidth = String.valueOf(CommonUtils.getScreenWidth(context));
        this.screenHeight = String.valueOf(CommonUtils.getScreenHeight(context));
        this.density = String.valueOf(CommonUtils.getDensity(context));
        // If getExtras() returns null, calling toString() on it throws a NullPointerException.
        this.settingsJson = AppContextHolder.getInstance().getExtras().toString();
        this.uuid = CoreDeviceInfo.getBrand();

        this.cpuCoreCount = CpuInfo.getInstance().getCoreCount();
        Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // Every orientation other than landscape, including undefined, takes the else branch.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            this.orientation = StringDecoder.decode("HxIdFwAQEgMW");
        } else {
            this.orientation = StringDecoder.decode("AxwBBwESGgc");
        }

        IExHandler mIExHandler = InitManager.getInstance().loadExHandler();

        String CInts;
        if (mIExHandler != null) {
            CInts = mIExHandler.fillCDataParam(StringDecoder.decode("EgcsFxYFGhAWQg8PDxIHLBcWBRoQFkJBDw8PEgcsFxYFGhAWQA"));
        } else {
            CInts = StringDecoder.decode("Dw8P");
        }
        // Each id takes the piece at its own position, or "" when the split yields fewer pieces.
        // With two pieces, appKey and appId are set and userId is empty.
        String[] infos = CInts.split(StringDecoder.decode("Lw8vDy8P"));
        if (infos != null) {
            this.appKey = (infos.length > 0) ? infos[0] : "";
            this.appId = (infos.length > 1) ? infos[1] : "";
            this.userId = (infos.length > 2) ? infos[2] : "";
        }
        this.countryCode = AdConstants.COUNTRY_CODE;
        this.regionCode = AdConstants.REGION_CODE;
        this.sdkVersion = DeviceUtils.getDeviceInfo();
        // Must stay last, because buildDeviceJson reads appKey, appId, userId and networkType,
        // which are assigned above.
        this.deviceJson = buildDeviceJson();

    }

    /**
     * Keys are filled in order. A JSONException stops the filling at the failing key, and the
     * partly filled object is still returned. The first two memory values are concatenated with ""
     * and so go in as strings, while the available-memory value is put as returned.
     */
    private JSONObject buildDeviceJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode("EBoX"), DeviceUtils.getZero() + "");
            json.put(StringDecoder.decode("Fx4H"), DeviceUtils.getTotalMemoryMb() + "");
            json.put(StringDecoder.decode("Fx4V"), DeviceUtils.getAvailableMemoryMb());
            json.put(StringDecoder.decode("EAc"), DeviceUtils.getCpuAbis());
            json.put(EncryptUtil.decrypt(StringDecoder.decode("EiRCHxIiTk4")), this.appKey);
            json.put(EncryptUtil.decrypt(StringDecoder.decode("ESQ1GQ")), this.appId);
            json.put(StringDecoder.decode("HBIaFw"), this.userId);
            json.put(StringDecoder.decode("Eh0XARwaFywaFw"), this.networkType);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * Builds a new object on each call, so the location keys reflect InitManager's state at call
     * time, not at construction. On a JSONException the stack trace is printed and the partly
     * built object is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode("FxYFGhAW"), this.deviceId);
            json.put(StringDecoder.decode("AAoABxYeLAUWAQAaHB0"), this.gaid);
            json.put(StringDecoder.decode("HRYHBBwBGCwHCgMW"), this.apiLevel);
            json.put(StringDecoder.decode("HRYHBBwBGCwHCgMWLAAHAQ"), this.osVersionName);
            json.put(StringDecoder.decode("FxYFGhAWLAYS"), this.screenSize);

            LocationInfo locationInfo = InitManager.getInstance().getDeviceInfo();
            // The four location keys are added only when a LocationInfo exists. Accuracy and
            // timestamp are concatenated with "" and so become strings.
            if (locationInfo != null) {
                json.put(StringDecoder.decode("GxIALAQL"), locationInfo.getLatitude());
                json.put(StringDecoder.decode("Gh0HFhQBEgcWFywECw"), locationInfo.getLongitude());
                json.put(StringDecoder.decode("HAMWHQAXGCwFFgE"), locationInfo.getAccuracy() + "");
                json.put(StringDecoder.decode("BAssEgMaLAUWAQ"), locationInfo.getTimestamp() + "");
            }
            json.put(StringDecoder.decode("EQESHRc"), this.uuid);
            json.put(StringDecoder.decode("Ax8SHQcVHAEe"), this.osName);
            json.put(EncryptUtil.decrypt(StringDecoder.decode("KTPcUJJpZF1hVJ4PXHUGBv")), this.appKey);
            json.put(StringDecoder.decode("Eh0XARwaFywaFw"), this.networkType);
            json.put(StringDecoder.decode("FBwcFB8WLBIXLBoX"), this.storageInfo);
            json.put(StringDecoder.decode("HBIaFw"), this.userId);
            json.put(StringDecoder.decode("EgMDGBYK"), this.language);
            json.put(StringDecoder.decode("EgMDOhc"), this.timeZone);
            json.put(StringDecoder.decode("ABABFhYdLAQaFwcb"), this.screenWidth);
            json.put(StringDecoder.decode("ABABFhYdLBsWGhQbBw"), this.screenHeight);
            json.put(StringDecoder.decode("HAEaFh0HEgcaHB0"), this.orientation);
            json.put(StringDecoder.decode("ABASHxY"), this.density);
            json.put(StringDecoder.decode("EQ"), this.countryCode);
            json.put(StringDecoder.decode("EA"), this.regionCode);
            json.put(StringDecoder.decode("BBYRLBYdBQ"), this.settingsJson);
            json.put(StringDecoder.decode("FQ"), this.sdkVersion);
            json.put(StringDecoder.decode("HhoAGCwAAwc"), this.cpuCoreCount);
            // Nested as an encoded string through CodecUtils.encode rather than as a JSON object,
            // so a receiver must decode it before parsing.
            json.put(StringDecoder.decode("FwUa"), CodecUtils.encode(deviceJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
