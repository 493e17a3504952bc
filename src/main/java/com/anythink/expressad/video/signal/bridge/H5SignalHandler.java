/*
 * Builds JSON payloads that describe the current ad unit, its campaigns, the device, stored app
 * settings and cache settings, and turns incoming click, event and exception signals into listener
 * calls. prepareSignal builds the full payload once through buildPayload and keeps it in
 * cachedSignal until resetSignal empties it, so setter calls made after that do not change what it
 * returns until a reset. getPayload serves the same pieces separately, chosen by a numeric type.
 * Clicks pick the active campaign from the campaigns list by a position carried in the incoming
 * JSON, merge incoming fields over it in resolveCampaign, and hand the result to the listener
 * before attaching that listener to a lazily created ClickHandler.
 */
package com.anythink.expressad.video.signal.bridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.click.ClickHandler;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import app.ad.constant.AdConstants;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.DeviceInfo;
import com.anythink.expressad.foundation.device.DeviceUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.device.PreferenceUtils;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.H5Report;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.out.SdkInfo;
import com.anythink.expressad.videocommon.setting.CacheConfig;
import com.anythink.expressad.videocommon.setting.UnitManager;

import java.util.Iterator;
import java.util.List;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-ad state (skip flag, finish flag, selected campaign, list of campaigns, position,
 * extra data) that the payload builders read; listener, unitId, displayMode, ready, campaign and
 * adSession are used here without being declared here, so they come from the superclass chain.
 */
public class H5SignalHandler extends DefaultJsCommon {

    /**
     * Log tag for every Logger call in this class.
     */
    public static final String TAG2 = "j";
    public static final String CAMP_POSITION_KEY = "camp_position";

    public Context context;
    /**
     * Used by close to finish the screen, by notifyEvent to name the network type and by
     * resolveCampaign for dp-to-pixel conversion; only close checks it for null first.
     */
    public Activity activity;

    /**
     * Starts as "" rather than null, so the unit info in a payload carries a string until
     * setCampaignId is called.
     */
    public String campaignId = "";
    public String userData = "";

    /**
     * Set only by markSkipped and never cleared in this class; buildPayload copies it into the
     * unit info.
     */
    public boolean skipped = false;
    /**
     * Null at first and "" after resetSignal; TextUtils.isEmpty treats both as empty, so either
     * state makes prepareSignal rebuild the payload.
     */
    public String cachedSignal;

    /**
     * The selected campaign; it is replaced by a position taken from click data, by
     * setVideoConfig, or by the first list entry when a type-1 click finds it null.
     */
    public CampaignInfo campaign2;
    /**
     * When this is null or empty, buildPayload serializes campaign2 alone instead of the list.
     */
    public List<CampaignInfo> campaigns;

    /**
     * Leaves campaigns null, so payloads built from this instance describe only the one campaign.
     */
    public H5SignalHandler(Activity activity, CampaignInfo campaignInfo) {
        this.activity = activity;
        campaign2 = campaignInfo;
    }

    public H5SignalHandler(Activity activity, CampaignInfo campaignInfo, List<CampaignInfo> campaigns) {
        this.activity = activity;
        this.campaign2 = campaignInfo;
        this.campaigns = campaigns;
    }

    /**
     * buildPayload maps this to one of two one-character flag values.
     */
    public boolean finished = false;
    public boolean enabled = true;

    /**
     * Stored only through setPosition; it is separate from the campaign position read out of click
     * JSON.
     */
    public int position;

    /**
     * setExtraData ignores null and empty input, so once set this only changes to another
     * non-empty value.
     */
    public String extraData;

    /**
     * 返回客户端请求类型参数
     */
    @Override
    public final String getPayload(int type) {
        // Builds a fresh object on every call, unlike prepareSignal which caches. Types 1, 3 and 5
        // use static builders and 2, 4 and 6 read instance state; for example type 6 returns
        // displayMode and campaignId wrapped under one key, while 0, 7 or any other value returns
        // the broader fallback payload.
        switch (type) {
            case 1:
                return buildBaseInfo().toString();
            case 2:
                return buildUnitIdJson().toString();
            case 3:
                return buildLocalInfo().toString();
            case 4:
                return buildVideoInfo().toString();
            case 5:
                return buildDeviceInfo().toString();
            case 6:
                return buildUnitInfo().toString();
            default:
                return buildFallbackPayload().toString();
        }
    }

    /**
     * 构建unit信息
     * **/
    private JSONObject buildUnitInfo() {
        // Wraps displayMode and campaignId in an inner object under one key; on JSONException the
        // outer object is returned with whatever was added before the failure.
        JSONObject jSONObject = new JSONObject();
        try {
            JSONObject unitInfo = new JSONObject();
            unitInfo.put(StringDecoder.decode("Ax8SCiUaFxYcPgYHFg"), displayMode);
            unitInfo.put(StringDecoder.decode("Gh0ABxIdEBY6Fw"), campaignId);
            jSONObject.put(StringDecoder.decode("ABcYIBYHBxodFA"), unitInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * 构建应用信息
     * **/
    public static JSONObject buildDeviceInfo() {
        // Creates a new DeviceInfo from the InitManager context on each call, so the device data
        // reflects the moment of the call.
        JSONObject jSONObject = new JSONObject();
        DeviceInfo deviceInfo =
                new DeviceInfo(InitManager.getInstance().getContext());
        try {
            jSONObject.put(StringDecoder.decode("FxYFGhAW"), deviceInfo.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * A reduced form of buildPayload: it serializes only campaign2 even when a list is set, leaves
     * campaignId, userData and the skip flag out of the unit info, and stores the per-unit value
     * and the app settings as raw strings rather than nested objects. Catching Throwable means a
     * failure part way returns the keys added up to that point.
     */
    private JSONObject buildFallbackPayload() {
        JSONObject jSONObject = new JSONObject();
        DeviceInfo deviceInfo =
                new DeviceInfo(InitManager.getInstance().getContext());
        try {
            JSONObject unitInfo = new JSONObject();
            unitInfo.put(StringDecoder.decode("Ax8SCiUaFxYcPgYHFg"), displayMode);
            jSONObject.put(StringDecoder.decode("ABcYIBYHBxodFA"), unitInfo);

            jSONObject.put(StringDecoder.decode("FxYFGhAW"), deviceInfo.toJson());

            JSONArray campaignsJson = new JSONArray();
            campaignsJson.put(CampaignInfo.toJson(campaign2));
            jSONObject.put(StringDecoder.decode("EBIeAxIaFB0_GgAH"), campaignsJson);
            JSONObject verySettings = buildVideoSettings();
            jSONObject.put(StringDecoder.decode("Bh0aByAWBwcaHRQ"), verySettings);
            // Stored app settings are looked up by app id; when none are stored, the app settings
            // key is left out.
            String appSettingsJson = ConfigManager.getInstance().getSafeValue(AppContextHolder.getInstance().getAppId());
            if (!TextUtils.isEmpty(appSettingsJson)) {
                JSONObject default_settings = new JSONObject(appSettingsJson);
                fillTrackingInfo(default_settings);
                String readValue = ConfigManager.getInstance().readValue(unitId);
                if (!TextUtils.isEmpty(readValue)) {
                    // Added as a plain string here, whereas buildPayload parses the same value
                    // into a JSON object.
                    default_settings.put(StringDecoder.decode("GgUBFgQSARc"), readValue);
                }
                jSONObject.put(StringDecoder.decode("EgMDIBYHBxodFA"), default_settings.toString());
            }
            JSONObject settingsJson = buildSettingsJson();
            jSONObject.put(StringDecoder.decode("ARYEEgEXIBYHBxodFA"), settingsJson);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * 1. SDK配置相关
     **/
    public static JSONObject buildBaseInfo() {
        // The URL value is SdkInfo.BASE_URL with a fixed suffix appended.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode("ABcYLBodFRw"),
                    SdkInfo.BASE_URL + StringDecoder.decode("X0BdQ11C"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * 2. 广告位id
     **/
    private JSONObject buildUnitIdJson() {
        // An empty or null unitId produces an empty object rather than a key with no value.
        JSONObject jSONObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(unitId)) {
                jSONObject.put(StringDecoder.decode("Bh0aBywaFw"), unitId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * 3. 本地存储相关参数及设置信息
     **/
    public static JSONObject buildLocalInfo() {
        // Malformed stored settings raise JSONException, which is printed; any other Throwable is
        // swallowed silently. Both cases return the object without the settings key.
        JSONObject jSONObject = new JSONObject();
        try {
            String appSettingsJson = ConfigManager.getInstance().getSafeValue(AppContextHolder.getInstance().getAppId());
            if (!TextUtils.isEmpty(appSettingsJson)) {
                JSONObject appSettings = new JSONObject(appSettingsJson);
                jSONObject.put(StringDecoder.decode("EgMDIBYHBxodFA"), appSettings);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return jSONObject;
    }

    /**
     * 4. 视频参数相关
     **/
    private JSONObject buildVideoInfo() {
        // Reads the inherited campaign field, not campaign2; when it is null the result is an
        // empty object.
        JSONObject jSONObject = new JSONObject();
        try {
            if (this.campaign != null) {
                jSONObject.put(StringDecoder.decode("Bh0aByAWBwcaHRQ"), this.campaign.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * 下载中提示
     */
    public static final String DOWNLOADING_HINT = "正在下载中,请稍后...";

    /**
     * 创建提交给H5的数据
     **/
    private String buildPayload() {
        // Keys are added in a fixed order inside one try, so a failure at any step returns a
        // payload holding only the keys already added.
        final String unitIdKey = StringDecoder.decode("Bh0aBywaFw");
        JSONObject data = new JSONObject();
        DeviceInfo deviceInfo =
                new DeviceInfo(InitManager.getInstance().getContext());
        try {
            // Written at the start so the unit id is present even if a later step fails; a null
            // unitId is skipped by JSONObject.put.
            data.put(unitIdKey, unitId);
            JSONObject unitInfo = new JSONObject();
            unitInfo.put(StringDecoder.decode("Gh0ABxIdEBY6Fw"), campaignId);
            unitInfo.put(StringDecoder.decode("ARwcByUaFgQ6HQAHEh0QFjoX"), userData);
            unitInfo.put(StringDecoder.decode("GgAhHBwHJxYeAx8SBxYkFhElGhYE"), skipped);
            String sdkBaseURL = SdkInfo.BASE_URL + StringDecoder.decode("X0BdQ11C");
            data.put(StringDecoder.decode("ABcYLBodFRw"), sdkBaseURL);
            unitInfo.put(StringDecoder.decode("Ax8SCiUaFxYcPgYHFg"), displayMode);
            data.put(StringDecoder.decode("ABcYIBYHBxodFA"), unitInfo);
            data.put(StringDecoder.decode("FxYFGhAW"), deviceInfo.toJson());

            JSONArray campaigns = new JSONArray();
            // With a list, each ad is serialized with its send flag and a readiness value from
            // isCampaignReady, worked out at build time; because prepareSignal caches the result,
            // readiness is not refreshed until resetSignal.
            if (this.campaigns == null || this.campaigns.size() <= 0) {
                campaigns.put(CampaignInfo.toJson(campaign2));
            } else {
                final List<CampaignInfo> list = this.campaigns;
                for (CampaignInfo ad : list) {
                    campaigns.put(CampaignInfo.toJson(ad, ad.getSendFlag(), isCampaignReady(ad)));
                }
            }
            data.put(StringDecoder.decode("EBIeAxIaFB0_GgAH"), campaigns);

            JSONObject verySettings = buildVideoSettings();
            data.put(StringDecoder.decode("Bh0aByAWBwcaHRQ"), verySettings);

            String appSettingsJson = ConfigManager.getInstance().getSafeValue(AppContextHolder.getInstance().getAppId());
            if (!TextUtils.isEmpty(appSettingsJson)) {
                JSONObject default_settings = new JSONObject(appSettingsJson);
                // Adds tracking values stored for this unit into the app settings object before it
                // is attached.
                fillTrackingInfo(default_settings);
                String readValue = ConfigManager.getInstance().readValue(unitId);
                if (!TextUtils.isEmpty(readValue)) {
                    // The stored per-unit value must be valid JSON; otherwise the exception
                    // reaches the outer catch, and the app settings, sdk settings and finished
                    // flag are all missing from the payload.
                    JSONObject appInfo = new JSONObject(readValue);
                    default_settings.put(StringDecoder.decode("GgUBFgQSARc"), appInfo);
                }

                data.put(StringDecoder.decode("EgMDIBYHBxodFA"), default_settings);
            }
            // 处理 sdk 设置信息
            data.put(StringDecoder.decode("ARYEEgEXIBYHBxodFA"), buildSettingsJson());
            if (!TextUtils.isEmpty(unitId)) {
                data.put(unitIdKey, unitId);
            }
            // Encodes finished as one of two fixed one-character strings rather than as a JSON
            // boolean.
            String buffer = finished ? StringDecoder.decode("Qg") : StringDecoder.decode("Qw");
            data.put(StringDecoder.decode("AQQsAx8GAA"), buffer);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    /**
     * 构建视频设置信息
     **/
    private JSONObject buildVideoSettings() {
        // Gives the same content as buildVideoInfo without the wrapper key, or an empty object
        // when the inherited campaign is null.
        JSONObject jSONObject = new JSONObject();
        if (this.campaign != null) {
            jSONObject = this.campaign.toJson();
        }
        return jSONObject;
    }

    /**
     * 构建 sdk 广告设置信息
     **/
    public static JSONObject buildSettingsJson() {
        // Uses the cache config's own JSON when one exists and an empty object otherwise, so
        // callers never receive null.
        JSONObject jSONObject = new JSONObject();
        CacheConfig cacheConfig = UnitManager.getInstance().getCacheConfig();
        if (null != cacheConfig) {
            jSONObject = cacheConfig.toJson();
        }
        return jSONObject;
    }

    /**
     * 构建视频环境参数
     **/
    private void fillTrackingInfo(JSONObject jSONObject) {
        // Mutates the given object: it reads four stored strings whose keys are a fixed prefix
        // followed by unitId (string concatenation gives "null" when unitId is null) and copies
        // each non-empty one in. The fourth stored value is written under two different keys. Any
        // exception stops the remaining copies and is printed.
        try {
            Context context = AppContextHolder.getInstance().getContext();
            Object bkn = PreferenceUtils.getString(context, StringDecoder.decode("Mh0KBxsaHRgsMBwdFRoBHicaBx8W") + unitId, "");
            Object vfo = PreferenceUtils.getString(context, StringDecoder.decode("Mh0KBxsaHRgsMBwdFRoBHjAcHQcWHQc") + unitId, "");
            Object kpfv = PreferenceUtils.getString(context, StringDecoder.decode("Mh0KBxsaHRgsMBIdEBYfJxYLBw") + unitId, "");
            Object kpfo = PreferenceUtils.getString(context, StringDecoder.decode("Mh0KBxsaHRgsMBwdFRoBHicWCwc") + unitId, "");

            if (!TextUtils.isEmpty(bkn.toString())) {
                jSONObject.put(StringDecoder.decode("EBwdFRoBHiwHGgcfFg"), bkn.toString());
            }
            if (!TextUtils.isEmpty(vfo.toString())) {
                jSONObject.put(StringDecoder.decode("EBwdFRoBHiwXFgAQARoDBxocHQ"), vfo.toString());
            }
            if (!TextUtils.isEmpty(kpfv.toString())) {
                jSONObject.put(StringDecoder.decode("EBwdFRoBHiwH"), kpfv.toString());
            }
            if (!TextUtils.isEmpty(kpfo.toString())) {
                jSONObject.put(StringDecoder.decode("EBwdFRoBHiwQLAMfEgo"), kpfo.toString());
            }
            if (!TextUtils.isEmpty(kpfo.toString())) {
                jSONObject.put(StringDecoder.decode("EBwdFRoBHiwQLAEF"), kpfo.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * One-way; the flag only reaches a cached signal after resetSignal forces prepareSignal to
     * rebuild it.
     */
    public final void markSkipped() {
        this.skipped = true;
    }

    public final void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public final void setCampaigns(List<CampaignInfo> campaigns) {
        this.campaigns = campaigns;
    }

    public final void setUserData(String userData) {
        this.userData = userData;
    }

    public final void resetSignal() {
        // Makes the next prepareSignal call build a new payload from the current state.
        cachedSignal = "";
    }

    public boolean rewardMode;
    public String instanceId, rootInstanceId;

    public final void setRewardMode(boolean rewardMode) { this.rewardMode = rewardMode; }

    public final void setInstanceId(String instanceId) { this.instanceId = instanceId; }

    public final void setRootInstanceId(String rootInstanceId) { this.rootInstanceId = rootInstanceId; }

    public final void setVideoConfig(CampaignInfo ad) {
        // Replaces the selected campaign that payloads and clicks use; the campaigns list is left
        // unchanged.
        this.campaign2 = ad;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public final void setExtraData(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        this.extraData = extra;
    }

    @Override
    public final String getExtraData() {
        // Logs every read before returning the field, which may still be null.
        Logger.d(TAG2, StringDecoder.decode("FBYHPRwHEBsyARYS"));
        return extraData;
    }

    public final void setPosition(int videoPosition) {
        this.position = videoPosition;
    }

    public final int getPosition() {
        return this.position;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    public static boolean isLegacyMode() {
        return false;
    }

    private void selectCampaign(final String compaigns) {
        //切换当前广告
        final String campaignPostionKey = StringDecoder.decode("EBIeAywDHAAaBxocHQ");
        if (null == this.campaign2) {
            // 当前广告为空
            return;
        }
        final List<CampaignInfo> list = this.campaigns;
        if (null == list) {
            return;
        }
        if (list.size() == 0) {
            // 当前广告位列表广告为空,不处理回调
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(compaigns);
            if (jsonObject.has(campaignPostionKey)) {
                final int position = jsonObject.getInt(campaignPostionKey);
                this.campaign2 = this.campaigns.get(position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 外部点击事件回调
     **/
    @Override
    public void click(int type, String data) {
        // Lets the superclass see the click before any reselection. For a selected campaign of
        // type 5 with a non-empty list, the position in data picks the new campaign2. This block
        // runs before the try below, so an out-of-range position reaches the caller, while
        // non-JSON data is only printed.
        super.click(type, data);
        //事件处理开始
        final String campaignPostionKey = StringDecoder.decode("EBIeAywDHAAaBxocHQ");
        if (this.campaign2 != null && this.campaign2.getCampaignType() == 5 && null != this.campaign2) {
            final List<CampaignInfo> list = this.campaigns;
            if (null != list && 0 != list.size()) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has(campaignPostionKey)) {
                        final int position = jsonObject.getInt(campaignPostionKey);
                        this.campaign2 = this.campaigns.get(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Type 1 reports the click and falls through to the return of case 2; type 3 picks a
            // close type and then runs this method again as type 1; every other type does nothing
            // after the reselection above.
            switch (type) {
                case 1:
                    //处理点击事件
                    if (null == this.campaign2) {
                        // With no selected campaign, the first list entry is used; if there is
                        // still none, the click is dropped.
                        if (null != this.campaigns && this.campaigns.size() > 0){
                            this.campaign2 = this.campaigns.get(0);
                        }
                    }
                    if (null == this.campaign2) {
                        return;
                    }
                    final CampaignInfo campaignInfo = resolveCampaign(data, this.campaign2);
                    final String url = campaignInfo.getUrl();
                    int clickURLType = 0;
                    // The click URL type comes from a query parameter of the resolved campaign
                    // URL; for example a value of 2 makes onClick receive true, while a missing or
                    // non-numeric value leaves it at 0 (any parse failure is logged) and onClick
                    // receives false.
                    try {
                        Uri uri = Uri.parse(url);
                        String type2 = uri.getQueryParameter(AdConstants.URL_PARAM_TYPE);
                        if (!TextUtils.isEmpty(type2)) {
                            clickURLType = Integer.parseInt(type2);
                        }
                    } catch (Throwable e) {
                        Logger.e(TAG2, StringDecoder.decode("Oj0gJzI_Pw"), e);
                    }
                    listener.onClick(campaignInfo, clickURLType == 2);
                    // The listener is attached to the shared ClickHandler only after onClick has
                    // run.
                    getWebHandler().setUnitFrame(listener);
                    getWebHandler();
                case 2:
                    return;
                case 3:
                    int closeType;
                    // A campaign2 status above -2 is used directly; otherwise the inherited
                    // campaign's close type, and 1 when both are missing. For example a status of
                    // -1 gives close type -1, which wraps the listener in a ListenerProxy before
                    // the type-1 click; a status of -5 falls back to the inherited campaign.
                    if (this.campaign2 != null
                            && this.campaign2.getStatus() > -2) {
                        closeType = this.campaign2.getStatus();
                    } else if (this.campaign != null) {
                        closeType = this.campaign.getCloseType();
                    } else {
                        closeType = 1;
                    }
                    if (closeType == -1) {
                        this.setListener(new ListenerProxy(this, listener));
                    }
                    // Re-entering runs super.click and the position-based reselection again before
                    // the type-1 click handling.
                    this.click(1, data);
                case 5:
                default:
                    return;
            }

        } catch (Throwable e) {
            // Catches anything thrown inside the switch, including listener failures, so it is
            // logged and not passed to the caller.
            Logger.e(TAG2, e.getMessage(), e);
        }
    }

    /**
     * 广告点击上报
     * @param jsCampaignInfo
     */
    private void reportCampaignClick(CampaignInfo jsCampaignInfo) {
        // Repeats the tail of type-1 click handling for a campaign that is already resolved: parse
        // the URL type, notify the listener, then attach it to the ClickHandler.
        final String url = jsCampaignInfo.getUrl();
        int clickURLType = 0;
        try {
            Uri uri = Uri.parse(url);
            String type = uri.getQueryParameter(AdConstants.URL_PARAM_TYPE);
            if (!TextUtils.isEmpty(type)) {
                clickURLType = Integer.parseInt(type);
            }
        } catch (Throwable e) {
            Logger.e(TAG2, StringDecoder.decode("Oj0gJzI_Pw"), e);
        }
        listener.onClick(jsCampaignInfo, clickURLType == 2);
        getWebHandler().setUnitFrame(listener);
        getWebHandler();
    }


    /**
     * 获取当前事件处理器
     ***/
    private ClickHandler getWebHandler() {
        // Created once and kept in adSession, using the unitId current at creation; later changes
        // to unitId do not replace it.
        if (this.adSession == null) {
            this.adSession = new ClickHandler(InitManager.getInstance().getContext(), unitId);
        }
        return adSession;
    }


    /**
     * 事件处理
     **/
    @Override
    public final void notifyEvent(int type, String data) {
        // Only type 2 is handled beyond the superclass call. Missing fields fall back to defaults:
        // the event name to the key string itself, detail and extra to a fixed string, and the
        // unit id to this handler's unitId. The report also takes campaign2's tracking id and the
        // current network type; a null campaign2 or activity throws, and the error is logged.
        final String defaultValue = StringDecoder.decode("XkI");
        final String eventKey = StringDecoder.decode("FgUWHQc");
        super.notifyEvent(type, data);
        if (type == 2) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String eventName = jsonObject.optString(eventKey, eventKey);
                String eventDetail = jsonObject.optString(StringDecoder.decode("BxYeAx8SBxY"),
                        defaultValue);
                String eventExtra = jsonObject.optString(StringDecoder.decode("HxIKHAYH"),
                        defaultValue);
                String reportUnitId = jsonObject.optString(StringDecoder.decode("Bh0aBywaFw"),
                        unitId);

                activity.getApplication();
                int netWorkType = DeviceUtils.getNetworkType();
                // The H5Report is built and not kept by this method; any sending it does happens
                // inside its constructor.
                new H5Report(StringDecoder.decode("QUNDQ0NASg"),
                        eventName, eventDetail, eventExtra, reportUnitId, this.campaign2.getTrackingId(), netWorkType,
                        DeviceUtils.getNetworkTypeName(activity.getApplication(), netWorkType));
            } catch (Throwable e) {
                Logger.e(TAG2, e.getMessage(), e);
                return;
            }

        }
    }

    /**
     * Js方法上报
     * @param errortype
     * @param errorcontent
     */
    @Override
    public void handlerH5Exception(int errortype, String errorcontent) {
        // Passes the error to the listener after the superclass; a failure inside the listener is
        // logged instead of thrown.
        super.handlerH5Exception(errortype, errorcontent);
        try {
            listener.onH5Exception(errortype, errorcontent);
        } catch (Throwable e) {
            Logger.e(TAG2, e.getMessage(), e);
        }
    }


    @Override
    public final String prepareSignal() {
        // The listener is told it is ready on every call, even when the cached signal is returned;
        // ready is set before any build.
        listener.onReady();
        ready = true;
        if (TextUtils.isEmpty(cachedSignal)) {
            cachedSignal = buildPayload();
        }
        return cachedSignal;
    }

    @Override
    public final void close() {
        // The superclass close runs first, then the screen is finished when an activity is set;
        // errors are logged.
        super.close();
        try {
            if (activity != null) {
                activity.finish();
            }
        } catch (Throwable e) {
            Logger.e(TAG2, e.getMessage(), e);
        }
    }

    @Override
    public final void release() {
        // Cancels the listener after the superclass releases, when a listener is set.
        super.release();
        if (listener != null) {
            listener.cancel();
        }
    }

    /**
     * Combines two limits: endTime is the global cache store's seconds times 1000, read only when
     * an app id is set, and ttlMillis comes from the unit cache config; each stays 0 when its
     * source is missing. For example 3600 cached seconds gives an endTime of 3,600,000 ms. A null
     * campaign or any exception yields false.
     */
    public static boolean isCampaignReady(CampaignInfo campaign) {
        long endTime = 0;
        try {
            if (!TextUtils.isEmpty(
                    AppContextHolder.getInstance().getAppId())) {
                AdConfig adConfig2 = ConfigManager.getInstance().getCacheStore();
                if (adConfig2 != null) {
                    long time = adConfig2.getCacheSeconds();
                    endTime = time * 1000;
                }
            }
            CacheConfig config = UnitManager.getInstance().getCacheConfig();
            long ttlMillis = 0;
            if (config != null) {
                ttlMillis = config.getCacheTtlMillis();
            }
            if (campaign != null) {
                return campaign.isReady(ttlMillis, endTime);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private CampaignInfo resolveCampaign(String campaign, CampaignInfo jsCampaignInfo) {
        final String param1 = StringDecoder.decode("FxYWAywfGh0Y");
        final String param2 = StringDecoder.decode("EhgXHwYa");
        // Empty click data returns the given campaign unchanged.
        if (TextUtils.isEmpty(campaign)) {
            return jsCampaignInfo;
        }
        // When the data contains the marker substring, every field in the data is copied as a
        // string over the campaign's JSON and a new CampaignInfo is built from the result. Both
        // fixed keys are guaranteed first: one is added to the incoming data when missing, the
        // other is set to "" in the campaign JSON when the data lacks it.
        if (campaign.contains(StringDecoder.decode("HRwHGhAW"))) {
            JSONObject jsonObject;
            JSONObject from;
            try {
                jsonObject = CampaignInfo.toJson(jsCampaignInfo);
                from = new JSONObject(campaign);
                if (from.opt(param2) == null) {
                    from.put(param2, "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return jsCampaignInfo;
            }
            try {
                if (from.has(param1) == false) {
                    jsonObject.put(param1, "");
                }
            } catch (Exception e) {
            }
            try {
                final Iterator<String> keys = from.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    // getString turns numbers and booleans from the data into strings, so merged
                    // fields always reach fromJson as text.
                    jsonObject.put(key, from.getString(key));
                }
                CampaignInfo campaignInfo = CampaignInfo.fromJson(jsonObject);
                applyTrackingId(jsonObject, campaignInfo);
                return campaignInfo;
            } catch (JSONException e) {
                e.printStackTrace();
                return jsCampaignInfo;
            }
        }
        try {
            // Without the marker, the campaign is copied through a JSON round trip so URL changes
            // below do not touch the original; if fromJson returns null, the original object is
            // used.
            JSONObject campaignJson = CampaignInfo.toJson(jsCampaignInfo);
            CampaignInfo campaignInfo1 = CampaignInfo.fromJson(campaignJson);
            if (campaignInfo1 == null) {
                campaignInfo1 = jsCampaignInfo;
            }
            if (!TextUtils.isEmpty(campaign)) {
                applyTrackingId(campaignJson, campaignInfo1);
                JSONObject sizeJson = new JSONObject(campaign).optJSONObject(AdConstants.SIZE_OBJECT_KEY);
                if (sizeJson != null) {
                    // The results are discarded, but a non-numeric width or height throws here and
                    // the Throwable catch returns the unmodified campaign.
                    String.valueOf(CommonUtils.dip2px(
                            activity, Integer.valueOf(sizeJson.getString(AdConstants.WIDTH_KEY))));
                    String.valueOf(CommonUtils.dip2px(
                            activity, Integer.valueOf(sizeJson.getString(AdConstants.HEIGHT_KEY))));
                }

                campaignInfo1.setFormat(campaignInfo1.getFormat());
                String originalUrl = campaignInfo1.getUrl();
                // Each size entry is appended to the URL as a separator, the key, a second
                // separator and the value, with width and height converted from dp to pixels; for
                // example a width of "100" on a density-2 screen is appended as 200.
                if (null != sizeJson) {
                    String key = "";
                    String value = "";
                    StringBuilder sb = new StringBuilder();
                    Iterator<String> it = sizeJson.keys();
                    while (it.hasNext()) {
                        sb.append(StringDecoder.decode("VQ"));
                        key = it.next();
                        value = sizeJson.optString(key);
                        if (AdConstants.WIDTH_KEY.equals(key)
                                || AdConstants.HEIGHT_KEY.equals(key)) {
                            value = String.valueOf(CommonUtils.dip2px(activity, Integer.valueOf(value)));
                        }

                        sb.append(key);
                        sb.append(StringDecoder.decode("Tg"));
                        sb.append(value);
                    }

                    campaignInfo1.setUrl(originalUrl + sb.toString());

                }
            }

            // Returns the copy, which has its own URL and tracking id when size data or a tracking
            // id was present.
            return campaignInfo1;
        } catch (JSONException e) {
            e.printStackTrace();
            return jsCampaignInfo;
        } catch (Throwable e) {
            e.printStackTrace();
            return jsCampaignInfo;
        }
    }

    /**
     * Copies the tracking id from the JSON only when non-empty, so an absent or empty value keeps
     * the campaign's existing id; exceptions, including a null campaign, are printed and ignored.
     */
    public static void applyTrackingId(JSONObject json, CampaignInfo campaign) {
        try {
            String trackingId = json.optString(StringDecoder.decode("Bh0aBzoX"));
            if (!TextUtils.isEmpty(trackingId)) {
                campaign.setTrackingId(trackingId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
