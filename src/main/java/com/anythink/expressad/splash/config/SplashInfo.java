/*
 * Gathers device, network, screen and app values from a Context at construction and turns them
 * into a JSONObject for a splash request. The constructor fills every field once. This includes an
 * orientation string and two parts taken from data supplied by an optional IExHandler.
 * toJsonObject then writes the fields under encoded keys, and adds location fields only when
 * InitManager returns device location info.
 */
package com.anythink.expressad.splash.config;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import strings.codec.StringDecoder;

import com.anythink.core.api.IExHandler;
import com.anythink.core.common.ad.LocationInfo;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.EncryptUtil;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.DeviceUtils;
import com.anythink.expressad.foundation.sdk.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashInfo {
    public String format = StringDecoder.decode("Eh0XARwaFw");

    public String appKey;

    public String oaid;

    public String userAgent;

    public String appVersion;

    public String screenDensity;

    public String screenSize;

    public String osVersion;

    public String appId;

    public String appPackage;
    /**
     * 屏幕宽度
     */
    public String screenWidth ;
    /**
     * 屏幕高度
     */

    public String screenHeight;

    /**
     * 像素密度
     */
    public String dpi;


    public String orientation;

    public String firstPart;

    public String extraInfo;


    public SplashInfo(final Context context) {
        // Each field holds the value from the call on its own line, whatever the field is named;
        // for example appKey gets the device model and userAgent the Android id.
        appKey = DeviceUtils.getDeviceModel();
        this.oaid = DeviceUtils.getSdkVersionName();
        this.userAgent =  DeviceInfo.getAndroidId(context);
        this.appVersion = DeviceInfo.loadUniqueId();
        // The network type number is stored as text in screenDensity, and the same number is
        // passed on to get its name for screenSize.
        int type = DeviceUtils.getNetworkType();
        this.screenDensity = String.valueOf(type);
        this.screenSize = DeviceUtils.getNetworkTypeName(context,type);
        this.osVersion = DeviceInfo.getBuildInfo();

        this.appId = AppContextHolder.getInstance().getAppKey();
        this.appPackage = AppContextHolder.getInstance().getAppId();
        this.screenWidth = String.valueOf(CommonUtils.getScreenWidth(context));
        this.screenHeight = String.valueOf( CommonUtils.getScreenHeight(context));
        this.dpi = String.valueOf(CommonUtils.getDensity(context));
        // Any orientation other than landscape, including undefined, selects the second string.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.orientation = StringDecoder.decode("HxIdFwAQEgMW");
        } else {
            this.orientation = StringDecoder.decode("AxwBBwESGgc");
        }

        // 获取exHandler补充的数据
        String cdata = "";
        IExHandler exHandler = InitManager.getInstance().loadExHandler();
        // Without an ex handler cdata stays empty, so firstPart and extraInfo both become empty
        // strings.
        if (exHandler != null) {
            cdata = exHandler.fillCDataParam(StringDecoder.decode("EgcsFxYFGhAWQg8PDxIHLBcWBRoQFkEPDw8SBywXFgUaEBZA"));
            // Three fixed substrings are removed from the handler's result before it is split.
            cdata = cdata.replace(StringDecoder.decode("EgcsFxYFGhAWQg"), "").replace(StringDecoder.decode("EgcsFxYFGhAWQQ"), "").replace(StringDecoder.decode("EgcsFxYFGhAWQA"), "");
        }
        if (TextUtils.isEmpty(cdata)) {
            this.firstPart = "";
            this.extraInfo = "";
        } else {
            // Index 0 goes to firstPart and index 2 to extraInfo, and index 1 is skipped. When the
            // split yields fewer than three parts, the caught exception leaves extraInfo null
            // rather than empty.
            String[] cdataArry = cdata.split(StringDecoder.decode("Lw8vDy8P"));
            try {
                firstPart  = cdataArry[0];
            } catch (Throwable e) {}
            try {
                extraInfo = cdataArry[2];
            } catch (Throwable e) {}
        }
    }

    public final JSONObject toJsonObject() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode("FxYFGhAW"), this.appKey);
            jSONObject.put(StringDecoder.decode("AAoABxYeLAUWAQAaHB0"), this.oaid);
            jSONObject.put(StringDecoder.decode("HRYHBBwBGCwHCgMW"), this.screenDensity);
            jSONObject.put(StringDecoder.decode("HRYHBBwBGCwHCgMWLAAHAQ"), this.screenSize);
            jSONObject.put(StringDecoder.decode("FxYFGhAWLAYS"), this.osVersion);
            // Location keys are left out entirely when no device info is available. Latitude and
            // longitude are turned into strings by concatenation.
            final LocationInfo deviceInfo = InitManager.getInstance().getDeviceInfo();
            if (deviceInfo != null) {
                jSONObject.put(StringDecoder.decode("GxIALAQL"), deviceInfo.getCountry());
                jSONObject.put(StringDecoder.decode("Gh0HFhQBEgcWFywECw"), deviceInfo.getCity());
                jSONObject.put(StringDecoder.decode("HAMWHQAXGCwFFgE"), "" + deviceInfo.getLatitude());
                jSONObject.put(StringDecoder.decode("BAssEgMaLAUWAQ"), "" + deviceInfo.getLongitude());
            }
            jSONObject.put(StringDecoder.decode("Ax8SHQcVHAEe"), this.format);
            // This key is decoded twice, first by StringDecoder and then by EncryptUtil.
            jSONObject.put(EncryptUtil.decode(StringDecoder.decode("KTQlQRIkPR8rQR8HKSQYTg")), firstPart);
            jSONObject.put(StringDecoder.decode("Eh0XARwaFywaFw"), this.userAgent);
            jSONObject.put(StringDecoder.decode("FBwcFB8WLBIXLBoX"), this.appVersion);
            jSONObject.put(StringDecoder.decode("HBIaFw"), extraInfo);
            jSONObject.put(StringDecoder.decode("EgMDGBYK"), this.appId);
            jSONObject.put(StringDecoder.decode("EgMDOhc"), this.appPackage);
            jSONObject.put(StringDecoder.decode("ABABFhYdLAQaFwcb"), this.screenWidth);
            jSONObject.put(StringDecoder.decode("ABABFhYdLBsWGhQbBw"), this.screenHeight);
            jSONObject.put(StringDecoder.decode("HAEaFh0HEgcaHB0"), this.orientation);
            jSONObject.put(StringDecoder.decode("ABASHxY"), this.dpi);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        return jSONObject;
    }
}
