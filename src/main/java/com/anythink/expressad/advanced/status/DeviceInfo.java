/*
 * Gathers device, network, screen, app and carrier values once, in the constructor, into public
 * string fields, and toJson writes them into a JSONObject under encoded keys. The fields are a
 * snapshot taken at construction, while toJson fetches location from InitManager again on every
 * call. Because the fields are public and mutable, any change made between construction and toJson
 * shows up in the output.
 */
package com.anythink.expressad.advanced.status;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.IExHandler;
import com.anythink.core.common.ad.LocationInfo;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.EncryptUtil;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.DeviceUtils;
import com.anythink.expressad.foundation.sdk.AppContextHolder;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    public String androidId;
    public String appId;
    public String appKey;
    public String brand;
    public String deviceModel;
    public String mcc;
    public String mnc;
    public String networkName;
    public String networkType;
    public String orientation;
    public String screenDensity;
    public String screenHeight;
    public String screenWidth;
    public String sdkName;
    public String systemInfo;
    public String timeZone;

    public DeviceInfo(Context context) {
        String carrierText = "";
        this.sdkName = StringDecoder.decode("Eh0XARwaFw");
        // systemInfo receives the device model and deviceModel receives the SDK version name, and
        // toJson writes each field's value exactly as stored here.
        this.systemInfo = DeviceUtils.getDeviceModel();
        this.deviceModel = DeviceUtils.getSdkVersionName();
        this.androidId = com.anythink.core.common.util.DeviceInfo.getAndroidId(context);
        // brand holds the loaded unique id, and timeZone below holds the build info string.
        this.brand = com.anythink.core.common.util.DeviceInfo.loadUniqueId();
        int networkType = DeviceUtils.getNetworkType();
        this.networkType = String.valueOf(networkType);
        this.networkName = DeviceUtils.getNetworkTypeName(context, networkType);
        this.timeZone = com.anythink.core.common.util.DeviceInfo.getBuildInfo();
        // appId is set from the holder's app key and appKey from its app id.
        this.appId = AppContextHolder.getInstance().getAppKey();
        this.appKey = AppContextHolder.getInstance().getAppId();
        this.screenWidth = String.valueOf(CommonUtils.getScreenWidth(context));
        this.screenHeight = String.valueOf(CommonUtils.getScreenHeight(context));
        this.screenDensity = String.valueOf(CommonUtils.getDensity(context));
        // A value of 2 is Configuration.ORIENTATION_LANDSCAPE, so portrait, square and undefined
        // orientations all take the else branch.
        if (context.getResources().getConfiguration().orientation == 2) {
            this.orientation = StringDecoder.decode("HxIdFwAQEgMW");
        } else {
            this.orientation = StringDecoder.decode("AxwBBwESGgc");
        }
        // The handler is optional. Without it, carrierText stays empty and the else branch below sets mcc
        // and mnc to "".
        IExHandler loadExHandler = InitManager.getInstance().loadExHandler();
        if (loadExHandler != null) {
            // The handler's result has three fixed substrings removed before it is split into
            // carrier values.
            carrierText = loadExHandler.fillCDataParam(StringDecoder.decode("EgcsFxYFGhAWQg8PDxIHLBcWBRoQFkEPDw8SBywXFgUaEBZA"));
            carrierText = carrierText.replace(StringDecoder.decode("EgcsFxYFGhAWQg"), "").replace(StringDecoder.decode("EgcsFxYFGhAWQQ"), "").replace(StringDecoder.decode("EgcsFxYFGhAWQA"), "");
        }
        if (!TextUtils.isEmpty(carrierText)) {
            // mcc takes part 0 and mnc takes part 2, so part 1 is skipped. If the split yields
            // fewer parts, the index exception is swallowed and the field stays null rather than
            // "". For example, a two-part result sets mcc and leaves mnc null.
            String[] split = carrierText.split(StringDecoder.decode("Lw8vDy8P"));
            try {
                this.mcc = split[0];
            } catch (Throwable unused) {
            }
            try {
                this.mnc = split[2];
            } catch (Throwable unused2) {
            }
        } else {
            this.mcc = "";
            this.mnc = "";
        }
    }

    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode("FxYFGhAW"), this.systemInfo);
            jSONObject.put(StringDecoder.decode("AAoABxYeLAUWAQAaHB0"), this.deviceModel);
            jSONObject.put(StringDecoder.decode("HRYHBBwBGCwHCgMW"), this.networkType);
            jSONObject.put(StringDecoder.decode("HRYHBBwBGCwHCgMWLAAHAQ"), this.networkName);
            jSONObject.put(StringDecoder.decode("FxYFGhAWLAYS"), this.timeZone);
            // Location is fetched on each call. When there is none, the four location keys are
            // left out entirely, and accuracy and timestamp are written as strings by
            // concatenation.
            LocationInfo deviceInfo = InitManager.getInstance().getDeviceInfo();
            if (deviceInfo != null) {
                jSONObject.put(StringDecoder.decode("GxIALAQL"), deviceInfo.getLatitude());
                jSONObject.put(StringDecoder.decode("Gh0HFhQBEgcWFywECw"), deviceInfo.getLongitude());
                jSONObject.put(StringDecoder.decode("HAMWHQAXGCwFFgE"), "" + deviceInfo.getAccuracy());
                jSONObject.put(StringDecoder.decode("BAssEgMaLAUWAQ"), "" + deviceInfo.getTimestamp());
            }
            jSONObject.put(StringDecoder.decode("Ax8SHQcVHAEe"), this.sdkName);
            // Only this key is both decoded and then passed through EncryptUtil.decrypt.
            jSONObject.put(EncryptUtil.decrypt(StringDecoder.decode("KTQlQRIkPR8rQR8HKSQYTg")), this.mcc);
            jSONObject.put(StringDecoder.decode("Eh0XARwaFywaFw"), this.androidId);
            jSONObject.put(StringDecoder.decode("FBwcFB8WLBIXLBoX"), this.brand);
            jSONObject.put(StringDecoder.decode("HBIaFw"), this.mnc);
            jSONObject.put(StringDecoder.decode("EgMDGBYK"), this.appId);
            jSONObject.put(StringDecoder.decode("EgMDOhc"), this.appKey);
            jSONObject.put(StringDecoder.decode("ABABFhYdLAQaFwcb"), this.screenWidth);
            jSONObject.put(StringDecoder.decode("ABABFhYdLBsWGhQbBw"), this.screenHeight);
            jSONObject.put(StringDecoder.decode("HAEaFh0HEgcaHB0"), this.orientation);
            jSONObject.put(StringDecoder.decode("ABASHxY"), this.screenDensity);
            return jSONObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return jSONObject;
        }
    }
}
