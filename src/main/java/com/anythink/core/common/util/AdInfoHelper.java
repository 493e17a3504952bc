/*
 * Builds and fills AdOfferInfo tracking records. createAdInfo sets identifiers and starting
 * request and show status, copies placement settings from an AdResponse through copyOfferFields,
 * then attaches session id, orientation and custom extra data. fillUnitInfo copies one unit's
 * details from an AdBid2 onto the record: pricing, revenue, frequency counts and a small JSON
 * extra string. bindAdapter links the record and an adapter, and updateCounters adds the current
 * request and show to totals read from FrequencyManager. Failures while reading the adapter's SDK
 * version or building the extra JSON are swallowed, so the record is still filled.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.ad.AdStats;
import com.anythink.core.common.ad.BaseOffer;
import com.anythink.core.common.ad.BidOffer;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.data.AdCacheManager;
import com.anythink.core.config.AdResponse;
import com.anythink.core.cap.FrequencyManager;

import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class AdInfoHelper {

    /**
     * Status fields start at 0 and requestMode at 2 before the response settings are copied;
     * customData is applied last, so its custom extra lands on the fully built record.
     */
    public static AdOfferInfo createAdInfo(String unitId, String placementId, String spaceId, AdResponse response,
                                           String adType, int width, int height, int orientation,
                                           Map<String, Object> customData) {
        AdOfferInfo adOffer = new AdOfferInfo();
        adOffer.setPlacementId(placementId);
        adOffer.setUnitId(unitId);
        adOffer.setSpaceId(spaceId);
        adOffer.setAdType(adType);
        adOffer.setWidth(width);
        adOffer.setHeight(height);

        adOffer.requestStatus = 0;
        adOffer.requestMode = 2;
        adOffer.showStatus = 0;
        // Does nothing when response is null, which leaves those settings unset.
        copyOfferFields(adOffer, response);
        adOffer.fillDefaults();
        adOffer.setSessionId(InitManager.getInstance().getSessionId());
        adOffer.setOrientation(orientation);
        applyExtraData(customData, adOffer);

        return adOffer;
    }

    /**
     * Only the entry under one fixed key is used and stored via toString(); a null map or a
     * missing entry leaves the record unchanged.
     */
    public static void applyExtraData(Map<String, Object> extra, AdOfferInfo info) {
        if (extra != null) {
            Object customExtra = extra.get(StringDecoder.decode("EAMsAx8SEBYeFh0HLBoX"));
            if (customExtra != null) {
                info.setCustomExtra(customExtra.toString());
            }
        }
    }

    /**
     * Returns the same info instance it was given; the adapter's refresh flag is true only when
     * the info's refresh flag equals 1.
     */
    public static AdOfferInfo bindAdapter(ATBaseAdAdapter adapter, AdOfferInfo info, AdBid2 unitGroup) {
        adapter.setUnitGroupInfo(unitGroup);
        boolean isAutoLoad = info.getRefreshFlag() == 1;
        adapter.setRefresh(isAutoLoad);

        // Any Throwable from the adapter is ignored, and networkSdkVersion keeps its earlier
        // value.
        try {
            info.networkSdkVersion = adapter.getNetworkSDKVersion();
        } catch (Throwable ignored) {
        }
        // A network name already set, for example from the response in copyOfferFields, is kept;
        // the adapter's name is only a fallback.
        if (TextUtils.isEmpty(info.getNetworkName())) {
            info.setNetworkName(adapter.getNetworkName());
        }
        info.setAdapterClassName(adapter.getClass().getName());
        adapter.setTrackingInfo(info);

        return info;
    }

    /**
     * Hour and day counts come from FrequencyManager only when isPosData is true; otherwise both
     * are 0. The network name copied from the response is overwritten by the unit's name at the
     * end.
     */
    public static void fillUnitInfo(AdOfferInfo adOffer, AdBid2 mGroup, int showCustomExt, boolean isPosData) {
        // Decoded constant, compared below with the record's format string and with a configured
        // value.
        String suuid = StringDecoder.decode("Qw");
        AdStats.Record statsItem;
        if (isPosData) {
            statsItem = FrequencyManager.getInstance(InitManager.getInstance().getContext())
                    .getRecord(adOffer.getPlacementId(), mGroup.getUnitId());
        } else {
            statsItem = null;
        }

        adOffer.setRequestType(mGroup.getAdSourceType());
        adOffer.setNetworkFirmId(mGroup.getNetworkFirmId());
        adOffer.setAdSourceId(mGroup.getUnitId());
        adOffer.setAdSourceIndex(mGroup.getSourceIndex());
        adOffer.setAdType(mGroup.getAdType());
        adOffer.setPriority(mGroup.getPriority());

        adOffer.setShowCustomExt(showCustomExt);
        adOffer.setExtraJson(mGroup.getExtraInfo());
        adOffer.setHourCount(statsItem != null ? statsItem.hourCount : 0);
        adOffer.setDayCount(statsItem != null ? statsItem.dayCount : 0);

        // A price-disabled unit reports 0 for both values. A bidded unit uses its offer's bidFloor
        // for both, and leaves them unchanged if it has no offer. Any other unit uses its
        // configured price and bid price.
        if (mGroup.isPriceEnabled()) {
            if (mGroup.isBidded()) {
                BidOffer offer = mGroup.getOffer();
                if (offer != null) {
                    adOffer.setEcpm(offer.bidFloor);
                    adOffer.setRealEcpm(offer.bidFloor);
                }
            } else {
                adOffer.setEcpm(mGroup.getPriceValue());
                adOffer.setRealEcpm(mGroup.getBidPriceValue());
            }
        } else {
            adOffer.setEcpm(0.0);
            adOffer.setRealEcpm(0.0);
        }

        // For bid-priced units whose bid type is not 2, revenue is price times exchange rate; for
        // example, bidFloor 2.5 at rate 7.0 gives 17.5. Bid type 2 leaves revenue and unit name
        // unset here. Units that are not bid-priced use the fixed price without conversion, plus a
        // fallback unit name when theirs is empty.
        if (mGroup.isBidPriced()) {
            if (mGroup.getBidType() != 2) {
                if (mGroup.isBidded()) {
                    BidOffer offer = mGroup.getOffer();
                    if (offer != null) {
                        adOffer.setRevenue(offer.bidFloor * adOffer.getExchangeRate());
                        adOffer.setAdUnitName(offer.adUnitName);
                    }
                } else {
                    adOffer.setRevenue(mGroup.getPriceValue() * adOffer.getExchangeRate());
                    adOffer.setAdUnitName(StringDecoder.decode("FgsSEAc"));
                }
            }
        } else {
            adOffer.setRevenue(mGroup.getFixedPrice());
            String tvalue = mGroup.getAdUnitName();
            adOffer.setAdUnitName(TextUtils.isEmpty(tvalue) ? StringDecoder.decode("AwYRHxoAGxYBLBcWFRodFhc") : tvalue);
        }
        adOffer.setLayerLevel(mGroup.getLayerIndex());
        adOffer.setEcpmLevel(mGroup.getBidLevel());
        adOffer.loadType = mGroup.getLoadType();
        adOffer.loadLevel = mGroup.getLoadLevel();
        adOffer.loadIndex = mGroup.getLoadIndex();
        adOffer.setShowType(mGroup.getShowType());
        adOffer.setBidType(mGroup.getBidType());
        try {
            // Any parse error in the unit's extra info skips this whole block, so setExtraInfo is
            // not called.
            JSONObject jsonObject = new JSONObject(mGroup.getExtraInfo());
            // Only the selected values below go into this object; it replaces the extra info
            // rather than extending the unit's own JSON.
            JSONObject fmgJsonObj = new JSONObject();
            // For this network id, the entity key from the extra info looks up a tracking entity
            // in the placement's cached response; the key and request id are added only when that
            // entity is found.
            if (35 == mGroup.getNetworkFirmId()) {
                String entityKey = jsonObject.optString(StringDecoder.decode("HgosHBoX"));
                AdResponse manager = AdCacheManager.getInstance(InitManager.getInstance().getContext())
                        .loadAd(adOffer.getPlacementId());
                if (manager != null) {
                    AbstractTrackingEntity s2sTrackingInfo = manager.findTrackingEntity(entityKey);
                    if (s2sTrackingInfo != null) {
                        fmgJsonObj.put(StringDecoder.decode("HCwaFw"), entityKey);
                        fmgJsonObj.put(StringDecoder.decode("ECwaFw"), s2sTrackingInfo.getRequestId());
                    }
                }
            }
            // Applies only when the format equals suuid and the ad source type is 3 or 7; an empty
            // configured value, or one equal to suuid, is replaced by a fixed default.
            if (suuid.equals(String.valueOf(adOffer.getFormat())) && (3 == mGroup.getAdSourceType() || 7 == mGroup.getAdSourceType())) {
                String configured = jsonObject.optString(StringDecoder.decode("HxIKHAYHLAcKAxY"));
                String resolved = TextUtils.isEmpty(configured) || configured.equals(suuid) ? StringDecoder.decode("QQ") : configured;
                fmgJsonObj.put(StringDecoder.decode("BwMfLAcKAxY"), resolved);
            }
            if (28 == mGroup.getNetworkFirmId()) {
                BaseOffer order = mGroup.getOffer();
                if (order != null) {
                    fmgJsonObj.put(StringDecoder.decode("HAEaFBodLAMBGhAW"), order.originPrice);
                }
            }
            adOffer.setExtraInfo(fmgJsonObj.toString());
        } catch (Throwable ignored) {
        }
        // The bid token is the offer's placementId field, or an empty string when there is no
        // offer.
        BidOffer offer = mGroup.getOffer();
        String bidtoken = offer != null ? offer.placementId : "";
        adOffer.setBidToken(bidtoken);

        adOffer.setSourceTag(mGroup.getSourceTag());
        adOffer.setNetworkName(mGroup.getNetworkName());
    }

    /**
     * 从响应数据中获取基础配置信息
     *
     * @param baseAdInfo 存储信息
     * @param response   响应数据
     */
    public static void copyOfferFields(AdOfferInfo baseAdInfo, AdResponse response) {

        // A null argument on either side leaves the record untouched.
        if (baseAdInfo == null || response == null) {
            return;
        }
        // The format flag is one of two decoded constants, chosen by whether the response format
        // equals the numeric value of the first.
        if (response.getFormat() == Integer.parseInt(StringDecoder.decode("Qg"))) {
            baseAdInfo.setFormatFlag(StringDecoder.decode("Qg"));
        } else {
            baseAdInfo.setFormatFlag(StringDecoder.decode("Qw"));
        }
        baseAdInfo.setSettingId(response.getSettingId());
        baseAdInfo.setGroupId(response.getGroupId());
        baseAdInfo.setNetworkName(response.getNetworkName());
        baseAdInfo.setFormat(String.valueOf(response.getFormat()));
        baseAdInfo.setLoadTimeout(response.getLoadTimeout());
        baseAdInfo.setCacheTime(response.getCacheTime());
        baseAdInfo.setUpdateTime(response.getUpdateTime());
        baseAdInfo.setConfigVersion(response.getConfigVersion());
        baseAdInfo.setShowLimit(response.getShowLimit());
        baseAdInfo.setPacingTime(response.getPacingTime());
        baseAdInfo.setConfigTag(response.getConfigTag());
        baseAdInfo.setDayCap(response.getDayCap());
        baseAdInfo.setHourCap(response.getHourCap());
        baseAdInfo.setSegmentId(response.getSegmentId());
    }

    /**
     * 更新计数统计信息
     */
    public static void updateCounters(Context context, AdOfferInfo info) {

        long start = System.currentTimeMillis();
        // Records for every placement of this format; when there are none, all counts below start
        // from 0.
        Map<String, AdStats> mapRecords = FrequencyManager.getInstance(context).getRecords(info.getFormat());
        AdStats itemRecord = null;
        int totalRequestCount = 0;
        int totalPresentCount = 0;

        if (mapRecords != null) {
            // Totals sum request and show counts across all placements of the format.
            for (AdStats record : mapRecords.values()) {
                totalRequestCount += record.requestCount;
                totalPresentCount += record.showCount;
            }

            itemRecord = mapRecords.get(info.getPlacementId());
        }

        // Each count is incremented so it includes the current request; for example, stored
        // placement counts of 4 requests and 2 shows become 5 and 3.
        totalRequestCount++;
        info.setTotalRequestCount(totalRequestCount);
        totalPresentCount++;
        info.setTotalShowCount(totalPresentCount);

        int mycRequest = itemRecord != null ? itemRecord.requestCount : 0;
        mycRequest++;
        info.setUnitRequestCount(mycRequest);

        int mycPresent = itemRecord != null ? itemRecord.showCount : 0;
        mycPresent++;
        info.setUnitShowCount(mycPresent);

        StringBuilder sb = new StringBuilder(StringDecoder.decode("MBsWEBhTEBIDUwQSGgcWUwcaHhZJ"));
        sb.append(System.currentTimeMillis() - start);
    }
}
