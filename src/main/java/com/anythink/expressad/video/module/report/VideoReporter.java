/*
 * Sends video ad tracking reports by handing URLs from a campaign's tracking data to ClickHandler.
 * Most event methods check that the campaign, its video tracking and the needed URL list are
 * non-null, then forward the whole list with the campaign's unit id. Click reports are
 * deduplicated per unit through the shared static reportedUrls map, which clearCache resets one
 * unit at a time. The progress-based methods remove each URL entry once it is sent, so a later
 * call does not send it again. reportVideoEvent and appendParams build query strings from
 * RequestParams using two decoded separators.
 */
package com.anythink.expressad.video.module.report;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.click.ClickHandler;
import com.anythink.expressad.foundation.device.CodecUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.request2.RequestParams;
import com.anythink.expressad.video.module.network.HttpReporter;
import com.anythink.expressad.videocommon.c.NamedValue;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * 视频上报工具
 */
public final class VideoReporter {

    public static final String TAG = "VideoViewReport";

    /**
     * Maps a unit id to the campaign ids whose click URLs have already been sent. It is static, so
     * entries last across all calls in the process until clearCache removes a unit.
     */
    public static HashMap<String, ArrayList<String>> reportedUrls = new HashMap<>();

    public static void init() {

    }


    /**
     * Drops the click record for one unit id, so the next reportPlayClick for any campaign in that
     * unit sends its click URLs again. An unknown key changes nothing.
     */
    public static void clearCache(String key) {
        reportedUrls.remove(key);
    }

    /**
     * 开始播放
     */
    public static void reportPlayStart(Context context, CampaignInfo campaignInfo) {
        // Each single-event method below follows this pattern: nothing is sent if the campaign,
        // its tracking data or that event's URL list is null. A non-null list is passed on whole,
        // with no check for emptiness here.
        if (campaignInfo != null && campaignInfo.getVideoTracking() != null && campaignInfo.getVideoTracking().getStartUrls() != null) {
            ClickHandler.openLinks(context, campaignInfo, campaignInfo.getUnitId(), campaignInfo.getVideoTracking().getStartUrls(), false);
        }
    }

    /**
     * 播放到1/4
     */
    public static void reportPlayFirstQuarter(Context context, CampaignInfo campaignInfo) {
        if (campaignInfo != null && campaignInfo.getVideoTracking() != null && campaignInfo.getVideoTracking().getFirstQuartileUrls() != null) {
            ClickHandler.openLinks(context, campaignInfo, campaignInfo.getUnitId(), campaignInfo.getVideoTracking().getFirstQuartileUrls(), false);
        }
    }

    /**
     * 播放到中点
     */
    public static void reportPlayMidpoint(Context context, CampaignInfo campaignInfo) {
        if (campaignInfo != null && campaignInfo.getVideoTracking() != null && campaignInfo.getVideoTracking().getMidpointUrls() != null) {
            ClickHandler
                    .openLinks(context, campaignInfo, campaignInfo.getUnitId(), campaignInfo.getVideoTracking().getMidpointUrls(), false);
        }
    }

    /**
     * 播放到3/4
     */
    public static void reportPlayThirdQuarter(Context context, CampaignInfo campaignInfo) {
        if (campaignInfo != null && campaignInfo.getVideoTracking() != null && campaignInfo.getVideoTracking().getThirdQuartileUrls() != null) {
            ClickHandler
                    .openLinks(context, campaignInfo, campaignInfo.getUnitId(), campaignInfo.getVideoTracking().getThirdQuartileUrls(), false);
        }
    }

    /**
     * 完全播放
     */
    public static void reportPlayComplete(Context context, CampaignInfo campaignInfo) {
        if (campaignInfo != null && campaignInfo.getVideoTracking() != null && campaignInfo.getVideoTracking().getCompleteUrls() != null) {
            // The completion event passes true as the final openLinks flag, while the other
            // single-event methods in this class pass false.
            ClickHandler
                    .openLinks(context, campaignInfo, campaignInfo.getUnitId(), campaignInfo.getVideoTracking().getCompleteUrls(), true);
        }
    }

    /**
     * 暂停
     */
    public static void reportPlayPause(Context context, CampaignInfo campaignInfo) {
        if (campaignInfo != null && campaignInfo.getVideoTracking() != null && campaignInfo.getVideoTracking().getPauseUrls() != null) {
            ClickHandler
                    .openLinks(context, campaignInfo, campaignInfo.getUnitId(), campaignInfo.getVideoTracking().getPauseUrls(), false);
        }
    }

    /**
     * 继续播放
     */
    public static void reportPlayResume(Context context, CampaignInfo campaignInfo) {
        if (campaignInfo != null && campaignInfo.getVideoTracking() != null && campaignInfo.getVideoTracking().getResumeUrls() != null) {
            ClickHandler
                    .openLinks(context, campaignInfo, campaignInfo.getUnitId(), campaignInfo.getVideoTracking().getResumeUrls(), false);
        }
    }

    /**
     * 关闭
     */
    public static void reportPlayClose(Context context, CampaignInfo campaignInfo) {
        if (campaignInfo != null && campaignInfo.getVideoTracking() != null && campaignInfo.getVideoTracking().getCloseUrls() != null) {
            ClickHandler
                    .openLinks(context, campaignInfo, campaignInfo.getUnitId(), campaignInfo.getVideoTracking().getCloseUrls(), false);
        }
    }

    /**
     * 错误
     */
    public static void reportPlayError(Context context, CampaignInfo campaignInfo) {
        if (campaignInfo != null && campaignInfo.getVideoTracking() != null && campaignInfo.getVideoTracking().getErrorUrls() != null) {
            ClickHandler
                    .openLinks(context, campaignInfo, campaignInfo.getUnitId(), campaignInfo.getVideoTracking().getErrorUrls(), false);
        }
    }

    /**
     * 点击，同一广告单元内每个广告只上报一次
     */
    public static void reportPlayClick(Context context, CampaignInfo campaignInfo) {
        if (campaignInfo != null && campaignInfo.getVideoTracking() != null && campaignInfo.getVideoTracking().getClickUrls() != null) {
            String unitId = campaignInfo.getUnitId();
            ArrayList<String> reported = reportedUrls.get(unitId);
            // The list is created lazily and stored in the map, so later calls for the same unit
            // see the same list.
            if (reported == null) {
                reported = new ArrayList<String>();
                reportedUrls.put(unitId, reported);
            }
            // The campaign id is recorded only after openLinks returns, so if that call throws,
            // the id is not stored and a later call tries again. A null campaign id is stored and
            // matched like any other value.
            if (!reported.contains(campaignInfo.getCampaignId())) {
                ClickHandler
                        .openLinks(context, campaignInfo, campaignInfo.getUnitId(), campaignInfo.getVideoTracking().getClickUrls(), false);
                reported.add(campaignInfo.getCampaignId());
            }
        }
    }

    /**
     * 跳过
     */
    public static void reportVideoSkip(Context context, CampaignInfo campaignInfo) {
        if (campaignInfo != null && campaignInfo.getVideoTracking() != null && campaignInfo.getVideoTracking().getSkipUrls() != null) {
            ClickHandler
                    .openLinks(context, campaignInfo, campaignInfo.getUnitId(), campaignInfo.getVideoTracking().getSkipUrls(), false);
        }
    }

    /**
     * 这个url数组中，根据 interactType 的不同，会有不同的参数配置！
     */
    public static void reportUrlArray(Context context, CampaignInfo campaignInfo, int showType, int position) {
        try {
            // 根据 interact_type 区分
            String[] interactUrls = campaignInfo.getVideoTracking().getInteractUrls();

            // Returns without sending when there are no interact URLs. Any exception in this
            // method is caught at the end and only logged at debug level.
            if (campaignInfo == null || campaignInfo.getVideoTracking() == null || interactUrls == null) {
                return;
            }
            // Builds a new array so the input array is not written to. Each output slot holds the
            // rebuilt URL for the input at the same index.
            String[] newInteractUrls = new String[interactUrls.length];
            for (int i = 0; i < interactUrls.length; i++) {
                String url = interactUrls[i];
                // A one-entry JSON object holding showType is serialized, encoded by CodecUtils,
                // then URL-encoded with the platform default charset and appended under a decoded
                // parameter name. If the encoded text is empty, that parameter is left off.
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode("Fh0XABABFhYdLAcKAxY"), showType);
                String jsonStr = data.toString();
                if (!TextUtils.isEmpty(jsonStr)) {
                    jsonStr = CodecUtils.encode(jsonStr);
                }
                if (!TextUtils.isEmpty(jsonStr)) {
                    url += StringDecoder.decode("VQUSHwYWTg") + URLEncoder.encode(jsonStr);
                }
                int interactType = campaignInfo.getInteractType();
                String paramPrefix = StringDecoder.decode("VQceHAEfTg");
                // An interactType of exactly 1 selects one decoded prefix before the tracking
                // value. Any other value, including 0 or a negative, selects the other. Both
                // branches then append paramPrefix and the position.
                switch (interactType) {
                    case 1:
                        url += StringDecoder.decode("VQccTkJVEBEHTg") + campaignInfo.getTrackingValue() + paramPrefix + position;
                        break;
                    default:
                        url += StringDecoder.decode("VQccTkNVEBEHTg") + campaignInfo.getTrackingValue() + paramPrefix + position;
                        break;
                }
                newInteractUrls[i] = url;
            }
            // All rebuilt URLs go out in one openLinks call with the final flag set to true.
            ClickHandler
                    .openLinks(context, campaignInfo, campaignInfo.getUnitId(), newInteractUrls, true);
        } catch (Throwable e) {
            Logger.debug("", StringDecoder.decode("ARYDHAEHNh0XEBIBFwAbHAQ3EgcSUxYBARwB"));
        }
    }

    /**
     * 上报进度已达到的链接，上报后从列表中移除
     */
    public static void reportTimedUrls(Context context, CampaignInfo campaignInfo, int currentPosition, int duration, int showType) {
        // Returning on a zero duration also keeps the percentage division below from dividing by
        // zero.
        if (duration == 0) {
            return;
        }
        if (context == null) {
            return;
        }
        if (campaignInfo == null) {
            return;
        }
        try {
            List<Map<Integer, String>> closeAlertUrls = campaignInfo.getVideoTracking().getPercentageUrls();

            // Integer percent of progress, rounded down. For example, position 24 of 100 gives
            // 25*100/100 = 25, and position 49 of 200 gives 5000/200 = 25. The +1 lets the last
            // position reach 100: position 99 of 100 gives 100.
            int rate = (currentPosition + 1) * 100 / duration;
            if (closeAlertUrls != null) {
                // Each list element maps a threshold percent to a URL.
                for (int i = 0; i < closeAlertUrls.size(); i++) {
                    Map<Integer, String> map = closeAlertUrls.get(i);
                    if (map != null && map.size() > 0) {
                        Iterator<Map.Entry<Integer, String>> it = map.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<Integer, String> entry = it.next();
                            int key = entry.getKey();
                            String url = entry.getValue();

                            // The tracking value and showType are appended to every entry's URL
                            // before its threshold is checked. The same interactType switch as in
                            // reportUrlArray picks the prefix.
                            int interactType = campaignInfo.getInteractType();
                            String paramPrefix = StringDecoder.decode("VQceHAEfTg");
                            switch (interactType) {
                                case 1:
                                    url += StringDecoder.decode("VQccTkJVEBEHTg") + campaignInfo.getTrackingValue() + paramPrefix + showType;
                                    break;
                                default:
                                    url += StringDecoder.decode("VQccTkNVEBEHTg") + campaignInfo.getTrackingValue() + paramPrefix + showType;
                                    break;
                            }

                            // An entry fires once its key is at or below the current percent. For
                            // example, with keys 25 and 50 and a rate of 30, 25 fires and 50
                            // waits. After sending, the entry is removed through the iterator and
                            // the map is removed from the list. The index is then decremented so
                            // the element that shifts into slot i is not skipped.
                            if ((key <= rate) && !TextUtils.isEmpty(url)) {
                                String[] urls = {url};
                                ClickHandler
                                        .openLinks(context, campaignInfo, campaignInfo.getUnitId(), urls, true);
                                it.remove();
                                closeAlertUrls.remove(i);
                                i--;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger.debug("", StringDecoder.decode("ARYDHAEHIx8SCiMWARAWHQcSFBY3EgcSUxYBARwB"));
        }
    }

    /**
     * 根据百分比上报对应百分比的上报链接
     */
    public static void reportKeyedUrls(CampaignInfo campaignInfo, Map<Integer, String> urls, String cid, int rate) {
        try {
            if (campaignInfo != null && urls != null && urls.size() > 0) {
                Iterator<Map.Entry<Integer, String>> it = urls.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, String> entry = it.next();
                    Integer key = entry.getKey();
                    String url = entry.getValue();
                    // Matching is by exact equality, so if rate jumps from 24 to 26, key 25 never
                    // fires on that call. A null key fails when unboxed, and the exception is
                    // caught below. Each matched entry is removed, so a URL is sent at most once
                    // per map. cid is passed where the other methods pass the unit id, and the
                    // context comes from InitManager, not the caller.
                    if (rate == key && !TextUtils.isEmpty(url)) {
                        ClickHandler
                                .openLink(InitManager.getInstance().getContext(), campaignInfo, cid, url, false);
                        it.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报所有的链接
     */
    public static void reportAllUrls(CampaignInfo campaignInfo, String cid) {
        try {
            if (campaignInfo != null && campaignInfo.getImpressionUrls() != null && campaignInfo.getImpressionUrls().size() > 0) {
                List<String> mListImpressionUrls = campaignInfo.getImpressionUrls();
                for (String url :
                        mListImpressionUrls) {
                    // Every non-empty impression URL is sent on each call. Nothing is removed, so
                    // repeated calls send them all again.
                    if (!TextUtils.isEmpty(url)) {
                        ClickHandler.openLink(InitManager.getInstance().getContext(), campaignInfo, cid, url, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one event two ways: HttpReporter.send with an empty address argument, then openLink
     * with a URL built from the campaign's base URL, a decoded path and the same parameters. If
     * the campaign or namedValue is null, nothing is sent.
     */
    public static void reportVideoEvent(CampaignInfo campaignInfo, NamedValue namedValue, String eventType, String data, String extra) {
        String secondarySeparator = StringDecoder.decode("VQ");
        String url_final = "";
        String TAG = StringDecoder.decode("JRoXFhwlGhYEIRYDHAEH");
        String primarySeparator = StringDecoder.decode("TA");
        if (campaignInfo != null && namedValue != null) {
            try {
                HttpReporter httpReporter = new HttpReporter(InitManager.getInstance().getContext());
                RequestParams requestParams = new RequestParams();
                // data is encoded by CodecUtils before it is added. The weight is turned into a
                // string by concatenation, and extra is added only when non-empty.
                requestParams.addParam(StringDecoder.decode("BgAWASwaFw"), CodecUtils.encode(data));
                requestParams.addParam(StringDecoder.decode("EBEsBwoDFg"), StringDecoder.decode("Qg"));
                requestParams.addParam(StringDecoder.decode("ARYEEgEXLB0SHhY"), namedValue.getName());
                requestParams.addParam(StringDecoder.decode("ARYEEgEXLBIeHAYdBw"), "" + namedValue.getWeight());
                requestParams.addParam(StringDecoder.decode("Bh0aBywaFw"), eventType);
                requestParams.addParam(StringDecoder.decode("EB8aEBgsGhc"), campaignInfo.getReportId());
                if (!TextUtils.isEmpty(extra)) {
                    requestParams.addParam(StringDecoder.decode("FgsHARI"), extra);
                }
                httpReporter.send("", requestParams);

                String complete_url = campaignInfo.getBaseUrl() + StringDecoder.decode("XBIXFyEWBBIBF0w");

                String param = requestParams.toUrlEncodedString().trim();
                if (!TextUtils.isEmpty(param)) {

                    // If the URL already ends with either separator, nothing is inserted.
                    // Otherwise the primary separator is added when the URL has none, and the
                    // secondary one when it already has one. For example, a URL with no primary
                    // separator gets primary + params.
                    if (complete_url.endsWith(primarySeparator) || complete_url.endsWith(secondarySeparator)) {

                    } else {
                        if (!complete_url.contains(primarySeparator)) {
                            complete_url += primarySeparator;
                        } else {
                            complete_url += secondarySeparator;
                        }
                    }

                    // When the encoded parameters are empty, url_final stays the empty string, and
                    // that empty string is what openLink below receives.
                    url_final = complete_url + param;
                }
                Logger.debug(TAG, StringDecoder.decode("ARYEEgEXJgEfSQ").concat(String.valueOf(url_final)));
                ClickHandler.openLink(InitManager.getInstance().getContext(), campaignInfo, campaignInfo.getUnitId(), url_final, false);
            } catch (Throwable e) {
                // Any failure is logged with its exception and not rethrown, so the caller never
                // sees it.
                Logger.error(TAG, e.getMessage(), e);
            }

        }
    }

    /**
     * Uses the same separator rules as reportVideoEvent, but returns the empty string, not the
     * bare url, when the parameters encode to nothing. For example, a url with no primary
     * separator and parameter text p becomes url + primary + p.
     */
    public static String appendParams(String url, RequestParams params) {
        String url_final = url;
        String param = params.toUrlEncodedString().trim();
        if (TextUtils.isEmpty(param)) {
            url_final = "";
        } else {
            String primarySeparator = StringDecoder.decode("TA");
            if (!url.endsWith(primarySeparator)) {
                String secondarySeparator = StringDecoder.decode("VQ");
                if (!url.endsWith(secondarySeparator)) {
                    if (url.contains(primarySeparator)) {
                        url_final += secondarySeparator;
                    } else {
                        url_final += primarySeparator;
                    }
                }
            }
            url_final += param;
        }
        return url_final;
    }
}
