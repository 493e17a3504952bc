/*
 * Reads the orientation and code fields from a campaign's setting and turns them into a requested
 * Activity orientation, a result code, or a localized count message. When the campaign or its
 * setting is missing, it falls back to orientation 1, result code 100, or leaves the Activity
 * unchanged. applyOrientation and applyDefaultOrientation both depend on isLandscape for the
 * current configuration. getResultCode calls isFlagUrl for one code, and formatByNetwork chooses
 * its text template from the prefix of the device language.
 */
package com.anythink.expressad.video.dynview.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.foundation.entity.CampaignInfo;

import java.util.List;

import strings.codec.StringDecoder;

public final class OrientationHelper {
    /**
     * Only the first entry is consulted; a null or empty list, or a null first entry, yields
     * false.
     */
    public static boolean isFirstCampaignEnabled(List<CampaignInfo> list) {
        if (list != null && list.size() > 0) {
            CampaignInfo campaignInfo = list.get(0);
            if (campaignInfo != null) {
                return campaignInfo.isValid();
            }
        }
        return false;
    }

    public static int getOrientation(CampaignInfo campaignInfo) {
        if (campaignInfo == null || campaignInfo.getSetting() == null) {
            // 1 is the fallback orientation when there is no campaign or setting.
            return 1;
        }
        return campaignInfo.getSetting().getOrientation();
    }

    public static void applyOrientation(CampaignInfo campaignInfo, Activity activity) {
        if (campaignInfo == null || campaignInfo.getSetting() == null) {
            return;
        }
        final int orientation = campaignInfo.getSetting().getOrientation();
        // This check comes after the setting is read, and a null or finishing Activity is left
        // untouched.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Setting 2 requests 6 (SCREEN_ORIENTATION_SENSOR_LANDSCAPE) and setting 1 requests 7
        // (SENSOR_PORTRAIT). Any other value follows the current configuration; for example, 0 on
        // a landscape screen gives 6 and 0 on a portrait screen gives 7.
        if (orientation != 1) {
            if (orientation == 2) {
                activity.setRequestedOrientation(6);
                return;
            } else if (isLandscape(activity)) {
                activity.setRequestedOrientation(6);
                return;
            } else {
                activity.setRequestedOrientation(7);
                return;
            }
        }
        activity.setRequestedOrientation(7);
    }

    /**
     * Locks the Activity to the sensor variant of its current orientation: 6 when the
     * configuration is landscape, otherwise 7.
     */
    public static void applyDefaultOrientation(Activity activity) {
        if (isLandscape(activity)) {
            activity.setRequestedOrientation(6);
        } else {
            activity.setRequestedOrientation(7);
        }
    }

    public static boolean isLandscape(Context context) {
        // 2 is Configuration.ORIENTATION_LANDSCAPE, so portrait and undefined configurations both
        // count as not landscape.
        return context.getResources().getConfiguration().orientation == 2;
    }

    public static String formatByNetwork(long count, Context context) {
        // The language string is only tested by prefix and substring. The count is either appended
        // before a fixed suffix or placed between a prefix and a suffix.
        String language = DeviceInfo.getLanguage(context);
        // The first prefix branch splits again on two substrings of the language. Any language
        // that matches none of the listed prefixes falls through to the final default template.
        return language.startsWith(StringDecoder.decode("CRs"))
                ? !language.contains(StringDecoder.decode("JyQ")) && !language.contains(StringDecoder.decode("Ozg"))
                ? count + StringDecoder.decode("U5TU4Zbj_Zv02Zb525Xh3pXnzQ")
                : count + StringDecoder.decode("U5TU4ZbN_5v02Zb45pXh3pXnzQ")
                : language.startsWith(StringDecoder.decode("GRI"))
                ? count + StringDecoder.decode("U5TU4ZbN_5v02Zb45pTp95Dy2Jb1_pTn7FM")
                : language.startsWith(StringDecoder.decode("FxY"))
                ? new StringBuilder(StringDecoder.decode("MgYHHB4SBxoAEBsWUyQaFhcWARQSERZTHRIQG1M"))
                .append(count).append(StringDecoder.decode("UyAWGAYdFxYd")).toString()
                : language.startsWith(StringDecoder.decode("GBw"))
                ? count + StringDecoder.decode("U5_H-1Oe6PdTn-3jmPzqU5_t35_w7lM")
                : language.startsWith(StringDecoder.decode("FQE"))
                ? new StringBuilder(StringDecoder.decode("PxYQBwYBFlMXFlMFGhew2hxTFxIdAFM"))
                .append(count).append(StringDecoder.decode("UwAWEBwdFxYA")).toString()
                : language.startsWith(StringDecoder.decode("EgE"))
                ? new StringBuilder(StringDecoder.decode("U6vYqvur1Kr1"))
                .append(count).append(StringDecoder.decode("qveryqvbU6vZqveq8avUq9Wq-avUU6vbq8qr3FM")).toString()
                : language.startsWith(StringDecoder.decode("AQY"))
                ? new StringBuilder(StringDecoder.decode("o-OjwaLxo82jwaPNovKjzKLzo82jy6PEo8GjxqPHo8ajzqPLo8ZTovSjxqLzo8ajxFM"))
                .append(count).append(StringDecoder.decode("U6Lyo8ajyaLwo86jxw")).toString()
                : new StringBuilder(StringDecoder.decode("MgYHHFMDHxIKUxIVBxYBUw"))
                .append(count).append(StringDecoder.decode("UwA")).toString();
    }

    public static int getResultCode(CampaignInfo campaignInfo) {
        if (campaignInfo != null && campaignInfo.getSetting() != null) {
            int code = campaignInfo.getSetting().getCode();
            // Codes 302 and 802 map directly to -3. Code 904 maps to -3 only when isFlagUrl
            // accepts the setting's URL, and to -1 otherwise. Every other code returns 100, as
            // does a missing campaign or setting.
            if (code != 302 && code != 802) {
                if (code == 904) {
                    return !isFlagUrl(campaignInfo.getSetting().getUrl()) ? -1 : -3;
                }
            } else {
                return -3;
            }
        }
        return 100;
    }

    public static boolean isFlagUrl(String url) {
        String queryParameter;
        // A null or empty URL returns false before any parsing.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            // The result is true only when the named query parameter is present and exactly equals
            // the expected value; an absent or empty parameter gives false.
            if (uri == null
                    || TextUtils.isEmpty(queryParameter = uri.getQueryParameter(StringDecoder.decode("Eh8WEBUQ")))
                    || !queryParameter.equals(StringDecoder.decode("Qg"))) {
                return false;
            }
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
