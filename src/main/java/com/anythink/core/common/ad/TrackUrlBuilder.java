/*
 * Holds one ad's tracking and navigation URLs and turns them into the ordered list of URLs to
 * report for a placement. getTrackUrls hands the placement config to collectTrackUrls. That method
 * picks URLs by the config's category and, for one category, its subType. It marks the result
 * incomplete whenever a mandatory URL is empty. An incomplete result returns null and leaves the
 * labels of the absent URLs in missingMacros for getMissingMacros to report. replaceParams fills
 * values from jsonParams into a string, and isExpired checks requestTime against the placement's
 * cache timeout.
 */
package com.anythink.core.common.ad;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * trackUrl解析对象
 * */
public final class TrackUrlBuilder extends AbstractTrackingEntity {
    /**
     * Track-type codes; getTrackType reports TYPE_NORMAL for this class.
     */
    public static final int TYPE_NORMAL=0x1;
    public static final int TYPE_SPECIAL=0x2;

    public int retryCount;

    public long loadTime;

    /****************  URL ********************/
    public String clickUrl;
    public String downloadUrl;
    public String deepLinkUrl;
    public String landingUrl;

    public String reportUrl;
    public String successUrl;
    public String failUrl;
	public String extraUrl;
    public String packageName;

    public String appName;

    /**
     * Compared with System.currentTimeMillis in isExpired, so it is read as epoch milliseconds.
     */
    public long requestTime;

    public int status;

    public String fallbackUrl;

    /**********   play track ************/
    public String playStartUrl;
    public String playMidUrl;
    public String playEndUrl;

    /**
     * JSON object text; each of its keys names a placeholder that replaceParams fills with that
     * key's value.
     */
    public String jsonParams; // 参数json

    /**
     * Starts empty and is overwritten only when collectTrackUrls finds a gap; a later complete
     * collection does not clear it.
     */
    public String missingMacros="";

    public final int getStatus() {
        return status;
    }

    public String impressionUrl;
    public final String getImpressionUrl() { return impressionUrl; }

    public final String getClickUrl() {
        return clickUrl;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public final String getLandingUrl() {
        return landingUrl;
    }

    public final String getReportUrl() {
        return reportUrl;
    }

    public final String getSuccessUrl() {
        return successUrl;
    }

    public final String getFailUrl() {
        return failUrl;
    }

    public final String getExtraUrl() {
        return extraUrl;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getAppName() {
        return appName;
    }

    public final void setJsonParams(String params) {
        this.jsonParams = params;
    }

    private String getJsonParams() {
        return this.jsonParams;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * A null config counts as expired. The elapsed time must be strictly greater than the timeout:
     * requestTime 1000, now 5000 and timeout 3000 give 4000 > 3000, so expired; a timeout of 4000
     * would not be.
     */
    public final boolean isExpired(PlacementConfig2 placementConfig2) {
        if (placementConfig2 == null) return true;
        return System.currentTimeMillis() - requestTime > placementConfig2.getCacheTimeout();
    }

    public final void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public final void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public final void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public final void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public final void setFailUrl(String failUrl) {
        this.failUrl=failUrl;
    }

    public final void setExtraUrl(String extraUrl) {
        this.extraUrl=extraUrl;
    }

    public final void setPackageName(String packageName) {
        this.packageName=packageName;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setPlayStartUrl(String playStartUrl) {
        this.playStartUrl = playStartUrl;
    }

    public final void setPlayMidUrl(String playMidUrl) {
        this.playMidUrl = playMidUrl;
    }

    public final void setPlayEndUrl(String playEndUrl) {
        this.playEndUrl = playEndUrl;
    }

    public final void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public final String getPlayStartUrl() {
        return this.playStartUrl;
    }

    public final String getPlayMidUrl() {
        return this.playMidUrl;
    }

    public final String getPlayEndUrl() {
        return this.playEndUrl;
    }

    public final String getFallbackUrl() {
        return this.fallbackUrl;
    }

    /**
     * Each key of jsonParams is replaced in turn, with every match of prefix + key + suffix in the
     * string. Any throwable, such as null or malformed jsonParams, is swallowed, and the string
     * comes back with whatever substitutions were already done.
     */
    public final String replaceParams(String string) {
        try {
            JSONObject jsonObject = new JSONObject(this.jsonParams);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // The prefix and suffix are regular expressions; the key is quoted inside them and
                // the value inserted as plain text, so their special characters carry no regex meaning.
                string = string.replaceAll(new StringBuilder(StringDecoder.decode("Lwg")).append(Pattern.quote(key)).append(StringDecoder.decode("Lw4")).toString(), Matcher.quoteReplacement(jsonObject.optString(key)));
            }
        } catch (Throwable th) {
        }
        return string;

    }

    /**
     * The config is cast to PlacementConfig2, so any other BaseConfig subclass makes this throw
     * ClassCastException.
     */
    @Override
    public final List getTrackUrls(BaseConfig baseConfig) {
        return collectTrackUrls((PlacementConfig2) baseConfig);
    }

    /**
     * URLs are appended in a fixed order per category, and that order is the order of the returned
     * list. The local complete flag starts from the first category branch and can only be cleared
     * afterwards. A cleared flag discards the list and returns null.
     */
    private List<String> collectTrackUrls(PlacementConfig2 placementConfig2) {
        boolean complete;

        List<String> urlList = new ArrayList<>();

        // Collects labels of absent mandatory URLs, each ending in a one-character separator that
        // is trimmed before saving.
        StringBuffer missing = new StringBuffer();

        // 结果未使用
        TextUtils.equals(String.valueOf(placementConfig2.getCategory()), StringDecoder.decode("Qw"));
        // In this category the subType chooses a preferred URL. If that URL is empty, commonUrl
        // stands in, and requiredUrl is then also needed.
        if (TextUtils.equals(String.valueOf(placementConfig2.getCategory()), StringDecoder.decode("QQ"))) {
            String subType = placementConfig2.getSubType();
            // 是否已加入本类型自己的播放链接
            boolean ownUrlAdded;
            // playStartUrl wins if present. Otherwise commonUrl is added with ownUrlAdded false,
            // and if both are empty the result is incomplete. The next two subType branches do the
            // same with playMidUrl and playEndUrl.
            if (subType.equals(StringDecoder.decode("QEFDC0pD"))) {
                if (!TextUtils.isEmpty(playStartUrl)) {
                    urlList.add(playStartUrl);
                    ownUrlAdded = true;
                    complete = true;
                } else if (!TextUtils.isEmpty(commonUrl)) {
                    urlList.add(commonUrl);
                    ownUrlAdded = false;
                    complete = true;
                } else {
                    ownUrlAdded = false;
                    complete = false;
                }
            } else if (subType.equals(StringDecoder.decode("QENDC0FGQw"))) {
                if (!TextUtils.isEmpty(playMidUrl)) {
                    urlList.add(playMidUrl);
                    ownUrlAdded = true;
                    complete = true;
                } else if (!TextUtils.isEmpty(commonUrl)) {
                    urlList.add(commonUrl);
                    ownUrlAdded = false;
                    complete = true;
                } else {
                    ownUrlAdded = false;
                    complete = false;
                }
            } else if (subType.equals(StringDecoder.decode("REFLC0pD"))) {
                if (!TextUtils.isEmpty(playEndUrl)) {
                    urlList.add(playEndUrl);
                    ownUrlAdded = true;
                    complete = true;
                } else if (!TextUtils.isEmpty(commonUrl)) {
                    urlList.add(commonUrl);
                    ownUrlAdded = false;
                    complete = true;
                } else {
                    ownUrlAdded = false;
                    complete = false;
                }
            } else {
                // Any other subType uses fallbackUrl but stays complete even when fallbackUrl is
                // empty, falling through to the requiredUrl check.
                if (!TextUtils.isEmpty(fallbackUrl)) {
                    urlList.add(fallbackUrl);
                    ownUrlAdded = true;
                } else {
                    ownUrlAdded = false;
                }
                complete = true;
            }

            // Example: playStartUrl empty, commonUrl "c", requiredUrl "r" gives [c, r] and
            // complete. With requiredUrl also empty, the result is incomplete even though
            // commonUrl was added.
            if (!ownUrlAdded) {
                if (!TextUtils.isEmpty(requiredUrl)) {
                    urlList.add(requiredUrl);
                } else {
                    complete = false;
                }
            }

            // Records the subType itself plus a fixed label, so the caller learns which play stage
            // lacked URLs.
            if (!complete) {
                missing.append(subType).append(StringDecoder.decode("UwYBH18"));

            }

            // optionalUrl is added when present and never affects completeness.
            String optional = optionalUrl;
            if (!TextUtils.isEmpty(optional)) {
                urlList.add(optional);
            }

        } else {
            // Other categories start complete; the category checks below can still clear the flag.
            complete = true;
        }

        // Labels appended to missing when the matching URL is empty.
        String requiredUrlMissing = StringDecoder.decode("GhAcHSwGXw");
        String commonUrlMissing = StringDecoder.decode("FQYfHywGXw");
        String additionalUrlMissing = StringDecoder.decode("BRoXFhwsBl8");


        // In this category requiredUrl, commonUrl and additionalUrl are all mandatory; optionalUrl
        // goes between requiredUrl and commonUrl in the list.
        if (TextUtils.equals(String.valueOf(placementConfig2.getCategory()), StringDecoder.decode("Qg"))) {

            if (!TextUtils.isEmpty(requiredUrl)) {
                urlList.add(requiredUrl);
            } else {
                complete = false;
                missing.append(requiredUrlMissing);
            }

            String optional = optionalUrl;
            if (!TextUtils.isEmpty(optional)) {
                urlList.add(optional);
            }

            if (!TextUtils.isEmpty(commonUrl)) {
                urlList.add(commonUrl);
            } else {
                complete = false;
                missing.append(commonUrlMissing);
            }

            if (!TextUtils.isEmpty(additionalUrl)) {
                urlList.add(additionalUrl);
            } else {
                complete = false;
                missing.append(additionalUrlMissing);
            }
        }

        // Same order as the previous category, but additionalUrl is checked only when
        // additionalUrlMode is 1; any other mode skips it entirely, present or not.
        if (TextUtils.equals(placementConfig2.getCategory() + "", StringDecoder.decode("QA"))) {

            if (!TextUtils.isEmpty(requiredUrl)) {
                urlList.add(requiredUrl);
            } else {
                complete = false;
                missing.append(requiredUrlMissing);
            }

            String optional = optionalUrl;
            if (!TextUtils.isEmpty(optional)) {
                urlList.add(optional);
            }

            if (!TextUtils.isEmpty(commonUrl)) {
                urlList.add(commonUrl);
            } else {
                complete = false;
                missing.append(commonUrlMissing);
            }

            if (additionalUrlMode == 1) {
                if (!TextUtils.isEmpty(additionalUrl)) {
                    urlList.add(additionalUrl);
                } else {
                    complete = false;
                    missing.append(additionalUrlMissing);
                }
            }

        }

        // In this category only commonUrl is mandatory, and optionalUrl is placed ahead of it.
        if (TextUtils.equals(String.valueOf(placementConfig2.getCategory()), StringDecoder.decode("Rw"))) {
            String optional = optionalUrl;
            if (!TextUtils.isEmpty(optional)) {
                urlList.add(optional);
            }
            if (!TextUtils.isEmpty(commonUrl)) {
                urlList.add(commonUrl);
            } else {
                complete = false;
                missing.append(commonUrlMissing);
            }
        }


        // Every path above that clears complete also appends a label, so missing is non-empty here
        // and trimming one character removes the trailing separator.
        if (!complete) {
            missing.setLength(missing.length() - 1);
            missingMacros = missing.substring(0, missing.length());
            // The partially built list is dropped; callers see null and must read getMissingMacros
            // to learn why.
            return null;
        }

        return urlList;

    }

    /**
     * Private accessors for fields that are also public and can be set directly.
     */
    private long getRequestTime() {
        return requestTime;
    }

    private long getLoadTime() {
        return loadTime;
    }

    private void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    private int getRetryCount() {
        return retryCount;
    }

    private void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Returns the labels from the most recent incomplete collection, or the empty string if none
     * has been incomplete.
     */
    @Override
    public final String getMissingMacros() {
        return missingMacros;
    }

    /**
     * Always reports TYPE_NORMAL, whatever URLs are set.
     */
    @Override
    public final int getTrackType() {
        return TYPE_NORMAL;
    }
}
