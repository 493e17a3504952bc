/*
 * Holds the parameters of one ad request and derives new requests from it for a given list of ad
 * sources. Every derived request is built by copyWithSources, which copies the shared fields and
 * puts the given list in adSources. buildBidRequest also builds a JSON object of bid parameters
 * from the full source list, the ad type, the resolver's request parameters and per-unit stats
 * read from the MemoryCacheStore singleton. Copies point to the same lists, maps, context and
 * resolver as the original, since only references are assigned.
 */
package com.anythink.core.common.ad;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATBidRequestInfo;
import com.anythink.core.common.cache2.MemoryCacheStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRequestConfig {
    public long expireTime;
    public Map<String, Object> extras;
    public Context context;
    public String sceneName;
    public String sceneId;
    public List<com.anythink.core.common.ad.AdBid2> sourceList;
    public String placementId;
    public String adSourceId;
    public com.anythink.core.common.LoadConfig placementGroup;
    public String unitId;
    public String userId;

    public int adType;
    public com.anythink.core.config.AdResponse resolver;

    public long timeout;
    public long loadTime;
    public boolean debug;

    public int status;

    public List<com.anythink.core.common.ad.AdBid2> adSources;
    public List<com.anythink.core.common.ad.AdBid2> bidSources;
    public com.anythink.core.common.ad.AdBid2 bestSource;
    public double price;
    public com.anythink.core.common.ad.AdOfferInfo unitConfig;

    public JSONObject bidParams;
    public com.anythink.core.common.ad.AdMeta meta;
    public Boolean bidding;
    public String requestId;
    public long bidTimeout;
    public int orientation;
    public boolean sendPriceInfo;
    public String requestUrl;

    public AdRequestConfig() {
        // New configs start with status 2, and copyWithSources passes the status on unchanged.
        status = 2;
    }

    /**
     * Returns a new config that shares this one's fields and uses adBids as its adSources.
     * sceneId, sourceList, adSourceId, bidParams, bidding and meta keep their defaults, so callers
     * that need them set them afterwards, as buildBidRequest does.
     */
    private AdRequestConfig copyWithSources(List<com.anythink.core.common.ad.AdBid2> adBids) {
        AdRequestConfig copied = new com.anythink.core.common.ad.AdRequestConfig();
        copied.context = context;
        copied.placementId = placementId;
        copied.requestId = requestId;
        copied.bidTimeout = bidTimeout;
        copied.orientation = orientation;
        copied.sendPriceInfo = sendPriceInfo;
        copied.requestUrl = requestUrl;
        copied.userId = userId;
        copied.adType = adType;
        copied.expireTime = expireTime;
        copied.bidSources = bidSources;
        copied.resolver = resolver;
        // Only a negative timeout is replaced. For example, -1 becomes 10000 in the copy, while 0
        // and positive values are copied as they are.
        if (timeout < 0) {
            copied.timeout = 10000;
        } else {
            copied.timeout = timeout;
        }
        copied.debug = debug;
        copied.sceneName = sceneName;
        copied.unitId = unitId;
        copied.adSources = adBids;
        copied.extras = extras;
        copied.loadTime = loadTime;
        copied.placementGroup = placementGroup;
        copied.unitConfig = unitConfig;
        copied.status = status;
        copied.bestSource = bestSource;
        copied.price = price;
        return copied;
    }

    /**
     * Returns a copy for adBids, with sceneId, bidding and meta set. sourceList and bidParams are
     * filled from all only when all is non-empty; otherwise they stay null.
     */
    public final com.anythink.core.common.ad.AdRequestConfig buildBidRequest(List<com.anythink.core.common.ad.AdBid2> adBids,
                                                                             List<com.anythink.core.common.ad.AdBid2> all, Boolean bidding) {

        final String paramKey = StringDecoder.decode("ABoJFg");

        AdRequestConfig copied = copyWithSources(adBids);
        copied.sceneId = sceneId;
        if (all.size() > 0) {
            copied.sourceList = new ArrayList<com.anythink.core.common.ad.AdBid2>();
            copied.sourceList.addAll(all);
            // The first entry of all supplies the source-specific values for the common parameters
            // and for the resolver lookup.
            AdBid2 sourceBid = all.get(0);

            List<Integer> adsourceList = new ArrayList<>();
            List<String> unitIdList = new ArrayList<>();
            // Only bids with source order 7 are collected. Each one's unit id is added both as a
            // parsed integer and as the raw string that the stats lookup uses. This loop runs
            // before the try block, so a parse error is not caught by it.
            for (AdBid2 bid : all) {
                if (bid.getSourceOrder() == 7) {
                    adsourceList.add(Integer.parseInt(bid.getUnitId()));
                    unitIdList.add(bid.getUnitId());
                }
            }

            JSONObject jsonObject = new JSONObject();
            // The common parameters are written before the try block, so they stay in the object
            // even if a later step throws.
            ATBidRequestInfo.fillBaseCommonParams(jsonObject, String.valueOf(adType), resolver, sourceBid);

            try {
                String adTypeText = String.valueOf(adType);
                // Two ad type values add extra fields. One copies a resolver request parameter
                // under paramKey when its text is non-empty. The other writes the fixed value 2.
                if (adTypeText.equals(StringDecoder.decode("QQ"))) {
                    Object param = resolver.getRequestParams(userId, placementId, sourceBid).get(paramKey);
                    String value = param.toString();
                    if (!TextUtils.isEmpty(value)) {
                        jsonObject.put(paramKey, value);
                    }
                } else if (adTypeText.equals(StringDecoder.decode("Rw"))) {
                    jsonObject.put(StringDecoder.decode("FBYHLBwVFRYB"), 2);
                }

                // Stats come from the memory-mode store for the collected unit ids. A value goes
                // into its map only when it is positive, and each map is added only when it is
                // non-empty.
                List<UnitStat> unitStats = MemoryCacheStore.getInstance(context).loadStats(unitIdList);

                if (unitStats.size() > 0) {
                    JSONObject primaryStats = new JSONObject();
                    JSONObject secondaryStats = new JSONObject();

                    for (UnitStat unitStat : unitStats) {
                        if (unitStat.getPrimaryValue() > 0) {
                            primaryStats.put(unitStat.getKey(), unitStat.getPrimaryValue());
                        }
                        if (unitStat.getSecondaryValue() > 0) {
                            secondaryStats.put(unitStat.getKey(), unitStat.getSecondaryValue());
                        }
                    }
                    if (primaryStats.length() > 0) {
                        jsonObject.put(StringDecoder.decode("HCwQHw"), primaryStats);
                    }
                    if (secondaryStats.length() > 0) {
                        jsonObject.put(StringDecoder.decode("HCwaHg"), secondaryStats);
                    }
                }

                // The list's toString form, for example [12, 34], is parsed back into a JSON array
                // of numbers. An empty list gives an empty array.
                jsonObject.put(StringDecoder.decode("Bh0aBywaFwA"), new JSONArray(adsourceList.toString()));


            } catch (Throwable e) {

                // A failure here only prints the stack trace. jsonObject keeps the entries put
                // before the failure and is still assigned to bidParams.
                e.printStackTrace();
            }

            copied.bidParams = jsonObject;
        }

        copied.bidding = bidding;
        copied.meta = meta;
        return copied;
    }

    public final com.anythink.core.common.ad.AdRequestConfig withScene(List<com.anythink.core.common.ad.AdBid2> adBids) {
        AdRequestConfig copied = copyWithSources(adBids);
        copied.sceneName = sceneName;
        copied.expireTime = expireTime;
        return copied;
    }

    public final com.anythink.core.common.ad.AdRequestConfig withUnit(List<com.anythink.core.common.ad.AdBid2> adBids) {

        AdRequestConfig copied = copyWithSources(adBids);
        copied.unitId = unitId;
        return copied;
    }

    /**
     * A plain copy for adBids, without the sceneId, sourceList or bid fields that buildBidRequest
     * adds.
     */
    public final com.anythink.core.common.ad.AdRequestConfig withSources(List<com.anythink.core.common.ad.AdBid2> adBids) {
        return copyWithSources(adBids);
    }

}
