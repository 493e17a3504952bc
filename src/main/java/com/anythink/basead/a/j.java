/*
 * Picks URL templates and a JSON string from a config object by a numeric event type. It fills
 * placeholders in each URL from the event, then hands each URL and the JSON to request objects and
 * calls a(0, null) on each. The combined entry point does both halves. The two five-argument
 * overloads each do one half, with a config and parameter map supplied by the caller. URL
 * expansion runs through a(String, i_2, long): it first applies the statusInfo, load-info and id
 * passes, then the event-level values, so an earlier pass wins for any placeholder it shares with
 * a later one.
 */
package com.anythink.basead.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.anythink.basead.model.a_2;
import com.anythink.basead.model.b_2;
import com.anythink.basead.model.i_2;
import com.anythink.basead.request.e_2;
import com.anythink.basead.request.f_2;
import com.anythink.core.common.ad.ab;
import com.anythink.core.common.ad.z;

import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless: every method is static and reads only its arguments.
 */
public final class j {
    /**
     * Does both halves for one event, sharing one parameter map between every URL request and the
     * JSON request. Type codes 1 to 21, 23 to 31 and 33 to 34 select both a URL list and a JSON
     * string. Type 32 selects only URLs, and 22 or any other code selects neither.
     */
    public static void a(int type, z baseTrackingConfig, @NonNull i_2 adTrackEvent) {
        String[] trackingUrls;
        String reportJson;
        // Without this ab config neither URLs nor JSON can be chosen, so the method returns before
        // building anything.
        ab configType = baseTrackingConfig.V();
        if (configType == null) {
            return;
        }
        // Built before the try, so the JSON half below still has it even if URL expansion throws.
        Map<String, Object> requestParams = com.anythink.core.common.k.h_2.c(configType.c());
        try {
            switch (type) {
                case 1:
                    trackingUrls = configType.g();
                    break;
                case 2:
                    trackingUrls = configType.h();
                    break;
                case 3:
                    trackingUrls = configType.i();
                    break;
                case 4:
                    trackingUrls = configType.j();
                    break;
                case 5:
                    trackingUrls = configType.k();
                    break;
                case 6:
                    trackingUrls = configType.p();
                    break;
                case 7:
                    trackingUrls = configType.q();
                    break;
                case 8:
                    trackingUrls = configType.e();
                    break;
                case 9:
                    trackingUrls = configType.f();
                    break;
                case 10:
                    trackingUrls = configType.d();
                    break;
                case 11:
                    trackingUrls = configType.l();
                    break;
                case 12:
                    trackingUrls = configType.n();
                    break;
                case 13:
                    trackingUrls = configType.o();
                    break;
                case 14:
                    trackingUrls = configType.m();
                    break;
                case 15:
                    trackingUrls = configType.Q();
                    break;
                case 16:
                    trackingUrls = configType.R();
                    break;
                case 17:
                    trackingUrls = configType.S();
                    break;
                case 18:
                    trackingUrls = configType.r();
                    break;
                case 19:
                    trackingUrls = configType.s();
                    break;
                case 20:
                    trackingUrls = configType.T();
                    break;
                case 21:
                    trackingUrls = configType.t();
                    break;
                case 23:
                    trackingUrls = configType.U();
                    break;
                case 24:
                    // This V() is the ab getter for type 24, not the z getter called at the top of
                    // the method.
                    trackingUrls = configType.V();
                    break;
                case 25:
                    trackingUrls = configType.W();
                    break;
                case 26:
                    trackingUrls = configType.X();
                    break;
                case 27:
                    trackingUrls = configType.Y();
                    break;
                case 28:
                    trackingUrls = configType.v();
                    break;
                case 29:
                    trackingUrls = configType.u();
                    break;
                case 30:
                    trackingUrls = configType.w();
                    break;
                case 31:
                    trackingUrls = configType.x();
                    break;
                case 32: {
                    com.anythink.basead.c.j adLoadInfo = adTrackEvent.h;
                    Map<Integer, String[]> urlsByKey = configType.y();
                    // Type 32 looks up its URLs in a map keyed by adLoadInfo.i; for example, i = 3
                    // picks the array stored under key 3. A missing key gives null, and then no
                    // URL is built.
                    if (adLoadInfo != null && urlsByKey != null) {
                        trackingUrls = urlsByKey.get(adLoadInfo.i);
                        break;
                    }
                }
                // Falls through to the default when the info or the map is missing.
                default:
                    // Also reached for type 22 and any unlisted code, leaving trackingUrls null so
                    // the loop below is skipped.
                    trackingUrls = null;
                    break;
                case 33:
                    trackingUrls = configType.a();
                    break;
                case 34:
                    trackingUrls = configType.b();
                    break;
            }
            if (trackingUrls != null) {
                // One timestamp is taken for the whole batch, so every URL of this event gets the
                // same time values.
                long currentTimeMillis = System.currentTimeMillis();
                for (int index = 0; index < trackingUrls.length; index++) {
                    // A null or empty template still produces a request, with "" as its URL,
                    // because the expander returns "" for it.
                    new e_2(type, a(trackingUrls[index], adTrackEvent, currentTimeMillis), baseTrackingConfig, requestParams).a(0, (com.anythink.core.common.g.h_2) null);
                }
            }
        } catch (Throwable th) {
            // A failure ends the URL loop early, even one thrown while expanding a single URL, but
            // it does not stop the JSON half that follows.
            th.printStackTrace();
        }
        // Uses the same type codes as the URL switch, but 32 has no case here, so type 32 falls to
        // the empty default and is never reported as JSON.
        switch (type) {
            case 1:
                reportJson = configType.C();
                break;
            case 2:
                reportJson = configType.D();
                break;
            case 3:
                reportJson = configType.E();
                break;
            case 4:
                reportJson = configType.F();
                break;
            case 5:
                reportJson = configType.G();
                break;
            case 6:
                reportJson = configType.L();
                break;
            case 7:
                reportJson = configType.M();
                break;
            case 8:
                reportJson = configType.A();
                break;
            case 9:
                reportJson = configType.B();
                break;
            case 10:
                reportJson = configType.z();
                break;
            case 11:
                reportJson = configType.H();
                break;
            case 12:
                reportJson = configType.J();
                break;
            case 13:
                reportJson = configType.K();
                break;
            case 14:
                reportJson = configType.I();
                break;
            case 15:
                reportJson = configType.Z();
                break;
            case 16:
                reportJson = configType.aa();
                break;
            case 17:
                reportJson = configType.ab();
                break;
            case 18:
                reportJson = configType.N();
                break;
            case 19:
                reportJson = configType.O();
                break;
            case 20:
                reportJson = configType.ac();
                break;
            case 21:
                reportJson = configType.P();
                break;
            case 23:
                reportJson = configType.ad();
                break;
            case 24:
                reportJson = configType.ae();
                break;
            case 25:
                reportJson = configType.af();
                break;
            case 26:
                reportJson = configType.ag();
                break;
            case 27:
                reportJson = configType.ah();
                break;
            case 28:
                reportJson = configType.aj();
                break;
            case 29:
                reportJson = configType.ai();
                break;
            case 30:
                reportJson = configType.ak();
                break;
            case 31:
                reportJson = configType.al();
                break;
            case 33:
                reportJson = configType.am();
                break;
            case 34:
                reportJson = configType.an();
                break;
            default:
                // An empty string makes a(String) return true, so the method returns without
                // building a JSON request.
                reportJson = "";
                break;
        }
        // Nothing more is done when the JSON is missing, unparseable or an empty object.
        if (a(reportJson)) {
            return;
        }
        f_2 jsonRequest = new f_2(type, baseTrackingConfig, reportJson, requestParams);
        jsonRequest.b(adTrackEvent.b);
        jsonRequest.a(0, (com.anythink.core.common.g.h_2) null);
    }

    /**
     * Does the URL half alone, using the config and map the caller passes instead of deriving
     * them. There is no null check, so a null configType throws a NullPointerException inside the
     * try, which is only printed. The type-to-getter mapping mirrors the combined method's.
     */
    public static void a(int type, z baseTrackingConfig, ab configType, Map<String, Object> map, @NonNull i_2 adTrackEvent) {
        String[] trackingUrls;
        try {
            switch (type) {
                case 1:
                    trackingUrls = configType.g();
                    break;
                case 2:
                    trackingUrls = configType.h();
                    break;
                case 3:
                    trackingUrls = configType.i();
                    break;
                case 4:
                    trackingUrls = configType.j();
                    break;
                case 5:
                    trackingUrls = configType.k();
                    break;
                case 6:
                    trackingUrls = configType.p();
                    break;
                case 7:
                    trackingUrls = configType.q();
                    break;
                case 8:
                    trackingUrls = configType.e();
                    break;
                case 9:
                    trackingUrls = configType.f();
                    break;
                case 10:
                    trackingUrls = configType.d();
                    break;
                case 11:
                    trackingUrls = configType.l();
                    break;
                case 12:
                    trackingUrls = configType.n();
                    break;
                case 13:
                    trackingUrls = configType.o();
                    break;
                case 14:
                    trackingUrls = configType.m();
                    break;
                case 15:
                    trackingUrls = configType.Q();
                    break;
                case 16:
                    trackingUrls = configType.R();
                    break;
                case 17:
                    trackingUrls = configType.S();
                    break;
                case 18:
                    trackingUrls = configType.r();
                    break;
                case 19:
                    trackingUrls = configType.s();
                    break;
                case 20:
                    trackingUrls = configType.T();
                    break;
                case 21:
                    trackingUrls = configType.t();
                    break;
                case 23:
                    trackingUrls = configType.U();
                    break;
                case 24:
                    trackingUrls = configType.V();
                    break;
                case 25:
                    trackingUrls = configType.W();
                    break;
                case 26:
                    trackingUrls = configType.X();
                    break;
                case 27:
                    trackingUrls = configType.Y();
                    break;
                case 28:
                    trackingUrls = configType.v();
                    break;
                case 29:
                    trackingUrls = configType.u();
                    break;
                case 30:
                    trackingUrls = configType.w();
                    break;
                case 31:
                    trackingUrls = configType.x();
                    break;
                case 32: {
                    com.anythink.basead.c.j adLoadInfo = adTrackEvent.h;
                    Map<Integer, String[]> urlsByKey = configType.y();
                    if (adLoadInfo != null && urlsByKey != null) {
                        trackingUrls = urlsByKey.get(adLoadInfo.i);
                        break;
                    }
                }
                // Falls through to the default when the info or the map is missing.
                default:
                    trackingUrls = null;
                    break;
                case 33:
                    trackingUrls = configType.a();
                    break;
                case 34:
                    trackingUrls = configType.b();
                    break;
            }
            if (trackingUrls != null) {
                long currentTimeMillis = System.currentTimeMillis();
                for (int index = 0; index < trackingUrls.length; index++) {
                    // Each template is expanded with the shared timestamp and paired with the
                    // caller's map unchanged.
                    new e_2(type, a(trackingUrls[index], adTrackEvent, currentTimeMillis), baseTrackingConfig, map).a(0, (com.anythink.core.common.g.h_2) null);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Does the JSON half alone. The switch dereferences configType outside any try, so configType
     * must be non-null, and any exception from its getters reaches the caller. As in the combined
     * method, type 32 and unlisted codes yield "" and nothing is built.
     */
    public static void a(int type, @NonNull i_2 adTrackEvent, z baseTrackingConfig, ab configType, Map<String, Object> map) {
        String reportJson;
        switch (type) {
            case 1:
                reportJson = configType.C();
                break;
            case 2:
                reportJson = configType.D();
                break;
            case 3:
                reportJson = configType.E();
                break;
            case 4:
                reportJson = configType.F();
                break;
            case 5:
                reportJson = configType.G();
                break;
            case 6:
                reportJson = configType.L();
                break;
            case 7:
                reportJson = configType.M();
                break;
            case 8:
                reportJson = configType.A();
                break;
            case 9:
                reportJson = configType.B();
                break;
            case 10:
                reportJson = configType.z();
                break;
            case 11:
                reportJson = configType.H();
                break;
            case 12:
                reportJson = configType.J();
                break;
            case 13:
                reportJson = configType.K();
                break;
            case 14:
                reportJson = configType.I();
                break;
            case 15:
                reportJson = configType.Z();
                break;
            case 16:
                reportJson = configType.aa();
                break;
            case 17:
                reportJson = configType.ab();
                break;
            case 18:
                reportJson = configType.N();
                break;
            case 19:
                reportJson = configType.O();
                break;
            case 20:
                reportJson = configType.ac();
                break;
            case 21:
                reportJson = configType.P();
                break;
            case 23:
                reportJson = configType.ad();
                break;
            case 24:
                reportJson = configType.ae();
                break;
            case 25:
                reportJson = configType.af();
                break;
            case 26:
                reportJson = configType.ag();
                break;
            case 27:
                reportJson = configType.ah();
                break;
            case 28:
                reportJson = configType.aj();
                break;
            case 29:
                reportJson = configType.ai();
                break;
            case 30:
                reportJson = configType.ak();
                break;
            case 31:
                reportJson = configType.al();
                break;
            case 33:
                reportJson = configType.am();
                break;
            case 34:
                reportJson = configType.an();
                break;
            default:
                reportJson = "";
                break;
        }
        if (a(reportJson)) {
            return;
        }
        f_2 jsonRequest = new f_2(type, baseTrackingConfig, reportJson, map);
        jsonRequest.b(adTrackEvent.b);
        jsonRequest.a(0, (com.anythink.core.common.g.h_2) null);
    }

    /**
     * Expands one URL template. The statusInfo (g), load-info (h) and id (i) passes run first,
     * each only when its object is non-null, and then the event-level values are applied. The
     * load-info pass replaces the same five time-related patterns that are replaced at the end
     * here, so when h is present those placeholders carry its values and the current-time
     * replacements find nothing left.
     */
    public static String a(String url, i_2 adTrackEvent, long timeMillis) {
        // A null or empty template returns "" without reading the event.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (adTrackEvent.g != null) {
            url = a(url, adTrackEvent);
        }
        // When an object is absent, its pass is skipped and its placeholders stay unfilled by that
        // pass.
        if (adTrackEvent.h != null) {
            url = a(url, adTrackEvent.h);
        }
        if (adTrackEvent.i != null) {
            url = a(url, adTrackEvent.i);
        }
        // Integer division truncates: 1700000000999 ms becomes 1700000000 s.
        long timeSeconds = timeMillis / 1000L;
        // A zero count is replaced by a fixed decoded literal rather than "0"; any other value is
        // written in decimal, so c = 3 gives "3".
        String firstCountText = adTrackEvent.c == 0 ? StringDecoder.decode("LCwhNiIsJDo3JzssLA") : "" + adTrackEvent.c;
        String secondCountText = adTrackEvent.d == 0 ? StringDecoder.decode("LCwhNiIsOzY6NDsnLCw") : "" + adTrackEvent.d;
        // Each call treats its pattern as a regular expression and replaces every match. The last
        // two calls run after all substitutions and delete whatever matches of their two patterns
        // are still present.
        return url.replaceAll(StringDecoder.decode("LwgsLCE2IiwkOjcnOywsLw4"), firstCountText).replaceAll(StringDecoder.decode("LwgsLCE2Iiw7Njo0OycsLC8O"), secondCountText).replaceAll(StringDecoder.decode("LwgsLCQ6Nyc7LCwvDg"), "" + adTrackEvent.e).replaceAll(StringDecoder.decode("LwgsLDs2OjQ7JywsLw4"), "" + adTrackEvent.f).replaceAll(StringDecoder.decode("LwgsLCcgLCwvDg"), String.valueOf(timeSeconds)).replaceAll(StringDecoder.decode("LwgsLCcgLD4gNjAsLC8O"), String.valueOf(timeMillis)).replaceAll(StringDecoder.decode("LwgsLDY9NywnICwsLw4"), String.valueOf(timeSeconds)).replaceAll(StringDecoder.decode("LwgsLDY9NywnICw-IDYwLCwvDg"), String.valueOf(timeMillis)).replaceAll(StringDecoder.decode("LwgsLCM_MiosIDYwLCwvDg"), StringDecoder.decode("Qw")).replaceAll(StringDecoder.decode("Lwg"), "").replaceAll(StringDecoder.decode("Lw4"), "");
    }

    /**
     * Fills placeholders from the load-info object. Fields a, b, c, d, e, l, o, r and u go in as
     * decimal text; f and g each fill a raw pattern and a divided-by-1000 pattern; h fills the
     * reused pattern and one final distinct pattern.
     */
    public static String a(String url, com.anythink.basead.c.j adLoadInfo) {
        // This pattern is replaced twice; the second replacement only acts if the first left a match.
        String reusedPattern = StringDecoder.decode("LwgsLCM_MiosIDYwLCwvDg");
        // Values are concatenated into text and not quoted, so each value is read as a regex
        // replacement string, unlike the id pass below.
        return url.replaceAll(StringDecoder.decode("LwgsLCU6NzY8LCc6PjYsLC8O"), "" + adLoadInfo.a).replaceAll(StringDecoder.decode("LwgsLDE2NDo9LCc6PjYsLC8O"), "" + adLoadInfo.b).replaceAll(StringDecoder.decode("LwgsLDY9NywnOj42LCwvDg"), "" + adLoadInfo.c).replaceAll(StringDecoder.decode("LwgsLCM_MiosNTohICcsNSEyPjYsLC8O"), "" + adLoadInfo.d).replaceAll(StringDecoder.decode("LwgsLCM_MiosPzIgJyw1ITI-NiwsLw4"), "" + adLoadInfo.e).replaceAll(StringDecoder.decode("LwgsLCAwNj02LCwvDg"), "" + adLoadInfo.l).replaceAll(StringDecoder.decode("LwgsLCcqIzYsLC8O"), "" + adLoadInfo.o).replaceAll(StringDecoder.decode("LwgsLDE2OzIlOjwhLCwvDg"), "" + adLoadInfo.r).replaceAll(StringDecoder.decode("LwgsLCAnMicmICwsLw4"), "" + adLoadInfo.u).replaceAll(reusedPattern, "" + adLoadInfo.h).replaceAll(StringDecoder.decode("LwgsLCcgLCwvDg"), "" + adLoadInfo.f / 1000L).replaceAll(StringDecoder.decode("LwgsLCcgLD4gNjAsLC8O"), "" + adLoadInfo.f).replaceAll(StringDecoder.decode("LwgsLDY9NywnICwsLw4"), "" + adLoadInfo.g / 1000L).replaceAll(StringDecoder.decode("LwgsLDY9NywnICw-IDYwLCwvDg"), "" + adLoadInfo.g).replaceAll(reusedPattern, "" + adLoadInfo.h / 1000).replaceAll(StringDecoder.decode("LwgsLCM_MiosPiA2MCwsLw4"), "" + adLoadInfo.h);
    }

    /**
     * Called by the URL expander with the event's i object; every match of a single pattern
     * receives the id value.
     */
    public static String a(String url, b_2 idInfo) {
        String value = idInfo.a;
        if (value == null) {
            value = "";
        }
        // A null id becomes an empty string. The value is quoted, so '$' and '\' in it are
        // inserted literally.
        return url.replaceAll(StringDecoder.decode("LwgsLDA_OjA4LDo3LCwvDg"), Matcher.quoteReplacement(value));
    }

    /**
     * Fills placeholders from statusInfo (adTrackEvent.g) and from two JSON forms of its e, f, g
     * and h. The absolute form holds the raw values. The relative form holds values scaled to
     * thousandths of the event's e (for e and g) and of the event's f (for f and h). statusInfo
     * must be non-null; the expander checks this before calling.
     */
    public static String a(String url, i_2 adTrackEvent) {
        String fourthKey = StringDecoder.decode("BgMsCg");
        String charset = StringDecoder.decode("BgcVXks");
        // Holds the fallback value until the relative JSON is encoded.
        String encodedRelative = StringDecoder.decode("CA4");
        String thirdKey = StringDecoder.decode("BgMsCw");
        String secondKey = StringDecoder.decode("FxwEHSwK");
        String firstKey = StringDecoder.decode("FxwEHSwL");
        a_2 statusInfo = adTrackEvent.g;
        int horizontalBase = adTrackEvent.e;
        int verticalBase = adTrackEvent.f;
        JSONObject absoluteJson = new JSONObject();
        try {
            absoluteJson.put(firstKey, statusInfo.e);
            absoluteJson.put(secondKey, statusInfo.f);
            absoluteJson.put(thirdKey, statusInfo.g);
            absoluteJson.put(fourthKey, statusInfo.h);
        } catch (JSONException unused) {
        }
        JSONObject relativeJson = new JSONObject();
        try {
            // Scales the value to per-mille of the base: e = 540 with base 1080 gives (540 / 1080)
            // * 1000 = 500. A zero base gives float Infinity, which the int cast turns into
            // Integer.MAX_VALUE, or NaN for 0 / 0, which it turns into 0.
            relativeJson.put(firstKey, (int) ((statusInfo.e / (float) horizontalBase) * 1000.0f));
            relativeJson.put(secondKey, (int) ((statusInfo.f / (float) verticalBase) * 1000.0f));
            relativeJson.put(thirdKey, (int) ((statusInfo.g / (float) horizontalBase) * 1000.0f));
            relativeJson.put(fourthKey, (int) ((statusInfo.h / (float) verticalBase) * 1000.0f));
        } catch (JSONException unused2) {
        }
        String encodedAbsolute;
        try {
            // If encoding fails, the absolute form falls back to the initial value of
            // encodedRelative, which is read here before it is overwritten below, not to the
            // encoded relative JSON.
            encodedAbsolute = URLEncoder.encode(absoluteJson.toString(), charset);
        } catch (Throwable th) {
            th.printStackTrace();
            encodedAbsolute = encodedRelative;
        }
        try {
            // On failure, encodedRelative keeps its initial decoded value.
            encodedRelative = URLEncoder.encode(relativeJson.toString(), charset);
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        // True gives 1 and false gives 2; the value fills its own placeholder as decimal text.
        int flagCode = statusInfo.i ? 1 : 2;
        // statusInfo fields a to h fill eight placeholders as decimal text, and the two encoded
        // JSON strings fill two more. All of this happens before the optional-pattern handling
        // below.
        String replaced = url.replaceAll(StringDecoder.decode("LwgsLDc8JD0sKywsLw4"), "" + statusInfo.a).replaceAll(StringDecoder.decode("LwgsLDc8JD0sKiwsLw4"), "" + statusInfo.b).replaceAll(StringDecoder.decode("LwgsLCYjLCssLC8O"), "" + statusInfo.c).replaceAll(StringDecoder.decode("LwgsLCYjLCosLC8O"), "" + statusInfo.d).replaceAll(StringDecoder.decode("LwgsLCE2LDc8JD0sKywsLw4"), "" + statusInfo.e).replaceAll(StringDecoder.decode("LwgsLCE2LDc8JD0sKiwsLw4"), "" + statusInfo.f).replaceAll(StringDecoder.decode("LwgsLCE2LCYjLCssLC8O"), "" + statusInfo.g).replaceAll(StringDecoder.decode("LwgsLCE2LCYjLCosLC8O"), "" + statusInfo.h).replaceAll(StringDecoder.decode("LwgyMSA8PyYnNiwwPDwhNy8O"), encodedAbsolute).replaceAll(StringDecoder.decode("LwghNj8yJzolNiwwPDwhNy8O"), encodedRelative).replaceAll(StringDecoder.decode("LwgsLDcjPzo9OCwnKiM2LCwvDg"), String.valueOf(flagCode));
        String optionalPattern = StringDecoder.decode("VRIDGCwDBwoDFk4vCBIDGCwDBwoDFi8O");
        // When i is true, the optional pattern is removed whatever j holds.
        if (statusInfo.i) {
            replaced = replaced.replaceAll(optionalPattern, "");
        }
        int optionalValue = statusInfo.j;
        // A j of -1 also removes the optional pattern. Any other j, including 0, is written in
        // decimal into a different pattern, even when i already removed the optional one.
        if (optionalValue == -1) {
            replaced = replaced.replaceAll(optionalPattern, "");
        } else {
            replaced = replaced.replaceAll(StringDecoder.decode("LwgSAxgsAwcKAxYvDg"), String.valueOf(optionalValue));
        }
        // The last pattern receives one of two decoded literals, chosen by i.
        return replaced.replaceAll(StringDecoder.decode("LwgcAxcDBwoDFi8O"), statusInfo.i ? StringDecoder.decode("Qg") : StringDecoder.decode("Qw"));
    }

    /**
     * Returns true when there is nothing to send: null or empty text, text that is not a JSON
     * object, or an object with no keys. For example, "{}" has length 0 and gives true, "[1]"
     * throws while parsing and gives true, and {"k":1} gives false.
     */
    public static boolean a(String jsonText) {
        if (TextUtils.isEmpty(jsonText)) {
            return true;
        }
        try {
            if (new JSONObject(jsonText).length() > 0) {
                return false;
            }
            return true;
        } catch (Throwable unused) {
            // A parse failure counts as empty instead of propagating to the reporting methods.
            return true;
        }
    }
}
