/*
 * Builds one com.anythink.core.common.e.g_2 record from a JSON payload. The source is the nested
 * object under the key in com.anythink.core.common.b.g_2.c_2.d. When that is absent, the top-level
 * object is used instead, provided it carries the array key. Only the first element of that array
 * is read. Each value is copied into the record through its setters, with org.json defaults
 * filling in missing keys. Any exception during the main read makes the method return null rather
 * than a partly built record.
 */
package com.anythink.core.common.a;

import android.text.TextUtils;

import com.anythink.core.common.ad.aa;
import com.anythink.core.common.ad.ab;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class c_2 {

    /**
     * str is stored as-is on the result, and i only selects the value passed to result.a(int): 67
     * gives 2, anything else gives 1.
     */
    public static com.anythink.core.common.e.g_2 a(String str, JSONObject json, int i) {
        JSONObject nested;
        try {
            nested = json.optJSONObject(com.anythink.core.common.b.g_2.c_2.d);
        } catch (Throwable ignored) {
            return null;
        }
        String arrayKey = StringDecoder.decode("ABYSBxEaFw");
        try {
            // With no nested object, the top-level JSON is used only if it contains the array key;
            // otherwise null is returned at once.
            if (nested == null) {
                if (!json.has(arrayKey)) {
                    return null;
                }
            } else {
                json = nested;
            }
            // An absent or empty array leaves nothing to read: optJSONArray or optJSONObject(0)
            // yields null, the next dereference throws, and the outer catch turns that into a null
            // result.
            JSONObject item = json.optJSONArray(arrayKey).optJSONObject(0);
            com.anythink.core.common.e.g_2 result = new com.anythink.core.common.e.g_2();
            result.b(str);
            result.j(item.optString(StringDecoder.decode("HBoX")));
            result.k(item.optString(StringDecoder.decode("ECwaFw")));
            result.w(item.optString(StringDecoder.decode("AxgU")));
            result.l(item.optString(StringDecoder.decode("BxoHHxY")));
            result.m(item.optString(StringDecoder.decode("FxYAEA")));
            result.f(item.optInt(StringDecoder.decode("ARIHGh0U")));
            result.n(item.optString(StringDecoder.decode("GhAcHSwG")));
            result.p(item.optString(StringDecoder.decode("FQYfHywG")));
            result.d(item.optInt(StringDecoder.decode("Bh0aBywHCgMW")));
            result.q(item.optString(StringDecoder.decode("BwMsHxwUHCwG")));
            result.r(item.optString(StringDecoder.decode("EAcS")));
            result.s(item.optString(StringDecoder.decode("BRoXFhwsBg")));
            // The value is read as an int and only then widened to long, so it is limited to the
            // int range.
            result.c((long) item.optInt(StringDecoder.decode("BRoXFhwsHw")));
            result.J(item.optString(StringDecoder.decode("BRoXFhwsAQ")));
            result.K(item.optString(StringDecoder.decode("FhAsBg")));
            result.t(item.optString(StringDecoder.decode("AAccARYsBg")));
            result.e(item.optInt(StringDecoder.decode("HxodGCwHCgMW")));
            result.v(item.optString(StringDecoder.decode("EB8aEBgsBg")));
            result.u(item.optString(StringDecoder.decode("FxYWAx8aHRg")));
            // This int overload of j is separate from the string one above, and a missing key
            // defaults to 1 rather than 0.
            result.j(item.optInt(StringDecoder.decode("EAEHLAcKAxY"), 1));
            result.L(item.optString(StringDecoder.decode("Gh4ULB8aAAc")));
            result.M(item.optString(StringDecoder.decode("ERIdHRYBLAsbBx4f")));
            result.c(item.optInt(StringDecoder.decode("HBUVFgEsFRoBHiwaFw")));
            result.i(item.optString(StringDecoder.decode("GQYeAywGAR8")));
            // This field carries a JSON document encoded as a string; an empty string is skipped,
            // and a parse failure is swallowed here so it drops only this value instead of the
            // whole record.
            try {
                String jsonString = item.optString(StringDecoder.decode("ABcYLAEWAAM"));
                if (!TextUtils.isEmpty(jsonString)) {
                    result.a(new JSONObject(jsonString).optString(StringDecoder.decode("FxIHEg")));
                }
            } catch (Throwable ignored) {
            }
            result.N(item.optString(StringDecoder.decode("EgMDLB0SHhY")));
            result.y(item.optString(StringDecoder.decode("AwYRHxoAGxYB")));
            result.z(item.optString(StringDecoder.decode("EgMDLAUWAQAaHB0")));
            result.A(item.optString(StringDecoder.decode("AwEaBRIQCg")));
            result.B(item.optString(StringDecoder.decode("AxYBHhoAABocHQ")));
            result.h(item.optString(StringDecoder.decode("HgcBLAUWAQ")));
            // These four int settings default to 2 when absent, not 0.
            result.k(item.optInt(StringDecoder.decode("HCwaHiwQEgMsAAQ"), 2));
            result.l(item.optInt(StringDecoder.decode("HCwQHywQEgMsAAQ"), 2));
            result.m(item.optInt(StringDecoder.decode("ECwaHiwQEgMsAAQ"), 2));
            result.n(item.optInt(StringDecoder.decode("ECwQHywQEgMsAAQ"), 2));
            result.a(item.optLong(StringDecoder.decode("FgsDGgEW"), 0L));
            if (i == 67) {
                result.a(2);
            } else {
                result.a(1);
            }
            result.a(aa.c(item.optString(StringDecoder.decode("EAcBHw"))));
            result.a(ab.a(item.optString(StringDecoder.decode("Bxg"))));
            try {
                // A missing key yields an empty string, which the JSONObject constructor rejects;
                // the inner catch then skips just these three fields.
                JSONObject innerJson = new JSONObject(item.optString(StringDecoder.decode("HQQsGh0VHA")));
                result.E(innerJson.optString(StringDecoder.decode("EgMDLBoX")));
                result.F(innerJson.optString(StringDecoder.decode("EgMDLBgWCg")));
                result.G(innerJson.optString(StringDecoder.decode("Bh0aBywaFw")));
            } catch (Throwable ignored) {
            }
            result.H(item.optString(StringDecoder.decode("FwADLBoX"), ""));
            result.I(item.optString(StringDecoder.decode("FwADLBwaFw"), ""));
            // Defaults of -1 here keep an absent value apart from an explicit 0.
            result.h(item.optInt(StringDecoder.decode("FRAS"), -1));
            result.i(item.optInt(StringDecoder.decode("Gh0ABxIfHywABA"), -1));
            result.C(item.optString(StringDecoder.decode("BAUsEAcBHw")));
            result.b(item.optInt(StringDecoder.decode("EhcDLAcKAxY")));
            result.e(item.optString(StringDecoder.decode("HBUVFgEsGwceHw")));
            result.f(item.optString(StringDecoder.decode("HBUVFgEsBgEf")));
            result.c(item.optString(StringDecoder.decode("BAssBgAWAR0SHhY")));
            result.d(item.optString(StringDecoder.decode("BAssAxIHGw")));
            return result;
        } catch (Throwable ignored) {
        }
        // Reached only after the outer catch has swallowed an exception.
        return null;
    }
}
