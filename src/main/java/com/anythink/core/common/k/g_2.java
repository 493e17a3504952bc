/*
 * Static helpers for the ad core with no shared state between calls. They check identifier strings
 * against length limits and full-string regex matches, map fixed codes to labels, and build key
 * strings and per-call unique ids from device values, time and randomness. They also gather show
 * and click counts into a JSON object, keep a list of ad entries ordered by price, log entries and
 * debug records, and restrict WebView settings. Every price comparison and the list logger use
 * a(ah), so ordering and logged prices match. Text literals go through StringDecoder.decode each
 * time they are used.
 */
package com.anythink.core.common.k;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.anythink.core.common.ad.ad;
import com.anythink.core.common.ad.ah;

import strings.codec.StringDecoder;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class g_2 {


    /**
     * Returns true only for non-empty text of at most 128 characters that the decoded pattern
     * matches in full, since Pattern.matches needs the whole string to match; a 129-character
     * string fails at the length check before the regex runs, and each rejection logs an error.
     */
    public static boolean a(String str) {
        if (TextUtils.isEmpty(str) || str.length() > 128) {
            Log.e(StringDecoder.decode("Eh0KBxsaHRg"),
                   StringDecoder.decode("Oh0FEh8aF1MwGxIdHRYfWw")
                   + str +
                   StringDecoder.decode("WkkwGxIdHRYfVB8WHRQHG1McBRYBU0JBSw"));
            return false;
        }
        // The pattern is decoded and compiled by Pattern.matches on every call; nothing is cached.
        String regex = StringDecoder.decode("LVsoXTJeKRJeCUNeSixeLloIQl9CQUsOVw");
        if (Pattern.matches(regex, str)) {
            return true;
        }
        Log.e(StringDecoder.decode("Eh0KBxsaHRg"),
               StringDecoder.decode("Oh0FEh8aF1MwGxIdHRYfWw")
               + str +
               StringDecoder.decode("WklTEBwdBxIaHQBTABweFlMQGxIBEhAHFgEAUwcbEgdTEgEWUx0cB1MaHVMHGxZT")
               + regex);
        return false;
    }

    /**
     * Same length limit and matching as a(String), with its own log messages; it passes the same
     * encoded pattern argument that a(String) uses.
     */
    public static boolean b(String str) {
        if (TextUtils.isEmpty(str) || str.length() > 128) {
            Log.e(StringDecoder.decode("Eh0KBxsaHRg"),
                   StringDecoder.decode("Oh0FEh8aF1MgBhEwGxIdHRYfWw")
                   + str +
                   StringDecoder.decode("WkkgBhEwGxIdHRYfVB8WHRQHG1McBRYBU0JBSw"));
            return false;
        }
        String regex = StringDecoder.decode("LVsoXTJeKRJeCUNeSixeLloIQl9CQUsOVw");
        if (Pattern.matches(regex, str)) {
            return true;
        }
        Log.e(StringDecoder.decode("Eh0KBxsaHRg"),
               StringDecoder.decode("Oh0FEh8aF1MgBhEwGxIdHRYfWw")
               + str +
               StringDecoder.decode("WkkgBhEwGxIdHRYfUxAcHQcSGh0AUwAcHhZTEBsSARIQBxYBAFMHGxIHUxIBFlMdHAdTGh1TBxsWUw")
               + regex);
        return false;
    }

    /**
     * Accepts only strings of exactly 14 characters that also fully match the pattern, so 13 or 15
     * characters, null or empty are rejected before the regex is tried.
     */
    public static boolean c(String str) {
        if (TextUtils.isEmpty(str) || str.length() != 14) {
            Log.e(StringDecoder.decode("Eh0KBxsaHRg"),
                   StringDecoder.decode("Oh0FEh8aF1MgEBYdEgEaHFs")
                   + str +
                   StringDecoder.decode("WkkgEBYdEgEaHFQfFh0UBxtTGgAdVAdTQkc"));
            return false;
        }
        String regex = StringDecoder.decode("LSgyXikSXglDXkouWFc");
        if (Pattern.matches(regex, str)) {
            return true;
        }
        Log.e(StringDecoder.decode("Eh0KBxsaHRg"),
               StringDecoder.decode("Oh0FEh8aF1MgEBYdEgEaHFs")
               + str +
               StringDecoder.decode("WkkgEBYdEgEaHFMQHB0HEhodAFMAHB4WUxAbEgESEAcWAQBTBxsSB1MSARZTHRwHUxodUwcbFlMoMl4pEl4JQ15KLg"));
        return false;
    }

    /**
     * Compares str against five decoded codes in order and returns the label paired with the first
     * match; str must not be null because equals is called on it.
     */
    public static String d(String str) {
        if (str.equals(StringDecoder.decode("Qw"))) {
            return StringDecoder.decode("PRIHGgUW");
        } else if (str.equals(StringDecoder.decode("Qg"))) {
            return StringDecoder.decode("IRYEEgEXFhclGhcWHA");
        } else if (str.equals(StringDecoder.decode("QQ"))) {
            return StringDecoder.decode("MRIdHRYB");
        } else if (str.equals(StringDecoder.decode("QA"))) {
            return StringDecoder.decode("Oh0HFgEABxoHGhIf");
        } else if (str.equals(StringDecoder.decode("Rw"))) {
            return StringDecoder.decode("IAMfEgAb");
        }
        // Any other code yields an empty string rather than null.
        return "";
    }


    public static boolean d(Context context) {
        return q.a().b(context);
    }

    /**
     * Joins the three parts with the same decoded separator between each; ("r1", "u1", 5) gives
     * r1, separator, u1, separator, 5, and a null part is written as "null".
     */
    public static String a(String requestId, String unitId, long time) {
        return requestId + StringDecoder.decode("LA") + unitId + StringDecoder.decode("LA") + time;
    }

    public static String b(String requestId, String unitId, long time) {
        // Adds a decoded suffix to the key from a(String, String, long), so both keys for the same
        // inputs share a prefix.
        return a(requestId, unitId, time) + StringDecoder.decode("LAEWFQEWABs");
    }

    public static boolean c(Context context) {
        return q.a().a(context);
    }

    /**
     * The summed counts come from every record returned for networkType, while the per-key counts
     * come only from the record stored under placementId.
     */
    public static JSONObject a(Context context, String appId, String placementId, int networkType, int tabScene) {
        JSONObject adStatJsonObject = new JSONObject();
        Map<String, ad> adStatsMap = com.anythink.core.a.a_2.a(context).a(networkType);
        ad adStats = null;
        int unitShowTimes = 0;
        int unitClickTimes = 0;
        int placementShowTimes = 0;
        int placementClickTimes = 0;
        // With a null map, every count stays 0 and the JSON is still filled with zeros.
        if (adStatsMap != null) {
            Collection<ad> records = adStatsMap.values();
            for (ad record : records) {
                placementShowTimes += record.c;
                placementClickTimes += record.d;
            }
            // A missing placementId gives null here, which leaves the per-key show and click
            // counts at 0.
            adStats = adStatsMap.get(placementId);
        }
        // Any exception from put is swallowed, so a partly filled object can be returned.
        try {
            adStatJsonObject.put(StringDecoder.decode("AAE"), StringDecoder.decode("BwM"));
            adStatJsonObject.put(StringDecoder.decode("ARoX"), appId);
            adStatJsonObject.put(StringDecoder.decode("EhcA"), placementShowTimes);
            adStatJsonObject.put(StringDecoder.decode("EhsA"), placementClickTimes);
            if (adStats != null) {
                unitShowTimes = adStats.c;
            }
            adStatJsonObject.put(StringDecoder.decode("AxcA"), unitShowTimes);
            if (adStats != null) {
                unitClickTimes = adStats.d;
            }
            adStatJsonObject.put(StringDecoder.decode("AxsA"), unitClickTimes);
            adStatJsonObject.put(StringDecoder.decode("EgM"), tabScene);
            adStatJsonObject.put(StringDecoder.decode("BwMf"), placementId);
        } catch (Exception e) {
        }
        return adStatJsonObject;
    }

    /**
     * Starts from the n.a().w() value, or from d_2.d(context) plus d_2.f() when that is empty,
     * then appends a random UUID before f_2.a, so two calls differ even for the same device.
     */
    public static String b(Context context) {
        String deviceId = com.anythink.core.common.b.n.a().w();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = d_2.d(context) + d_2.f();
        }
        return f_2.a(deviceId + UUID.randomUUID().toString());
    }

    public static boolean c() {
        return q.a().b();
    }

    /**
     * Returns true only when the map exists, holds the decoded key, and its value parses as an int
     * of 13 or less; "12" gives true, "14" or "abc" gives false, and a null value fails inside the
     * inner catch.
     */
    public static boolean b() {
        try {
            Map extraData = com.anythink.core.common.b.n.a().l();
            if (extraData != null) {
                String jsonKey = StringDecoder.decode("EhQW");
                if (extraData.containsKey(jsonKey)) {
                    try {
                        int cbValue = Integer.parseInt(extraData.get(jsonKey).toString());
                        return cbValue <= 13;
                    } catch (Throwable e) {

                    }
                }
            }
        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * Joins device values, the n.a().w() value, the current millis and a random number with a
     * decoded separator and passes the text to f_2.a; the time and random parts make repeated
     * calls differ.
     */
    public static String a(Context context) {
        String accountId = com.anythink.core.common.b.n.a().w();
        StringBuilder sb = new StringBuilder();
        sb.append(d_2.d(context)).append(StringDecoder.decode("VQ"))
                .append(d_2.f()).append(StringDecoder.decode("VQ"))
                .append(accountId).append(StringDecoder.decode("VQ"))
                .append(System.currentTimeMillis()).append(StringDecoder.decode("VQ"))
                .append(new Random().nextInt(10000));
        return f_2.a(sb.toString());
    }

    // Keeps the list ordered by price, highest first; with multiBid, entries whose a() is -1 stay at the end.
    public static void a(List<ah> adList, ah newAd, boolean multiBid) {
        // A null list is ignored without error.
        if (adList == null) {
            return;
        }
        final int size = adList.size();
        boolean needInsert = false;
        // With multiBid, a new entry whose a() is -1 is appended with no price check, which keeps
        // such entries together at the tail.
        if (multiBid) {
            if (newAd.a() == -1 || size == 0) {
                adList.add(newAd);
                return;
            }
        } else {
            if (size == 0) {
                adList.add(newAd);
                return;
            }
        }
        // maxIdx lets the helper append at the end when the new entry is cheaper than every entry
        // it is compared with.
        int maxIdx = size - 1;
        // size is read before the list grows, and the break after the first insertion stops the
        // scan. For prices [5, 3], adding 4 misses at index 0 and is inserted at index 1, giving
        // [5, 4, 3]; adding 2 reaches the last index and is appended, giving [5, 3, 2].
        for (int i = 0; i < size; i++) {
            ah inList = adList.get(i);
            // The first -1 entry marks where the tail starts, so the new entry goes just before it
            // whatever its price.
            if (multiBid && inList.a() == -1) {
                needInsert = true;
                adList.add(i, newAd);
            } else if (a(adList, inList, newAd, i, maxIdx, multiBid)) {
                needInsert = true;
            }
            if (needInsert) {
                break;
            }
        }
    }

    /**
     * Returns true once newAd has been added, which ends the caller's loop; false means scanning
     * should go on.
     */
    public static boolean a(List<ah> adList, ah inList, ah newAd, int position, int maxIdx, boolean multiBid) {
        if (multiBid && inList.a() == -1) {
            adList.add(position, newAd);
            return true;
        } else if (a(newAd) >= a(inList)) {
            adList.add(position, newAd);
            return true;
        } else if (position == maxIdx) {
            adList.add(newAd);
            return true;
        }
        return false;
    }

    /**
     * Writes one line per entry with its index, the values of t(), d() and x(), its price from
     * a(ah), and z() when that is non-empty, then logs everything as a single error message under
     * tag.
     */
    public static void a(String tag, List<ah> adList) {
        if (adList != null) {
            try {
                StringBuilder sb = new StringBuilder();
                final int size = adList.size();
                for (int i = 0; i < size; i++) {
                    ah ad = adList.get(i);
                    sb.append(StringDecoder.decode("eQ")).append(i)
                            .append(StringDecoder.decode("U15eTVMSFyAcBgEQFjoXSVM")).append(ad.t())
                            .append(StringDecoder.decode("X1M")).append(ad.d())
                            .append(StringDecoder.decode("X1MBFhIfSVM")).append(ad.x())
                            .append(StringDecoder.decode("X1MAHAEHSVM")).append(a(ad));

                    String cus = ad.z();
                    if (!TextUtils.isEmpty(cus)) {
                        sb.append(StringDecoder.decode("X1MWAQEcAT4AFElT")).append(cus);
                    }
                }
                Log.e(tag,
                        sb.toString());
            } catch (Throwable e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Entries whose aa() is true get their price from com.anythink.core.b.f_2.a().b(ad), others
     * from ag(); null gives 0.
     */
    public static double a(ah ad) {
        if (ad != null) {
            return ad.aa() ? com.anythink.core.b.f_2.a().b(ad) : ad.ag();
        }
        return 0;
    }

    /**
     * Uses the second decoded constant only when the first decodes to an empty string.
     */
    public static String a() {
        String configValue = StringDecoder.decode("JjIsRV1CXUZG");

        if (TextUtils.isEmpty(configValue)) {
            configValue = StringDecoder.decode("JjIsQ11DXUM");
        }
        return configValue;
    }

    /**
     * Passes the text of q() followed by B() to f_2.a.
     */
    public static String a(com.anythink.core.common.e.i_2 tracking) {
        return f_2.a(tracking.q() + tracking.B());
    }

    public static void a(Map<String, Object> map, com.anythink.core.common.e.e_2 ofd) {
        // ofd is stored only when it is non-null and H() is below 100000; 99999 is stored, 100000
        // is not, and otherwise the map is left unchanged.
        if (ofd != null && ofd.H() < 100000) {
            map.put(StringDecoder.decode("Eh0KBxsaHRgsBwESEBgaHRQsGh0VHA"), ofd);
        }
    }

    /**
     * Runs only when ATSDK.isNetworkLogDebug() is true and ofd is non-null; it logs ofd fields
     * together with the three string arguments as one JSON record.
     */
    public static void a(com.anythink.core.common.e.e_2 ofd, String str, String str2, String str3) {
        if (ATSDK.isNetworkLogDebug() && ofd != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // This field is left out when y() is 0; every other field is always written.
                if (ofd.y() != 0) {
                    jsonObject.put(StringDecoder.decode("FxYVEgYfBzIXIBwGARAWJwoDFg"), ofd.y());
                }
                jsonObject.put(StringDecoder.decode("Ax8SEBYeFh0HOhc"), ofd.V());
                jsonObject.put(StringDecoder.decode("EhcnCgMW"), ofd.Y());
                jsonObject.put(StringDecoder.decode("HhoLFhc1HAEeEgcyFycKAxY"), ofd.L());
                jsonObject.put(StringDecoder.decode("EhAHGhwd"), str);
                jsonObject.put(StringDecoder.decode("ARYVARYAGw"), ofd.F());
                jsonObject.put(StringDecoder.decode("ARYABh8H"), str2);
                jsonObject.put(StringDecoder.decode("ABYUHhYdBzoX"), ofd.I());
                jsonObject.put(StringDecoder.decode("EhcgHAYBEBY6Fw"), ofd.x());
                jsonObject.put(StringDecoder.decode("AxwAGgcaHB0"), ofd.z());
                jsonObject.put(StringDecoder.decode("HRYHBBwBGCcKAxY"), ofd.H());
                jsonObject.put(StringDecoder.decode("HRYHBBwBGD0SHhY"), ofd.S());
                jsonObject.put(StringDecoder.decode("HRYHBBwBGCUWAQAaHB0"), ofd.u);
                jsonObject.put(StringDecoder.decode("HRYHBBwBGCYdGgc"), ofd.G());
                jsonObject.put(StringDecoder.decode("GgA7MQ"), ofd.v());
                jsonObject.put(StringDecoder.decode("HgAU"), str3);
                jsonObject.put(StringDecoder.decode("GxwGAR8KLBUBFgIGFh0QCg"), ofd.B());
                jsonObject.put(StringDecoder.decode("FxIaHwosFQEWAgYWHRAK"), ofd.C());
                jsonObject.put(StringDecoder.decode("HRYHBBwBGCwfGgAH"), ofd.D());
                jsonObject.put(StringDecoder.decode("ARYCBhYABywdFgcEHAEYLB0GHg"), ofd.E());
                jsonObject.put(StringDecoder.decode("GxIdFx8WLBAfEgAA"), ofd.i());
            } catch (Throwable t) {
            }
            // If a put threw, the fields added before it are still logged.
            String msg = jsonObject.toString();
            n.a(StringDecoder.decode("HRYHBBwBGA"), msg);
        }
    }

    public final static class a_2 {
        public static final String a = "com.android.vending";
    }

    /**
     * Removes three JavaScript interfaces by decoded name, turns off file access and password
     * saving, and blocks file-URL pages from reaching other origins; a null WebView is ignored.
     */
    public static void a(WebView webView) {
        if (webView == null) {
            return;
        }

        webView.removeJavascriptInterface(StringDecoder.decode("ABYSARAbMRwLGRIFEjEBGhcUFiw"));
        webView.removeJavascriptInterface(StringDecoder.decode("EhAQFgAAGhEaHxoHCg"));
        webView.removeJavascriptInterface(StringDecoder.decode("EhAQFgAAGhEaHxoHCicBEgUWAQASHw"));

        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);

        // The two file-URL setters exist only from API level 16, so they are guarded.
        if (Build.VERSION.SDK_INT >= 16) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        settings.setSavePassword(false);
    }
}
