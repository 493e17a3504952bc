/*
 * Builds and sends the HTTP bid request for a group of ad units, which BidManager uses for bid
 * types 1, 3 and 7. The constructor computes the request parameter string once and copies the
 * sources into two working lists. sendRequest fills the unit array and, only when
 * requestConfig.bidding is true, the strategy array and meta info; it then adds price info, bid
 * extras and the strategy id, and hands the body to BidRequestSender. onUnitLoaded keeps unitList
 * up to date for units that are not yet bidded.
 */
package com.anythink.core.bid;

import com.anythink.core.bid.request.BidRequestBody;
import com.anythink.core.bid.request.BidRequestSender;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.ad.AdMeta;
import com.anythink.core.common.ad.AdRequestConfig;
import com.anythink.core.common.ad.BidOffer;
import com.anythink.core.common.ad.LoadResultInfo;
import com.anythink.core.common.http.RequestCallback;
import com.anythink.core.common.util.AdCheckUtil;
import com.anythink.core.common.util.AdUtils;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BidRequest extends BaseRequest {
    /**
     * Built once in the constructor and reused by every sendRequest call.
     */
    public String requestParams;
    /**
     * Source of the unit info array; onUnitLoaded updates it. Both lists are separate copies of
     * requestInfo.adSources, and both start empty when adSources is null.
     */
    public List<AdBid2> unitList;

    public List<AdBid2> validUnitList;

    public BidRequest(AdRequestConfig requestInfo) {
        super(requestInfo);
        int orientation = requestInfo.orientation;

        requestParams = AdUtils.buildRequestInfo(requestInfo.context, requestId,
                placementId,
                orientation,
                0).toString();

        if (requestInfo.adSources == null) {
            unitList = new ArrayList<AdBid2>(4);
            validUnitList = new ArrayList<AdBid2>(1);
        } else {
            unitList = new ArrayList<AdBid2>(requestInfo.adSources);
            validUnitList = new ArrayList<AdBid2>(requestInfo.adSources);
        }

    }

    /**
     * validJsonArray comes first and jsonArray second; sendRequest passes offerInfo and then
     * sourceInfo. Each unit adds one object with its unit id, source tag, flag and, when it has an
     * offer, its bid id. A unit whose object throws is printed and left out, and the rest still go
     * in.
     */
    private void putUnitObjects(JSONArray validJsonArray, JSONArray jsonArray) {
        JSONObject tempJSONObject;
        List<AdBid2> rawList = unitList;

        if (rawList != null) {
            int count = rawList.size();
            for (int i = 0; i < count; i++) {
                AdBid2 temp = rawList.get(i);
                try {
                    tempJSONObject = new JSONObject();
                    tempJSONObject.put(StringDecoder.decode("EhcsABwGARAWLBoX"), temp.getUnitId());
                    tempJSONObject.put(StringDecoder.decode("AwEaEBY"), temp.getSourceTag());
                    BidOffer offer = temp.getOffer();
                    if (offer != null) {
                        tempJSONObject.put(StringDecoder.decode("BwMsERoXLBoX"), offer.bidId);
                    }
                    tempJSONObject.put(StringDecoder.decode("ACwDBwo"), temp.getFlag());
                    jsonArray.put(tempJSONObject);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

        }

        // Bidding is a Boolean that may be null, and null is treated as false; when it is true,
        // only units that hasCachedOrReady accepts add a StrategyInfo entry.
        Boolean putStrategyInfo = requestConfig.bidding;

        if (putStrategyInfo != null && putStrategyInfo) {
            List<AdBid2> validRawList = validUnitList;

            if (validRawList != null) {
                for (AdBid2 temp : validRawList) {
                    if (AdCheckUtil.hasCachedOrReady(placementId, temp)) {
                        validJsonArray.put(new AdMeta.StrategyInfo(temp).toJson());
                    }
                }
            }
        }
    }


    /**
     * Adds StrategyInfo entries from requestConfig.sourceList into the same array, under the same
     * bidding flag and cache check.
     */
    private void putBiddingUnits(JSONArray validJsonArray) {
        Boolean putStrategyInfo = requestConfig.bidding;
        if (putStrategyInfo != null && putStrategyInfo) {
            List<AdBid2> rawList = requestConfig.sourceList;
            if (rawList != null) {
                int count = rawList.size();
                for (int i = 0; i < count; i++) {
                    AdBid2 temp = requestConfig.sourceList.get(i);
                    if (AdCheckUtil.hasCachedOrReady(placementId, temp)) {
                        validJsonArray.put(new AdMeta.StrategyInfo(temp).toJson());
                    }
                }
            }
        }
    }

    /**
     * When sendPriceInfo is true, the result is a JSON array holding at most one object, the unit
     * id and bid id of bestBid, or "[]" if bestBid is null; otherwise a fixed decoded string is
     * used.
     */
    private String buildPriceInfo() {
        String priceInfo;
        if (requestConfig.sendPriceInfo) {

            JSONArray jsonArray = new JSONArray();

            if (bestBid != null) {
                JSONObject tempJSONObject = new JSONObject();
                try {
                    tempJSONObject.put(StringDecoder.decode("EhcsABwGARAWLBoX"), bestBid.unitId);
                    tempJSONObject.put(StringDecoder.decode("BwMsERoXLBoX"), bestBid.bidId);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                jsonArray.put(tempJSONObject);
            }

            priceInfo = jsonArray.toString();
        } else {
            priceInfo = StringDecoder.decode("KC4");
        }
        return priceInfo;
    }

    /**
     * Both helpers must fill offerInfo before the body is built. metaInfo and strategyInfo are set
     * only when bidding is true and otherwise keep the body's defaults, while the strategy id is
     * always set.
     */
    @Override
    public final void sendRequest(List<JSONObject> httpHeader, RequestCallback
            callback) {

        JSONArray offerInfo = new JSONArray();

        JSONArray sourceInfo = new JSONArray();
        putUnitObjects(offerInfo, sourceInfo);
        putBiddingUnits(offerInfo);

        BidRequestBody body = new BidRequestBody();
        body.requestParams = requestParams;
        body.unitInfo = sourceInfo.toString();
        body.priceInfo = buildPriceInfo();
        body.bidExtra = requestConfig.resolver.getBidExtra();
        Boolean putStrategyInfo = requestConfig.bidding;
        if (putStrategyInfo != null && putStrategyInfo) {
            AdMeta meta = requestConfig.meta;
            if (meta != null) {
                body.metaInfo = meta.toJson().toString();
            }

            body.strategyInfo = offerInfo.toString();
        }
        body.strategyId = requestConfig.resolver.getStrategyId();


        BidRequestSender sender = new BidRequestSender(context, placementId, requestId, httpHeader, 0);

        sender.setRequestBody(body);
        sender.start(0, callback);

    }

    @Override
    public final String getRequestUrl() {
        return requestConfig.requestUrl;
    }

    @Override
    public final void onUnitLoaded(AdBid2 entity, LoadResultInfo industryInfo, long ts) {
        // Base handling runs first; only units that are not yet bidded are then written back into
        // unitList, so the next request's unit info reflects them.
        super.onUnitLoaded(entity, industryInfo, ts);
        if (!entity.isBidded()) {
            AdUtils.updateUnitList(unitList, entity, false);
        }
    }
}
