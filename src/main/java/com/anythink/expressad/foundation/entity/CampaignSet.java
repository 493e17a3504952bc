/*
 * Holds one ad response: top-level fields read from a JSON object, plus either a flat list of
 * CampaignInfo entries or a list of CampaignGroup units that each carry their own campaigns. The
 * parse, fromString and fromJson entry points all lead into parseCampaignSet. It fills the fields
 * through the private setters, then builds each CampaignInfo and copies shared response values
 * onto it, such as request id, cache flag, session count, tracking list and extra JSON.
 * getDeviceInfo builds a separator-joined device description once and keeps it in infoBuffer.
 * getQueryId lazily pulls an id out of trackingUrl and keeps it in queryId.
 */
package com.anythink.expressad.foundation.entity;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.anythink.core.api.IExHandler;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.callback.UnitCacheListener;
import com.anythink.expressad.foundation.cache.offer.OfferCache;
import com.anythink.expressad.foundation.device.DeviceUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.sdk.AppContextHolder;
import com.anythink.expressad.out.CampaignGroup;
import com.anythink.expressad.out.SdkInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field is public, so outside code reads and writes them directly; the matching accessors
 * are mostly private and are used by parseCampaignSet and by the campaign-copy steps inside it.
 */
public class CampaignSet implements UnitCacheListener, Serializable {
    public static final String keyTitle = "";
    public static final String keyDescription = "";
    public static final String keyUnitType = "";
    public static final String keyAdIndex = "";
    public static final String keyCacheFlag = "";
    public static final String keyCampaignId = "";
    public static final String keyCampaignType = "";
    public static final String keyChannelId = "";
    public static final String keySourceType = "";
    public static final String keyAppPackage = "";
    public static final String keyIconUrl = "";
    public static final String keyDeepLink = "";
    public static final String keySessionCount = "";
    public static final String keyVideoUrl = "";
    public static final String keyPayload = "";
    public static final String keyHasVideo = "";
    public static final String keyTrackingUrl = "";
    public static final String keyAds = "";
    public static final String keyUnits = "";
    public static final String keyExtraData = "";
    public static final String keyRequestId = "";
    public static final String keyMinSessions = "";
    public static final String keyTrackingList = "";
    public static final String keyOfferCache = "";
    public static final String keyPlacementId = "";
    public static final String keyOfferUrl = "";
    public static final String keyQueryId = "";
    public static final String keyMediaUrl = "";
    public static final String keyTrackingId = "";
    public static final String keyResourceUrl = "";
    public static final String keyAdUnitId = "";
    public static final String keyCtaText = "";
    public static final String keyErrorMsg = "";
    public static final String keySettings = "";
    public static final String keyExtras = "";
    /**
     * Log tag used when getDeviceInfo or parseCampaignSet reports a failure.
     */
    public static final String TAG = CampaignSet.class.getSimpleName();

    /**
     * Set only when the response carries a non-empty units array; on that path campaigns is never
     * set, so at most one of the two lists is filled by parsing.
     */
    public List<CampaignGroup> unitGroups;
    /**
     * Starts empty; parseCampaignSet overwrites it with one fixed message each time
     * CampaignInfo.parse returns null, so it records that some entry was dropped, not which one or
     * how many.
     */
    public String errorMsg = "";
    public String title;
    public String description;
    public int unitType;
    public String iconUrl;
    public String videoUrl;
    public String trackingUrl;
    public int adIndex;
    /**
     * Filled only by the flat-campaigns path and only when that array is non-empty; otherwise it
     * stays null.
     */
    public ArrayList<CampaignInfo> campaigns;
    public String campaignId;
    public int campaignType;
    /**
     * String copies of every entry of the nested settings object, or null when that field is
     * absent or empty.
     */
    public HashMap<String, String> settingMap;
    /**
     * Set only when parseCampaignSet receives a non-empty unitId; both entries then map to empty
     * strings.
     */
    public HashMap<String, String> extras;
    public String channelId;
    public int sourceType;
    public String appPackage;
    public String deepLink;
    /**
     * Kept as parsed; getSessionCount clamps it to at least 1 before it is copied to campaigns.
     */
    public int sessionCount;
    /**
     * Kept as parsed; getHasVideo turns anything other than 1 into 0.
     */
    public int hasVideo;
    /**
     * Starts as an empty string, and parseCampaignSet replaces it through optString, which also
     * yields an empty string when the key is missing, so campaigns receive a non-null payload.
     */
    public String payload = "";
    public String mediaUrl;
    public String trackingId;
    public String requestId;
    /**
     * Filled lazily by getQueryId from trackingUrl.
     */
    public String queryId;
    public int cacheFlag;
    public String adUnitId;
    public String rewardJson;
    public String resourceUrl;
    public String ctaText;
    public static final long SERIAL_VERSION = 1L;

    private String getIconUrl() {
        return this.iconUrl;
    }

    private String getVideoUrl() {
        return this.videoUrl;
    }

    private String getTrackingUrl() {
        return this.trackingUrl;
    }

    private ArrayList<CampaignInfo> getCampaigns() {
        return this.campaigns;
    }

    private int getAdIndex() {
        return this.adIndex;
    }

    private void setCampaignType(int campaignType) {
        this.campaignType = campaignType;
    }

    private void setErrorMsg(final String errorMsg) {
        this.errorMsg = errorMsg;
    }

    private void setRewardJson(final String rewardJson) {
        this.rewardJson = rewardJson;
    }

    private void setResourceUrl(final String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    private void setAdUnitId(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private void setCtaText(final String ctaText) {
        this.ctaText = ctaText;
    }

    private String getErrorMsg() {
        return this.errorMsg;
    }

    private String getRewardJson() {
        return this.rewardJson;
    }

    private String getResourceUrl() {
        return this.resourceUrl;
    }

    private String getAdUnitId() {
        return this.adUnitId;
    }

    private String getCtaText() {
        return this.ctaText;
    }

    public String getCampaignId() {
        return this.campaignId;
    }

    private int getCampaignType() {
        return this.campaignType;
    }

    private String getChannelId() {
        return this.channelId;
    }

    private int getSourceType() {
        return this.sourceType;
    }

    private String getAppPackage() {
        return this.appPackage;
    }

    private String getDeepLink() {
        return this.deepLink;
    }

    private String getPayload() {
        return this.payload;
    }

    /**
     * Clamps to a minimum of 1: a stored 0, -3 or 1 all give 1, while 5 gives 5.
     */
    private int getSessionCount() {
        if (this.sessionCount > 1) {
            return this.sessionCount;
        }
        return 1;
    }

    /**
     * Normalises to a 0/1 flag: only an exact 1 passes through, so 2 or -1 report 0.
     */
    private int getHasVideo() {
        if (this.hasVideo == 1) {
            return this.hasVideo;
        }
        return 0;
    }

    private String getMediaUrl() {
        return this.mediaUrl;
    }

    public String getRequestId() {
        return this.requestId;
    }

    private String getTrackingId() {
        return this.trackingId;
    }

    private int getCacheFlag() {
        return this.cacheFlag;
    }

    private List<CampaignGroup> getUnitGroups() {
        return this.unitGroups;
    }

    private String getDescription() {
        return this.description;
    }

    /**
     * Cache for getDeviceInfo; once it holds any text, later calls return that text unchanged, so
     * device values are captured once per object.
     */
    public StringBuffer infoBuffer = new StringBuffer();

    private void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    private void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    private void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    private void setCacheFlag(int cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    private void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    private void setCampaignId(final String campaignId) {
        this.campaignId = campaignId;
    }

    private void setChannelId(final String channelId) {
        this.channelId = channelId;
    }

    private void setAppPackage(final String appPackage) {
        this.appPackage = appPackage;
    }

    private void setDeepLink(final String deepLink) {
        this.deepLink = deepLink;
    }

    private void setPayload(final String payload) {
        this.payload = payload;
    }

    private void setMediaUrl(final String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    private void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    private void setTrackingId(final String trackingId) {
        this.trackingId = trackingId;
    }

    private void setTitle(final String title) {
        this.title = title;
    }

    private void setDescription(final String description) {
        this.description = description;
    }

    private void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private void setVideoUrl(final String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private void setTrackingUrl(final String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    private void setExtras(final HashMap<String, String> extras) {
        this.extras = extras;
    }

    private void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    private void setUnitGroups(List<CampaignGroup> unitGroups) {
        this.unitGroups = unitGroups;
    }

    private void setSettingMap(final HashMap<String, String> settingMap) {
        this.settingMap = settingMap;
    }

    private void setCampaigns(ArrayList<CampaignInfo> campaigns) {
        this.campaigns = campaigns;
    }

    public final HashMap<String, String> getSettingMap() {
        return this.settingMap;
    }

    public final HashMap<String, String> getExtras() {
        return this.extras;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getUnitType() {
        return this.unitType;
    }

    /**
     * Builds the device string on first use. Values are appended in a fixed order, each followed
     * by the decoded separator, except that mcc and mnc are joined with no separator between them.
     * orEmpty turns nulls into empty text, so a missing value keeps its slot instead of printing
     * null. If an extension handler is loaded, its fillCDataParam result is returned in place of
     * the local string.
     */
    public final String getDeviceInfo() {
        String secondPlaceholder = StringDecoder.decode("");
        String firstPlaceholder = StringDecoder.decode("");
        String separator = StringDecoder.decode("");
        StringBuffer buffer = this.infoBuffer;
        // This early return hands back the buffer as stored, without passing it through the
        // handler and without the placeholder removal at the end.
        if (buffer != null && buffer.length() > 0) {
            return this.infoBuffer.toString();
        }
        try {
            String uniqueId = DeviceInfo.loadUniqueId();
            String mnc = DeviceInfo.getMnc(InitManager.getInstance().getContext());
            String mcc = DeviceInfo.getMcc(InitManager.getInstance().getContext());
            InitManager.getInstance().getContext();
            String networkType = String.valueOf(DeviceUtils.getNetworkType());
            // Screen width and height are joined by a decoded delimiter into a single field.
            String screenSize = DeviceUtils.getScreenWidth(InitManager.getInstance().getContext()) + StringDecoder.decode("") + DeviceUtils.getScreenHeight(InitManager.getInstance().getContext());
            // infoBuffer is appended to, not reset, so this chain must only run while the buffer
            // is empty, which the check above guarantees. unitType comes first, and IMEI and OAID
            // share the last field.
            this.infoBuffer = this.infoBuffer.append(this.unitType).append(separator).append(orEmpty(StringDecoder.decode(""))).append(separator).append(orEmpty(Build.VERSION.RELEASE)).append(separator).append(orEmpty(SdkInfo.sdkVersion)).append(separator).append(orEmpty(DeviceInfo.getModel())).append(separator).append(orEmpty(screenSize)).append(separator).append(orEmpty(Integer.valueOf(DeviceUtils.getOrientation(AppContextHolder.getInstance().getContext())))).append(separator).append(orEmpty(DeviceInfo.getLanguage(AppContextHolder.getInstance().getContext()))).append(separator).append(orEmpty(networkType)).append(separator).append(orEmpty(mcc)).append(orEmpty(mnc)).append(separator).append(orEmpty(firstPlaceholder)).append(separator).append(orEmpty(secondPlaceholder)).append(separator).append(orEmpty(DeviceInfo.getAndroidId(InitManager.getInstance().getContext()))).append(separator).append(orEmpty(uniqueId)).append(separator).append(orEmpty("")).append(separator).append(orEmpty(DeviceInfo.getBrand())).append(separator).append(orEmpty("")).append(StringDecoder.decode("")).append(orEmpty("")).append(separator).append(orEmpty(InitManager.getInstance().getImei() + StringDecoder.decode("") + InitManager.getInstance().getOaid())).append(separator);
            // With a handler present, its return value becomes the result; the buffer stays filled
            // with the unprocessed text.
            IExHandler handler = InitManager.getInstance().loadExHandler();
            if (handler != null) {
                return handler.fillCDataParam(this.infoBuffer.toString());
            }
        } catch (Throwable throwable) {
            // Any device lookup that throws ends the chain here. Appends made before the failure
            // remain, so this call and every later call return that partial text.
            Logger.error(TAG, throwable.getMessage(), throwable);
        }
        String result = this.infoBuffer.toString();
        // Each placeholder value was appended into its own slot above; removing it here empties
        // that slot but keeps the separators around it. replaceAll reads each value as a regular
        // expression.
        result = result.replaceAll(firstPlaceholder, "");
        result = result.replaceAll(secondPlaceholder, "");
        return result;
    }

    /**
     * Returns the cached queryId when set. Otherwise it reads a decoded query parameter from
     * trackingUrl and stores it; when the parameter is absent that value is null, so this path can
     * return null and a later call tries again. With neither field set, or if parsing throws, it
     * returns an empty string.
     */
    public final String getQueryId() {
        try {
            if (!TextUtils.isEmpty(this.queryId)) {
                return this.queryId;
            }
            if (!TextUtils.isEmpty(this.trackingUrl)) {
                Uri uri = Uri.parse(this.trackingUrl);
                if (uri != null) {
                    this.queryId = uri.getQueryParameter(StringDecoder.decode(""));
                }
                return this.queryId;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Passes an empty unit id, so no extras map is created.
     */
    public static CampaignSet parse(final JSONObject json) {
        return parseCampaignSet(json, "");
    }

    public static CampaignSet parse(final JSONObject json, final String unitId) {
        return parseCampaignSet(json, unitId);
    }

    /**
     * Returns null when the text is not valid JSON, since any Throwable raised while building the
     * JSONObject is swallowed here.
     */
    public static CampaignSet fromString(final String jsonText) {
        CampaignSet campaignSet;
        try {
            campaignSet = parseCampaignSet(new JSONObject(jsonText), "");
        } catch (Throwable e) {
            campaignSet = null;
        }
        return campaignSet;
    }

    public static CampaignSet fromJson(final JSONObject json) {
        return parseCampaignSet(json, "");
    }

    /**
     * Returns null only when json is null. Otherwise it returns an object even if parsing fails
     * part way, keeping the fields set before the failure. Top-level fields are read first. Then a
     * non-empty units array builds CampaignGroups. If there are no units and no campaigns array,
     * it returns with neither list set. Otherwise it parses the flat campaigns array.
     */
    public static CampaignSet parseCampaignSet(final JSONObject json, final String unitId) {
        CampaignSet campaignSet = null;
        String campaignsKey = StringDecoder.decode("");
        String adIndexKey = StringDecoder.decode("");
        String unitTypeKey = StringDecoder.decode("");
        String descriptionKey = StringDecoder.decode("");
        String titleKey = StringDecoder.decode("");
        String trackingUrlKey = StringDecoder.decode("");
        String videoUrlKey = StringDecoder.decode("");
        if (json != null) {
            try {
                campaignSet = new CampaignSet();
                // The settings value is a JSON object stored as a string, so it is parsed a second
                // time. Invalid text throws into the catch below and returns an object with no
                // fields set yet.
                String settingsJson = json.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(settingsJson)) {
                    JSONObject settingsObject = new JSONObject(settingsJson);
                    Iterator keys = settingsObject.keys();
                    HashMap settings = new HashMap();
                    while (keys != null && keys.hasNext()) {
                        String key = (String) keys.next();
                        settings.put(key, settingsObject.optString(key));
                    }
                    campaignSet.setSettingMap(settings);
                }
                String payloadKey = StringDecoder.decode("");
                String extraJson = "";
                // Extras exist only for a non-empty unitId, with the payload key and one other
                // decoded key both mapped to empty strings.
                if (!TextUtils.isEmpty(unitId)) {
                    HashMap extraMap = new HashMap();
                    extraMap.put(payloadKey, "");
                    extraMap.put(StringDecoder.decode(""), "");
                    campaignSet.setExtras(extraMap);
                }
                JSONObject extraObject = json.optJSONObject(StringDecoder.decode(""));
                // These response-wide values are copied onto every parsed campaign; minSessions
                // defaults to 1 and cacheFlag to 0 when absent.
                int minSessions = json.optInt(StringDecoder.decode(""), 1);
                String requestId = json.optString(StringDecoder.decode(""), "");
                int cacheFlag = json.optInt(StringDecoder.decode(""), 0);
                if (extraObject != null) {
                    extraJson = extraObject.toString();
                }
                ArrayList trackingList = null;
                new JSONArray();
                // trackingList stays null when the array is missing or empty, so campaigns receive
                // null rather than an empty list.
                JSONArray trackingArray = json.optJSONArray(StringDecoder.decode(""));
                if (trackingArray != null) {
                    int length = trackingArray.length();
                    if (length > 0) {
                        trackingList = new ArrayList(length);
                        for (int i = 0; i < length; i++) {
                            trackingList.add(trackingArray.getString(i));
                        }
                    }
                }
                JSONObject offerJson = json.optJSONObject(StringDecoder.decode(""));
                // The nested offer object goes to the shared OfferCache as a side effect of
                // parsing; optJSONObject gives null when the key is missing, and that null is
                // passed on too.
                OfferCache.getInstance().save(offerJson);
                campaignSet.setTitle(json.optString(titleKey));
                campaignSet.setDescription(json.optString(descriptionKey));
                campaignSet.setUnitType(json.optInt(unitTypeKey));
                campaignSet.setIconUrl(json.optString(StringDecoder.decode("")));
                campaignSet.setVideoUrl(json.optString(videoUrlKey));
                campaignSet.setTrackingUrl(json.optString(trackingUrlKey));
                campaignSet.setAdIndex(json.optInt(adIndexKey));
                campaignSet.setCacheFlag(json.optInt(StringDecoder.decode("")));
                campaignSet.setCampaignId(json.optString(StringDecoder.decode("")));
                campaignSet.setCampaignType(json.optInt(StringDecoder.decode("")));
                campaignSet.setChannelId(json.optString(StringDecoder.decode("")));
                campaignSet.setSourceType(json.optInt(StringDecoder.decode("")));
                campaignSet.setAppPackage(json.optString(StringDecoder.decode("")));
                campaignSet.setDeepLink(json.optString(StringDecoder.decode("")));
                // Both values are stored raw; they are normalised through getSessionCount and
                // getHasVideo only when copied to campaigns.
                campaignSet.setSessionCount(json.optInt(StringDecoder.decode("")));
                campaignSet.setHasVideo(json.optInt(StringDecoder.decode("")));
                campaignSet.setPayload(json.optString(payloadKey));
                JSONArray campaignsArray = json.optJSONArray(campaignsKey);
                JSONArray unitsArray = json.optJSONArray(StringDecoder.decode(""));
                String parseErrorMessage = StringDecoder.decode("");
                String extraInfoKey = StringDecoder.decode("");
                // A non-empty units array takes precedence over the flat campaigns array; an empty
                // units array falls through to the campaigns checks.
                if (unitsArray != null && unitsArray.length() > 0) {
                    ArrayList unitGroups = new ArrayList();
                    for (int i = 0; i < unitsArray.length(); i++) {
                        JSONObject unitObject = unitsArray.optJSONObject(i);
                        // getJSONArray throws when a unit has no campaigns array, which ends the
                        // whole parse through the catch and leaves unitGroups unset.
                        JSONArray unitCampaigns = unitObject.getJSONArray(campaignsKey);
                        ArrayList groupCampaigns = new ArrayList();
                        for (int j = 0; j < unitCampaigns.length(); j++) {
                            // Each entry receives the response-level tracking URL, video URL and
                            // extra info, plus this set and the unit id. A null result is skipped
                            // and only sets errorMsg.
                            CampaignInfo campaign = CampaignInfo.parse(unitCampaigns.optJSONObject(j), json.optString(trackingUrlKey), json.optString(videoUrlKey), json.optString(extraInfoKey), false, campaignSet, unitId);
                            if (campaign != null) {
                                // On the units path, the campaign's channel, source type, campaign
                                // type, campaign id and unit type are overwritten with the
                                // response values, and placement id and offer URL are filled from
                                // the response. The flat path below does not copy these.
                                campaign.setChannelId(campaignSet.getChannelId());
                                campaign.setSourceType(campaignSet.getSourceType());
                                campaign.setCampaignType(campaignSet.getCampaignType());
                                campaign.setCampaignId(campaignSet.getCampaignId());
                                campaign.setUnitType(json.optInt(unitTypeKey));
                                campaign.setPlacementId(json.optString(StringDecoder.decode("")));
                                campaign.setOfferUrl(json.optString(StringDecoder.decode("")));
                                campaign.setSessionCount(campaignSet.getSessionCount());
                                campaign.setHasVideo(campaignSet.getHasVideo());
                                campaign.setPayload(campaignSet.payload);
                                campaign.setCacheFlag(cacheFlag);
                                campaign.setRequestId(requestId);
                                campaign.setMinSessions(minSessions);
                                campaign.setTrackingList(trackingList);
                                campaign.setExtraJson(extraJson);
                                groupCampaigns.add(campaign);
                            } else {
                                campaignSet.setErrorMsg(parseErrorMessage);
                            }
                        }
                        // Every group takes the response-level title and description, so all
                        // groups share them; only the ad index comes from the unit object. A unit
                        // whose entries all fail still yields a group with an empty list.
                        CampaignGroup campaignGroup = new CampaignGroup();
                        campaignGroup.setDescription(json.optString(descriptionKey));
                        campaignGroup.setTitle(json.optString(titleKey));
                        campaignGroup.setCampaigns(groupCampaigns);
                        campaignGroup.setAdIndex(unitObject.optInt(adIndexKey));
                        unitGroups.add(campaignGroup);
                    }
                    campaignSet.setUnitGroups(unitGroups);
                    return campaignSet;
                } else if (campaignsArray == null) {
                    return campaignSet;
                } else {
                    // An empty campaigns array leaves campaigns null, the same as a missing one.
                    if (campaignsArray.length() > 0) {
                        ArrayList<CampaignInfo> parsedCampaigns = new ArrayList<>();
                        for (int i = 0; i < campaignsArray.length(); i++) {
                            CampaignInfo campaign = CampaignInfo.parse(campaignsArray.optJSONObject(i), json.optString(trackingUrlKey), json.optString(videoUrlKey), json.optString(extraInfoKey), false, campaignSet, unitId);
                            if (campaign != null) {
                                campaign.setCacheFlag(cacheFlag);
                                campaign.setRequestId(requestId);
                                campaign.setMinSessions(minSessions);
                                campaign.setTrackingList(trackingList);
                                campaign.setExtraJson(extraJson);
                                campaign.setSessionCount(campaignSet.getSessionCount());
                                campaign.setHasVideo(campaignSet.getHasVideo());
                                campaign.setPayload(campaignSet.payload);
                                parsedCampaigns.add(campaign);
                            } else {
                                campaignSet.setErrorMsg(parseErrorMessage);
                            }
                        }
                        campaignSet.setCampaigns(parsedCampaigns);
                    }
                    return campaignSet;
                }
            } catch (Exception e) {
                // Logs a fixed warning without the exception details and returns the partly filled
                // object, so a failed parse looks like a sparse response unless the caller checks
                // which fields are set.
                Logger.warn(TAG, StringDecoder.decode(""));
                return campaignSet;
            }
        }
        return campaignSet;
    }

    /**
     * Null becomes an empty string; any other value, such as a boxed Integer, is returned as is
     * and later rendered by StringBuffer.append(Object).
     */
    public static Object orEmpty(final Object value) {
        return value == null ? "" : value;
    }
}
