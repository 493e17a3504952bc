/*
 * Holds one bid result for an ad source, turns it to and from JSON, and sends its win, display,
 * click and loss notices. Notice URLs carry placeholder macros that are replaced with prices or
 * status codes, and the chosen price and format depend on firmId. When scale is positive it
 * multiplies every reported price. processWin and processLoss share the isReported flag under the
 * object's lock, so whichever runs first sends its notices and the other returns early. The
 * biddingNotice listener is cleared after a click display or a loss, so later calls skip it.
 */
package com.anythink.core.common.ad;

import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.bid.BidCache;
import com.anythink.core.bid.request.BidderInfo;
import com.anythink.core.common.cache.SettingStore;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.http.RequestCallback;
import com.anythink.core.common.http.UrlRequest;
import com.anythink.core.common.report.StatReporter;

import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * Wrapper of a bid offer.
 */
public final class BidOffer extends BaseOffer implements Comparable {
    /**
     * ad source sdk type
     */
    public int firmId;
    /**
     * source unit id
     */
    public String adSourceUnitId;
    /**
     * bid cpm
     */
    public double cpm;

    /**
     * price ratio, applied to reported prices when positive
     */
    public double scale;

    /**
     * currency type
     */
    public String currency;

    public int adType;

    /**
     * placementId
     */
    public String placementId;

    public String slotId;

    public String appId;

    public String unitId;

    /**
     * 请求id
     */
    public String requestId;

    public String channelId;

    public String ruleId;

    /**
     * bid request info
     */
    public BidderInfo requestInfo;

    /**
     * the scene id, used in reports
     */
    public String sceneId;

    /**
     * bid id
     */
    public String bidId;


    public String clickUrl;

    /**
     * create time
     */
    public long createTime;

    /**
     * expire time
     */
    public long expireTime;

    /**
     * Set by the first processWin or processLoss to run, and restored by fromJson; once true, both
     * methods skip their notices.
     */
    public boolean isReported;

    public boolean isSuccessful;


    public int subCode;

    public String extraInfo;

    public double bidFloor;

    public String adUnitName;

    public String ext;

    /**
     * Set by markReported; when true, processWin does not put this offer into BidCache.
     */
    public boolean bidNotified;

    public final String logTag = BidOffer.class.getSimpleName() + StringDecoder.decode("SQ");

    /**
     * Placeholder literals that the notice methods replace inside notice URLs. winPriceMacro takes
     * the formatted price, bidPriceMacro the status text, cpmMacro the loss type, and
     * currencyMacro a currency.
     */
    public final String winPriceMacro = StringDecoder.decode("VwgyJjAnOjw9LCMhOjA2Dg");

    public final String bidPriceMacro = StringDecoder.decode("VwgyJjAnOjw9LD88ICAO");

    public final String cpmMacro = StringDecoder.decode("VwgyJjAnOjw9LCA2MicsOjcO");

    public final String lossMacro = StringDecoder.decode("VwgyJjAnOjw9LDE6NywnPCwkOj0O");

    public final String currencyMacro = StringDecoder.decode("VwgyJjAnOjw9LDAmISE2PTAqDg");


    /**
     * bid offer constructor.
     *
     * @param isSuccess        whether the request is successful or not.
     * @param priceAmount      the amount of the price.
     * @param token            the token of the request.
     * @param winNoticeUrl     the URL that should be pinged if this request is a winner.
     * @param loseNoticeUrl    the URL reference that should be pinged if this request is a loser.
     * @param displayNoticeUrl the URL reference that should be pinged when the ad display.
     * @param errorMsg         the error message.
     */
    public BidOffer(boolean isSuccess, double priceAmount, String token, String winNoticeUrl, String loseNoticeUrl, String displayNoticeUrl, String errorMsg) {
        // The base offer's currency is always the USD constant. The separate currency field stays
        // null until fromJson or a caller sets it.
        super(isSuccess, priceAmount, token, winNoticeUrl, loseNoticeUrl, displayNoticeUrl, errorMsg, ATAdConst.CURRENCY.USD);
    }


    /**
     * Maps the bid's source order to a firm type: 2 gives 2, 5 or 6 give 3, any other order gives
     * 1, and a null bid gives 0. For example, source order 6 yields 3.
     */
    public static int toFirmType(AdBid2 bid) {
        if (bid != null) {
            switch (bid.getSourceOrder()) {
                case 2:
                    return 2;
                case 5:
                case 6:
                    return 3;
            }
            return 1;
        }

        return 0;
    }

    /**
     * The comparison is strict, and a default expireTime of 0 counts as already expired.
     */
    public final boolean isExpired() {
        return expireTime < System.currentTimeMillis();
    }

    /**
     * True only when price is exactly zero; a tiny positive price is not free.
     */
    public final boolean isFree() {
        return price == 0d;
    }

    public final void setSceneId(String scene) {
        sceneId = scene;
    }

    private void setCpm(double cpm) {
        this.cpm = cpm;
    }

    /**
     * Sets bidNotified, not isReported, so it blocks only the BidCache insertion in processWin.
     */
    public final synchronized void markReported() {
        bidNotified = true;
    }

    /**
     * Writes every field under runtime-decoded keys that match the ones fromJson reads. If a put
     * throws, the catch stops filling and the JSON built so far is still returned.
     */
    public final String toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode("ERoXLBoX"), token);
            jsonObject.put(StringDecoder.decode("EAYB"), bidId);
            jsonObject.put(StringDecoder.decode("HAEaFBodLAMBGhAW"), originPrice);
            jsonObject.put(StringDecoder.decode("AwEaEBY"), price);
            jsonObject.put(StringDecoder.decode("HQYBHw"), winNoticeUrl);
            jsonObject.put(StringDecoder.decode("HwYBHw"), loseNoticeUrl);
            jsonObject.put(StringDecoder.decode("Bh0aBywaFw"), currency);
            jsonObject.put(StringDecoder.decode("HQQsFRoBHiwaFw"), firmId);
            jsonObject.put(StringDecoder.decode("GgAsAAYQEBYAAA"), isSuccess ? 1 : 0);
            jsonObject.put(StringDecoder.decode("FgEBLBAcFxY"), adType);
            jsonObject.put(StringDecoder.decode("FgEBLB4AFA"), errorMsg);
            jsonObject.put(StringDecoder.decode("FgsDGgEW"), createTime);
            jsonObject.put(StringDecoder.decode("HAYHLBcSBxIsBxoeFg"), expireTime);
            jsonObject.put(StringDecoder.decode("GgAsABYdFywEGh0GAR8"), isReported);
            jsonObject.put(StringDecoder.decode("HBUVFgEsFxIHEg"), requestId);
            jsonObject.put(StringDecoder.decode("BwMsERoXLBoX"), placementId);
            jsonObject.put(StringDecoder.decode("EQYBHw"), displayNoticeUrl);
            jsonObject.put(StringDecoder.decode("EQYBHywEGh0"), clickUrl);
            jsonObject.put(StringDecoder.decode("EhcsABwGARAWLBoX"), adSourceUnitId);
            // JSONObject.put rejects NaN by throwing, which would cut off the remaining keys.
            // fromJson leaves scale as NaN when the key is absent, so skipping it keeps round
            // trips intact.
            if (!Double.isNaN(scale)) {
                jsonObject.put(StringDecoder.decode("EAYBLAESBxY"), scale);
            }

            // subCode is nested inside a child object rather than stored at the top level;
            // fromJson reads it back from the same child.
            JSONObject adError = new JSONObject();
            adError.put(StringDecoder.decode("GxEsAwEWAiwABA"), subCode);
            jsonObject.put(StringDecoder.decode("EAcBHw"), adError);

            // An empty or null extraInfo is left out, so fromJson then keeps the field null.
            if (!TextUtils.isEmpty(extraInfo)) {
                jsonObject.put(StringDecoder.decode("ERoXLAEWAAMcHQAW"), extraInfo);
            }

            jsonObject.put(StringDecoder.decode("FhADHiwSAxo"), bidFloor);
            jsonObject.put(StringDecoder.decode("AwEWEBoAGhwd"), adUnitName);
            jsonObject.put(StringDecoder.decode("ABYQHB0XLAMBGhAW"), cpm);
            jsonObject.put(StringDecoder.decode("ARYCLAYBHw"), ext);
            jsonObject.put(StringDecoder.decode("ERcsBwoDFg"), useType);
            jsonObject.put(StringDecoder.decode("ACwDBwo"), sortPrice);

        } catch (Throwable e) {
        }

        return jsonObject.toString();
    }

    /**
     * The win is reported at the cpm field, not at price or sortPrice.
     */
    public final synchronized void reportWin(AdBid2 offer) {
        processWin(offer, cpm);
    }

    /**
     * Runs at most once per offer. The price is scaled first: with scale 1.5 and cpm 2.0,
     * priceAmount becomes 3.0, and a sort price of 4 becomes sortingPrice 6.0.
     */
    private void processWin(AdBid2 info, double priceAmount) {
        synchronized (this) {
            if (isReported) {
                return;
            }

            isReported = true;

            if (scale > 0) {
                priceAmount *= scale;
            }

            double sortingPrice = scale > 0 ? getSortPrice() * scale : getSortPrice();

            // For most firms the URL's loss macro gets priceAmount. Firm 28 starts again from
            // winNoticeUrl and replaces the win-price macro with sortingPrice, formatted as an
            // int, so 6.0 becomes "6".
            if (!TextUtils.isEmpty(winNoticeUrl)) {
                String formatWinPrice = winNoticeUrl.replace(lossMacro, String.valueOf(formatPrice(priceAmount)));

                if (firmId == 28) {
                    formatWinPrice = winNoticeUrl.replace(winPriceMacro, String.valueOf(formatPrice(sortingPrice)));
                }

                // The URL is loaded only when info is non-null, because the request is tagged with
                // the bid's flag and unit id.
                if (info != null) {
                    UrlRequest urlRequest = UrlRequest.of(formatWinPrice, info.getFlag(), info.getUnitId());
                    AdSourceData sourceData = buildReport(info);
                    urlRequest.setAdSource(sourceData);
                    urlRequest.load(0, (RequestCallback) null);
                }
            }


            // The listener receives sortingPrice for firm 28 and the scaled priceAmount for the
            // others, matching the price put into the URL.
            if (biddingNotice != null) {
                if (firmId == 28) {
                    biddingNotice.notifyBidWin(sortingPrice);
                } else {
                    biddingNotice.notifyBidWin(priceAmount);
                }

                reportEvent(info);
            }

            // For source orders 3 and 7, the offer is cached under adSourceUnitId unless
            // markReported already ran.
            if (info != null && (info.getSourceOrder() == 3 || info.getSourceOrder() == 7)) {
                if (!bidNotified) {
                    BidCache.getInstance().putOffer(adSourceUnitId, this);
                }
            }
        }
    }

    /**
     * Copies this offer's identifiers onto a new report object keyed by the bid's flag and unit
     * id. The firm type comes from toFirmType.
     */
    private AdSourceData buildReport(AdBid2 info) {
        if (info == null) {
            return null;
        }

        AdSourceData sourceData = new AdSourceData(info.getFlag(), info.getUnitId());
        sourceData.setSceneId(sceneId);
        sourceData.setFirmType(toFirmType(info));
        sourceData.setPlacementId(placementId);
        sourceData.setRuleId(ruleId);
        sourceData.setChannelId(channelId);
        sourceData.setAppId(appId);
        sourceData.setSlotId(slotId);
        sourceData.setUnitId(unitId);
        return sourceData;
    }

    private void reportEvent(AdBid2 info) {
        AdSourceData sourceData = buildReport(info);

        StatReporter.reportAdSource(sourceData);
    }

    /**
     * Unlike win and loss, this is not guarded by isReported, so each call sends a notice. When
     * scale is positive, cpm is scaled first: with scale 2 and cpm 1.25, the URL gets 2.5.
     */
    public final void reportDisplay(boolean click, double cpm, boolean isActive) {
        synchronized (this) {
            if (scale > 0) {
                cpm *= scale;
            }

            // A click uses clickUrl, or displayNoticeUrl when clickUrl is empty, and replaces only
            // the win-price macro.
            if (click) {

                String noticeUrl = clickUrl;
                if (TextUtils.isEmpty(noticeUrl)) {
                    noticeUrl = displayNoticeUrl;
                }

                if (!TextUtils.isEmpty(noticeUrl)) {
                    noticeUrl = noticeUrl.replace(winPriceMacro, formatPrice(cpm) + "");
                    sendNotice(noticeUrl);
                }

            } else {
                String showUrl = displayNoticeUrl;
                if (!TextUtils.isEmpty(showUrl)) {
                    // A show also fills the bid-price macro with the status text for lose reason
                    // 2.
                    String priceType = getStatusText(isActive, 2);

                    showUrl = showUrl.replace(winPriceMacro, formatPrice(cpm) + "");
                    showUrl = showUrl.replace(bidPriceMacro, priceType);
                    sendNotice(showUrl);
                }
            }

            if (biddingNotice != null) {

                biddingNotice.notifyBidDisplay(click, cpm);

                // After a click the listener is dropped, so later displays and any loss no longer
                // notify it.
                if (click) {
                    biddingNotice = null;
                }
            }


        }

    }

    /**
     * Reads the winner, the loser and the clearing price from info. Cache cleanup for a switch
     * runs before the isReported check, so it happens even when notices were already sent.
     */
    public final void processLoss(AdRevenueInfo info, boolean isSwitch) {
        synchronized (this) {
            int winSdkType = info.winSdkType;
            AdBid2 loseOffer = info.loseOffer;
            AdBid2 winOffer = info.winOffer;
            double priceAmount = info.price;
            AdOfferInfo offerInfo = info.offerInfo;


            // Without both offers nothing is done, not even the cache cleanup.
            if (winOffer == null || loseOffer == null) {
                return;
            }

            boolean isActive = winOffer.isActive();
            int winLoadedSdk = winOffer.getFlag();

            BaseOffer curCache = BidCache.getInstance().getOffer(loseOffer);

            // The cached offer is removed only if it carries this offer's token, so a newer cached
            // offer for the same unit is kept.
            if (isSwitch) {
                if (curCache != null && TextUtils.equals(curCache.token, token)) {
                    BidCache.getInstance().removeOffer(adSourceUnitId);
                    BidCache.getInstance().clearOffer(adSourceUnitId);
                }

                if (loseOffer.getSourceOrder() == 3 || loseOffer.getSourceOrder() == 7) {
                    SettingStore.getInstance().saveAndSync(InitManager.getInstance().getContext(), token);
                }
            }

            if (isReported) {
                return;
            }


            isReported = true;

            // the loss price must stay above this offer's own sort price
            double lossPrice;
            // The loss price is kept at least one cent above this offer's sort price. With a sort
            // price of 1.5 and a clearing price of 1.2 it becomes 1.51; with a clearing price of
            // 2.0 it stays 2.0.
            if (priceAmount <= getSortPrice()) {
                lossPrice = getSortPrice() + 0.01;
            } else {
                lossPrice = priceAmount;
            }

            String loseNotice = this.loseNoticeUrl;
            // The winner's SDK type serves as the lose reason for the status text.
            int loseReason = winSdkType;
            String adPriceType = getStatusText(isActive, loseReason);

            // The stat report gets the unscaled clearing price; scale is applied to lossPrice only
            // afterwards.
            StatReporter.reportBidPrice(offerInfo, loseOffer, priceAmount, adPriceType);

            if (scale > 0) {
                lossPrice = scale * lossPrice;
            }

            // If the status text equals the string chosen for lose reason 3, no listener call or
            // loss URL is sent, though the stat report has already gone out.
            if (!adPriceType.equals(StringDecoder.decode("XkI"))) {

                if (biddingNotice != null) {
                    Map<String, Object> exts = new HashMap<>(3);
                    // Only firm 8 passes the loss type to the listener, under a decoded key.
                    if (firmId == 8) {
                        exts.put(StringDecoder.decode("EhcdLBoX"),
                                resolveLossType(isActive, winLoadedSdk));
                    }
                    biddingNotice.notifyBidLoss(adPriceType, lossPrice, exts);
                    biddingNotice = null;
                }

                if (!TextUtils.isEmpty(loseNotice)) {
                    loseNotice = loseNotice.replace(winPriceMacro, formatPrice(lossPrice) + "");
                    loseNotice = loseNotice.replace(bidPriceMacro, adPriceType);

                    if (firmId == 8) {
                        // The cpm macro becomes the loss type for firm 8. For firm 29 it becomes
                        // one of two fixed codes, depending on whether the winner's flag equals
                        // firmId. For other firms it is replaced with an empty string.
                        loseNotice = loseNotice.replace(cpmMacro, resolveLossType(isActive, winLoadedSdk) + "");
                    } else if (firmId == 29) {
                        loseNotice = loseNotice.replace(cpmMacro, firmId == winLoadedSdk ? StringDecoder.decode("Qg") : StringDecoder.decode("QkNDQ0I"));
                    } else {
                        loseNotice = loseNotice.replace(cpmMacro, "");
                    }

                    // Only firm 6 gets the currency macro filled, always with USD.
                    if (firmId == 6) {
                        loseNotice = loseNotice.replace(currencyMacro, ATAdConst.CURRENCY.USD.toString());
                    }
                    sendNotice(loseNotice);
                }

            }

        }

    }

    /**
     * A null map leaves both ids unchanged; a missing key sets the id to an empty string through
     * getMapString.
     */
    public final void setSourceParams(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        channelId = getMapString(map, StringDecoder.decode("HBUVFgEsGhc"));

        ruleId = getMapString(map, StringDecoder.decode("FwADLBoX"));
    }

    /**
     * Slot and app ids are stored as their String.valueOf text, while the unit id is copied as is.
     */
    public final void setAdSourceInfo(AdOfferInfo offerInfo) {
        if (offerInfo == null) {
            return;
        }
        this.slotId = String.valueOf(offerInfo.getSlotId());
        this.appId = String.valueOf(offerInfo.getAppId());
        this.unitId = offerInfo.getUnitId();
    }

    /**
     * If the winner's SDK equals firmId, the result is 1 when the winner is inactive and 4 when
     * active. Otherwise it is 3 when the winner is SDK 67 or this firm is 35, and 2 otherwise. For
     * example, firmId 8 and loadSdk 67 give 3.
     */
    private int resolveLossType(boolean isActive, int loadSdk) {
        return loadSdk == firmId ? (!isActive ? 1 : 4) : (loadSdk != 67
                && firmId != 35 ? 2 : 3);
    }

    /**
     * Lose reason 3 yields one fixed text for every firm. Otherwise firms 8 and 29 pick by whether
     * the reason is 1, firm 34 defers to getTypeName, firm 59 uses a fixed text, and the rest pick
     * by isActive.
     */
    private String getStatusText(boolean isActive, int loseReason) {
        String status;
        if (loseReason == 3) {
            status = StringDecoder.decode("XkI");
        } else {
            if (firmId == 8) {
                status = loseReason == 1 ? StringDecoder.decode("Rg") : StringDecoder.decode("Qg");
            } else if (firmId == 29) {
                status = loseReason == 1 ? StringDecoder.decode("QUNDQQ") : StringDecoder.decode("QQ");
            } else if (firmId == 34) {
                status = getTypeName(loseReason);
            } else if (firmId == 59) {
                status = StringDecoder.decode("QkNB");
            } else {
                status = isActive ? StringDecoder.decode("QkNB") : StringDecoder.decode("QkNA");
            }
        }
        return status;
    }

    private String formatPrice(double priceAmount) {
        // Firms 8 and 28 get an int cast that truncates toward zero, so 3.9 gives "3"; the others
        // get Double.toString, so 3.9 gives "3.9".
        return firmId == 8 || firmId == 28 ? String.valueOf((int) priceAmount) : String.valueOf(priceAmount);
    }

    /**
     * Loads the URL tagged with the bid's report data; does nothing when info is null.
     */
    private void sendUrl(String url, AdBid2 info) {
        if (info == null) {
            return;
        }
        UrlRequest urlRequest = UrlRequest.of(url, info.getFlag(), info.getUnitId());
        AdSourceData sourceData = buildReport(info);
        urlRequest.setAdSource(sourceData);
        urlRequest.load(0, (RequestCallback) null);
    }

    /**
     * Type 2 maps to one text, and every other type maps to a second text.
     */
    public static String getTypeName(int type) {
        String name;
        if (type == 2) {
            name = StringDecoder.decode("QkNB");
        } else {
            name = StringDecoder.decode("QkNDQg");
        }
        return name;
    }

    /**
     * Rebuilds an offer from toJson output and returns null on any exception, such as malformed
     * JSON. Missing keys take defaults: price 0, useType 1 and ext as an empty string.
     */
    public static BidOffer fromJson(String jsonStr) {
        BidOffer bidOffer;
        String originPriceKey = StringDecoder.decode("HAEaFBodLAMBGhAW");
        String sortPriceKey = StringDecoder.decode("ACwDBwo");
        String cpmKey = StringDecoder.decode("ABYQHB0XLAMBGhAW");
        String bidFloorKey = StringDecoder.decode("FhADHiwSAxo");
        String extraInfoKey = StringDecoder.decode("ERoXLAEWAAMcHQAW");
        String priceKey = StringDecoder.decode("AwEaEBY");
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            boolean isSuccess = jsonObject.optInt(StringDecoder.decode("GgAsAAYQEBYAAA")) == 1;
            String token = jsonObject.optString(StringDecoder.decode("ERoXLBoX"));
            double price = jsonObject.has(priceKey) ? jsonObject.optDouble(priceKey) : 0;
            String winNoticeUrl = jsonObject.optString(StringDecoder.decode("HQYBHw"));
            String loseNoticeUrl = jsonObject.optString(StringDecoder.decode("HwYBHw"));
            String displayNoticeUrl = jsonObject.optString(StringDecoder.decode("EQYBHw"));
            String errorMsg = jsonObject.optString(StringDecoder.decode("FgEBLB4AFA"));
            bidOffer = new BidOffer(isSuccess, price, token, winNoticeUrl,
                    loseNoticeUrl, displayNoticeUrl, errorMsg);

            bidOffer.bidId = jsonObject.optString(StringDecoder.decode("EAYB"));
            bidOffer.currency = jsonObject.optString(StringDecoder.decode("Bh0aBywaFw"));
            bidOffer.firmId = jsonObject.optInt(StringDecoder.decode("HQQsFRoBHiwaFw"));
            bidOffer.adType = jsonObject.optInt(StringDecoder.decode("FgEBLBAcFxY"));
            bidOffer.createTime = jsonObject.optLong(StringDecoder.decode("FgsDGgEW"));
            bidOffer.expireTime = jsonObject.optLong(StringDecoder.decode("HAYHLBcSBxIsBxoeFg"));
            bidOffer.isReported = jsonObject.optBoolean(StringDecoder.decode("GgAsABYdFywEGh0GAR8"));
            bidOffer.requestId = jsonObject.optString(StringDecoder.decode("HBUVFgEsFxIHEg"));
            bidOffer.placementId = jsonObject.optString(StringDecoder.decode("BwMsERoXLBoX"));
            bidOffer.clickUrl = jsonObject.optString(StringDecoder.decode("EQYBHywEGh0"));
            bidOffer.adSourceUnitId = jsonObject.optString(StringDecoder.decode("EhcsABwGARAWLBoX"));
            // When the key is absent, optDouble yields NaN, so every scale > 0 test fails and no
            // scaling happens.
            bidOffer.scale = jsonObject.optDouble(StringDecoder.decode("EAYBLAESBxY"));

            if (jsonObject.has(extraInfoKey)) {
                bidOffer.extraInfo = jsonObject.optString(extraInfoKey);
            }

            JSONObject adError = jsonObject.optJSONObject(StringDecoder.decode("EAcBHw"));
            if (adError != null) {
                bidOffer.subCode = adError.optInt(StringDecoder.decode("GxEsAwEWAiwABA"));
            }

            if (jsonObject.has(bidFloorKey)) {
                bidOffer.bidFloor = jsonObject.optDouble(bidFloorKey, 0);
            }

            bidOffer.adUnitName = jsonObject.optString(StringDecoder.decode("AwEWEBoAGhwd"));

            if (jsonObject.has(cpmKey)) {
                bidOffer.cpm = jsonObject.optDouble(cpmKey, 0);
            }

            bidOffer.ext = jsonObject.optString(StringDecoder.decode("ARYCLAYBHw"), "");

            bidOffer.useType = jsonObject.optInt(StringDecoder.decode("ERcsBwoDFg"), 1);

            // sortPrice must be resolved before originPrice, because originPrice falls back to it.
            // With only a price of 2.5 present, both become 2.5.
            if (jsonObject.has(sortPriceKey)) {
                bidOffer.sortPrice = jsonObject.optDouble(sortPriceKey, 0);
            } else {
                bidOffer.sortPrice = bidOffer.price;
            }

            if (jsonObject.has(originPriceKey)) {
                bidOffer.originPrice = jsonObject.optDouble(originPriceKey);
            } else {
                bidOffer.originPrice = bidOffer.sortPrice;
            }
            return bidOffer;
        } catch (Throwable e) {
            return null;
        }

    }

    /**
     * Orders offers by descending price, so a sort puts the highest first. A sort price of exactly
     * 0 falls back to the price cached in BidCache for the placement and ad source. Equal prices
     * return 0, and a null argument returns -1.
     */
    @Override
    public final int compareTo(Object other) {
        // A non-BidOffer argument throws ClassCastException here.
        BidOffer o = (BidOffer) other;

        if (o == null) {
            return -1;
        }

        // without a sort price, fall back to the cached price of the ad source
        double nowSortPrice = this.sortPrice == 0 ? BidCache.getInstance().getCachedPrice(placementId, adSourceUnitId)
                : this.sortPrice;
        double comparePrice = o != null ? (o.sortPrice == 0 ? BidCache.getInstance().getCachedPrice(o.placementId, o.adSourceUnitId) : o.sortPrice) : 0;

        // Example: this offer's sort price is 0 and its cached price is 1.2, while the other
        // offer's is 1.0, so this returns -1 and this offer sorts first.
        if (nowSortPrice > comparePrice) {
            return -1;
        }
        if (nowSortPrice < comparePrice) {
            return 1;
        }
        return 0;
    }

    /**
     * Same ordering as compareTo, but ties return 1, so it never reports equality.
     */
    private int compareSortPrice(BidOffer other) {
        BidOffer o = other;

        if (o == null) {
            return -1;
        }

        // without a sort price, fall back to the cached price of the ad source
        double nowSortPrice = this.sortPrice == 0 ? BidCache.getInstance().getCachedPrice(placementId, adSourceUnitId) : this.sortPrice;
        double comparePrice = o != null ? (o.sortPrice == 0 ? BidCache.getInstance().getCachedPrice(o.placementId, o.adSourceUnitId) : o.sortPrice) : 0;

        if (nowSortPrice > comparePrice) {
            return -1;
        }
        return 1;
    }


    /**
     * format pl currency.
     */
    public static String formatCurrency(int firmId, String currency) {
        // A null or empty currency gives an empty string. For firm 34, the same literal as
        // currencyMacro is replaced with USD, and other firms get the text back unchanged.
        if (TextUtils.isEmpty(currency)) {
            return "";
        }

        if (firmId == 34) {
            currency = currency.replace(StringDecoder.decode("VwgyJjAnOjw9LDAmISE2PTAqDg"), ATAdConst.CURRENCY.USD.toString());
        }
        return currency;
    }

    /**
     * Any non-null value is returned as its toString, so numbers become text. A missing or null
     * value gives an empty string, never null.
     */
    public static String getMapString(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (value instanceof String) {
            return value.toString();
        } else if (value != null) {
            return value.toString();
        } else {
            return "";
        }
    }

    /**
     * Loads the URL with a null callback, so its outcome is not observed by the caller.
     */
    public static void sendNotice(String url) {
        UrlRequest.of(url).load(0, (RequestCallback) null);
    }

}
