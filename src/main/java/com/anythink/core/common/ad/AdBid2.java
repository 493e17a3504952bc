/*
 * Holds one ad source's bid for a placement: its identity, prices, timestamps, counters and filter
 * or cap settings, mostly as public fields with one-field accessors. Price data arrives either by
 * copying from another bid of the same unit through sync or from a BidOffer through fillFromOffer.
 * Both calls set state to 0, store the offer, derive offerIndex from the weight argument and take
 * the layer from the layer argument. Ordering through Comparable uses the eCPM from
 * AdUtils.getEcpm, so sorting puts the highest eCPM first. Fields are public, so direct writes and
 * setters coexist, and only sync is synchronized.
 */
package com.anythink.core.common.ad;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.config.AdResponse;

import strings.codec.StringDecoder;

/**
 * Comparable is raw, and compareTo casts its argument to AdBid2, so comparing against any other
 * type throws ClassCastException.
 */
public class AdBid2 extends AdSourceConfig implements Comparable {
    public String unitId;
    public int adType;
    public int bidStatus;
    /**
     * Written by setPrice, sync and fillFromOffer; bidPriceValue is a separate value that only
     * setBidPriceValue changes.
     */
    public double price;
    public double bidPriceValue;

    public String token;
    public String sign;

    /**
     * Copied together with price by both sync and fillFromOffer, so the two stay paired after
     * either call.
     */
    public double sortPrice;

    public BidOffer offer;

    /**
     * Starts at 0; fillFromOffer always overwrites it with the weight argument, while sync does so
     * only when that weight is non-zero.
     */
    public int offerIndex = 0;
    /**
     * Stays USD until setCurrency is called; neither sync nor fillFromOffer copies a currency.
     */
    public ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.USD;

    public final int getBidStatus() {
        return bidStatus;
    }

    public final double getPriceValue() {
        return price;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final double getBidPriceValue() {
        return bidPriceValue;
    }

    public final void setBidPriceValue(double value) {
        this.bidPriceValue = value;
    }

    public final BidOffer getOffer() {
        return offer;
    }

    public final int getOfferIndex() {
        return offerIndex;
    }

    public int layerIndex;

    public final int getLayerIndex() {
        return layerIndex;
    }

    public final int getRank() {
        return rank;
    }

    public final int getSourceRank() {
        return sourceRank;
    }

    /**
     * Never returns less than 1: the default 0 or any negative value reads as 1, so unset gives 1
     * and 3 gives 3.
     */
    public final int getBidAttempt() {
        return (this.bidAttempt <= 0) ? 1 : this.bidAttempt;
    }

    public final int getBidLevel() {
        return bidLevel;
    }

    public final int getBidMode() {
        return bidMode;
    }

    public final int getSourceIndex() {
        return sourceIndex;
    }

    public final int getSourceOrder() {
        return sourceOrder;
    }

    public final int getFixedPrice() {
        return fixedPrice;
    }

    public final int getNetworkPriority() {
        return networkPriority;
    }

    public final int getSortIndex() {
        return sortIndex;
    }

    /**
     * Reads showCount, the same field isShowable checks, so setSort(1) together with flag 1 makes
     * isShowable true.
     */
    public final int getSort() {
        return showCount;
    }

    public final void setSort(int order) {
        showCount = order;
    }

    public final double getSortPrice() {
        return sortPrice;
    }

    public final void setSortPrice(double sortPrice) {
        this.sortPrice = sortPrice;
    }

    /**
     * Each stamp holds whatever value the caller supplies; setDeliverTime writes sendTime,
     * setFirstTime writes fillTime and setLastTime writes readyTime, matching getSendTime,
     * getFirstTime and getLastTime.
     */
    public long sendTime;
    public long fillTime;
    public long readyTime;
    public long expireTime;
    public long loadTime;
    public long cacheTime;
    public long showTime;
    public long requestTime;
    public long cacheKeyTime;
    public long sortTime;

    public final long getSendTime() {
        return sendTime;
    }

    public final long getFirstTime() {
        return fillTime;
    }

    public final long getLastTime() {
        return readyTime;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final long getLoadTime() {
        return loadTime;
    }

    private long getRequestTime() {
        return requestTime;
    }

    public final long getCacheTime() {
        return cacheTime;
    }

    public final long getShowTime() {
        return showTime;
    }

    public final long getCacheKeyTime() {
        return cacheKeyTime;
    }

    public final String getUnitId() {
        return unitId;
    }

    public final String getCreativeId() {
        return creativeId;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final String getToken() {
        return token;
    }

    public final String getSign() {
        return sign;
    }

    /**
     * Set to 0 by sync and fillFromOffer and to -1 by resetState.
     */
    public int state;
    public int offerPriority;

    public final int getState() {
        return state;
    }

    public final int getPriority() {
        return priority;
    }

    public final int getFlag() {
        return flag;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public int networkFirmId;

    /**
     * The offer's own firm id wins when it is set.
     */
    public final int getNetworkFirmId() {
        // Reading the field once into a local means the null check and the firmId read use the
        // same offer even if another thread replaces it. Example: offer firmId 0 and networkFirmId
        // 8 returns 8.
        BidOffer offer = this.offer;
        if (offer != null) {
            int offerFirmId = offer.firmId;
            if (offerFirmId != 0) {
                return offerFirmId;
            }
        }
        return networkFirmId;
    }

    public String networkName;

    public final String getNetworkName() {
        return networkName;
    }

    public String appId;
    public String rewardName;
    public String rewardId;

    public final String getRewardName() {
        return rewardName;
    }

    public final String getRewardId() {
        return rewardId;
    }

    public int flag;

    public final int getDuration() {
        return duration;
    }

    // Filter outcome and caps read by BaseAdLoader's source filter; -1 means no cap.
    public int filterCode;
    public String filterReason;
    public boolean filtered;
    public int totalCap = -1;
    public int dailyCap = -1;
    public long bidTimeout;
    public boolean needsBidRequest;
    public boolean clickControlEnabled;
    public int clickLimitType;

    public final void setFilterCode(int code) { this.filterCode = code; }
    public final void setFilterReason(String reason) { this.filterReason = reason; }
    public final void markFiltered() { this.filtered = true; }
    public final int getTotalCap() { return totalCap; }
    public final int getDailyCap() { return dailyCap; }
    public final long getBidTimeout() { return bidTimeout; }
    public final boolean needsBidRequest() { return needsBidRequest; }
    public final boolean isClickControlEnabled() { return clickControlEnabled; }
    public final int getClickLimitType() { return clickLimitType; }
    public String bidErrorMessage, adapterClassName;
    public final String getAdapterClassName() { return adapterClassName; }
    public final String getBidErrorMessage() { return bidErrorMessage; }
    public int bidType, loadType, loadLevel, loadIndex, showType;
    /**
     * Both flags start true and change only through direct field writes.
     */
    public boolean priceEnabled = true, bidPriced = true;
    public String sourceTag, adUnitName;
    public final int getAdType() { return adType; }
    public final int getBidType() { return bidType; }
    public final int getLoadType() { return loadType; }
    public final int getLoadLevel() { return loadLevel; }
    public final int getLoadIndex() { return loadIndex; }
    public final int getShowType() { return showType; }
    public final boolean isPriceEnabled() { return priceEnabled; }
    public final boolean isBidPriced() { return bidPriced; }
    public final String getSourceTag() { return sourceTag; }
    public final String getAdUnitName() { return adUnitName; }

    public AdBid2() {

    }

    /**
     * Copies price, sortPrice, token, extraInfo, sign and offer from bid, while duration and layer
     * come from the arguments. The argument and its unitId must be non-null, since equals is
     * called on bid.unitId. A bid for a different unit is ignored with no change.
     */
    public final synchronized void sync(AdBid2 bid, int weight, int duration, int layer) {
        if (!bid.unitId.equals(unitId)) return;
        this.price = bid.price;
        this.sortPrice = bid.sortPrice;
        this.duration = duration;
        this.token = bid.token;
        this.extraInfo = bid.extraInfo;
        this.state = 0;
        // A weight of 0 keeps the source bid's offerIndex; for example, weight 0 with
        // bid.offerIndex 4 gives 4, and weight 3 gives 3.
        if (weight == 0) {
            this.offerIndex = bid.offerIndex;
        } else {
            this.offerIndex = weight;
        }
        this.sign = bid.sign;
        this.offer = bid.offer;
        this.layerIndex = layer;
    }

    public final void setCurrency(ATAdConst.CURRENCY currency) {
        this.currency = currency;
    }

    public final ATAdConst.CURRENCY getCurrency() {
        return currency;
    }

    /**
     * Uses the bid floor, else the response's positive default price, else 0.
     */
    public final double getBidPrice(AdResponse rm) {
        double v = 0;
        // Examples: bidFloor 2 returns 2 without reading rm; bidFloor 0 with a default price of
        // 1.5 returns 1.5; neither positive, or rm null with no floor, returns 0.
        if (this.bidFloor > 0) {
            v = this.bidFloor;
        } else if (rm != null) {
            double se = rm.getDefaultPrice();
            if (se > 0) {
                v = se;
            }
        }
        if (v <= 0) {
            if (this.bidFloor > 0) {
                v = this.bidFloor;
            }
        }
        return v;
    }

    /**
     * Returns 0 when both eCPMs are equal. A bid with higher eCPM sorts before the other.
     */
    private int compareBid(AdBid2 compareTo) {
        // The arguments are reversed, so the result is descending. If this bid has eCPM 5 and the
        // other has 3, the result is positive for compare(3, 5)... which here is compare(other,
        // this) = compare(3, 5), negative, so this bid sorts first.
        return Double.compare(com.anythink.core.common.util.AdUtils.getEcpm(compareTo), com.anythink.core.common.util.AdUtils.getEcpm(this));
    }

    @Override
    public int compareTo(Object bid) {
        return compareBid((AdBid2) bid);
    }


    /**
     * Unlike sync, this does no unit check and uses weight even when it is 0. sign is not copied,
     * so it keeps its earlier value. sourceBid must be non-null because its getters are called.
     */
    public final void fillFromOffer(BidOffer sourceBid, int weight, int duration, int layer) {
        this.duration = duration;
        this.price = sourceBid.getPrice();
        this.sortPrice = sourceBid.getSortPrice();
        this.token = sourceBid.token;
        this.extraInfo = sourceBid.extraInfo;
        this.state = 0;
        this.offerIndex = weight;
        this.offer = sourceBid;
        this.layerIndex = layer;
    }

    /**
     * Reset state
     */
    public final void resetState() {
        // Puts the bid in state -1 until a later sync or fillFromOffer sets it back to 0.
        this.state = -1;
    }

    /**
     * Builds one line with flag, unitId, networkName, price and sortPrice in that order, each
     * preceded by a label that StringDecoder produces.
     */
    public final String describe() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode("HRYHBBwBGDUaAR46F0lT"));
        sb.append(flag).append(StringDecoder.decode("X1MSFyAcBgEQFjoXSVM")).append(unitId).append(StringDecoder.decode("X1MQHB0HFh0HSVM")).append(networkName).
                append(StringDecoder.decode("X1MDARoQFklT")).append(price).append(StringDecoder.decode("X1MAHAEHIwEaEBZJUw")).append(sortPrice);
        return sb.toString();
    }

    public final boolean isShowable() {
        // Both values must be exactly 1; any other value of either makes the bid not showable.
        if (flag == 1 && showCount == 1) {
            return true;
        }
        return false;
    }

    public final boolean isActive() {
        // Only a bidStatus of exactly 1 counts as active.
        return bidStatus == 1;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int rank;

    public final void setRank(int order) {
        rank = order;
    }

    public int sourceRank;

    public final void setSourceRank(int rank) {
        this.sourceRank = rank;
    }

    public int adSourceType;

    public final void setAdType(int type) {
        adType = type;
    }

    public final boolean isBidded() {
        // True only when adType equals 2, the value setAdType stores.
        return adType == 2;
    }

    public final void setAdSourceType(int type) {
        this.adSourceType = type;
    }

    public final int getAdSourceType() {
        return adSourceType;
    }

    public int bidAttempt = 0;

    public final void setBidAttempt(int attempt) {
        this.bidAttempt = attempt;
    }

    public int bidLevel;
    public int bidMode;
    public int sourceIndex;
    public int sortIndex;
    public int sortWeight;
    public int showCount;
    public int duration;
    public String placementId;

    public int fixedPrice;
    public int networkPriority;
    public double bidFloor;
    public int priority;
    public String extraInfo;

    /**
     * Defaults to -1, unlike the other ordering ints that default to 0, until setSourceOrder is
     * called.
     */
    public int sourceOrder = -1;

    public final void setBidLevel(int bidLevel) {
        this.bidLevel = bidLevel;
    }

    public final void setBidMode(int bidMode) {
        this.bidMode = bidMode;
    }

    public final void setSourceIndexValue(int index) {
        this.sourceIndex = index;
    }

    public final void setSortIndex(int index) {
        this.sortIndex = index;
    }

    public final void setSourceOrder(int order) {
        this.sourceOrder = order;
    }

    public final void setOfferPriority(int p) {
        this.offerPriority = p;
    }

    public final int getOfferPriority() {
        return offerPriority;
    }

    public final void setFixedPrice(int price) {
        this.fixedPrice = price;
    }

    public final void setNetworkPriority(int p) {
        this.networkPriority = p;
    }

    /**
     * sortWeight is separate from the weight argument of sync and fillFromOffer, which goes into
     * offerIndex instead.
     */
    public final void setWeight(int w) {
        this.sortWeight = w;
    }

    public final int getWeight() {
        return sortWeight;
    }

    public final void setPriority(int p) {
        this.priority = p;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setCreativeIdValue(String creativeId) {
        this.creativeId = creativeId;
    }

    private void setOfferIndex(int offerIndex) {
        this.offerIndex = offerIndex;
    }

    private void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final void setBidFloor(double bidFloor) {
        this.bidFloor = bidFloor;
    }

    private void setOffer(BidOffer offer) {
        this.offer = offer;
    }

    public int closeClickShow;

    public long trackingTime;
    public String trackingId;
    public String creativeId;
    /**
     * These counters change only through their setters; nothing in this class increments them.
     */
    public int impressionCount;
    public int clickCount;
    public int closeCount;
    public int rewardedCount;

    public int width;
    public int height;

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final String getTrackingId() {
        return trackingId;
    }

    public final long getTrackingTime() {
        return trackingTime;
    }

    public final int getImpressionCount() {
        return impressionCount;
    }

    public final int getClickCount() {
        return clickCount;
    }

    public final int getCloseCount() {
        return closeCount;
    }

    public final int getRewardedCount() {
        return rewardedCount;
    }

    public final void setRewardName(String name) {
        this.rewardName = name;
    }

    public final void setRewardId(String id) {
        this.rewardId = id;
    }

    public final void setAppId(String id) {
        this.appId = id;
    }

    public final void setWidth(int w) {
        this.width = w;
    }

    public final void setHeight(int h) {
        this.height = h;
    }

    public final void setBidStatus(int h) {
        this.bidStatus = h;
    }

    public final void setImpressionCount(int impressionCount) {
        this.impressionCount = impressionCount;
    }

    public final void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public final void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }

    public final void setRewardedCount(int rewardedCount) {
        this.rewardedCount = rewardedCount;
    }

    public final void setRequestTime(long t) {
        this.requestTime = t;
    }

    public final void setCacheKeyTime(long t) {
        this.cacheKeyTime = t;
    }

    public final void setLoadTime(long t) {
        this.loadTime = t;
    }

    public final void setExpireTime(long t) {
        this.expireTime = t;
    }

    public final void setDeliverTime(long t) {
        this.sendTime = t;
    }

    public final void setFirstTime(long t) {
        this.fillTime = t;
    }

    public final void setLastTime(long t) {
        this.readyTime = t;
    }

    public final void setTrackingTime(long t) {
        this.trackingTime = t;
    }

    public final void setCacheTime(long t) {
        this.cacheTime = t;
    }

    public final void setShowTime(long t) {
        this.showTime = t;
    }

    public final void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public final void setNetworkName(String name) {
        this.networkName = name;
    }

    public final void setNetworkFirmId(int id) {
        this.networkFirmId = id;
    }

    public final void markShown() {
        // Writes layerIndex, the field that sync and fillFromOffer set from their layer argument,
        // and leaves showCount alone, so isShowable is not affected.
        this.layerIndex = 1;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final int getCloseClickShow() {
        return closeClickShow;
    }

    public final void setCloseClickShow(int closeClickShow) {
        this.closeClickShow = closeClickShow;
    }

}
