/*
 * Maps a JSON response into a y object. It takes the object stored under the key g_2.c_2.d, then
 * the first element of an array inside that object, and copies many fields from that element
 * through y's setters. It also sets adKeyInfo.f and one long read from the top-level object.
 * Missing keys fall back to the optString and optInt defaults, which are an empty string and 0.
 * Any Throwable turns the whole result into null.
 */
package com.anythink.basead.d.b;

import com.anythink.core.common.diagnostic.g_2;
import com.anythink.core.common.ad.aa;
import com.anythink.core.common.ad.ab;
import com.anythink.core.common.ad.j;
import com.anythink.core.common.ad.y;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * Builds a {@link y} from the first element of the nested array in a response.
 * Returns null when the data is missing or cannot be read.
 */
public final class b_2 {

    public static final String a = "sdk_updatetime";

    /**
     * A null jsonObject, a missing array or an empty array throws inside the try, so the caller
     * gets null rather than an exception.
     */
    public static final y a(j adKeyInfo, JSONObject jsonObject) {
        try {

            // This is the only explicit null check; later lookups rely on the catch block instead.
            JSONObject resultObj = jsonObject.optJSONObject(g_2.c_2.d);
            if (resultObj == null) {
                return null;
            }

            // optJSONArray returns null when the key is absent, and optJSONObject(0) returns null
            // for an empty array. Either way the next dereference throws and the method returns
            // null.
            JSONObject itemObj = resultObj.optJSONArray(StringDecoder.decode("HBUVFgEA")).optJSONObject(0);
            y nativeAdInfo = new y();
            // This value comes from the caller's key info, not from the JSON.
            nativeAdInfo.a(adKeyInfo.f);
            // The setters are overloaded by argument type. For example, j takes a String here and
            // an int below, and c takes a long, an int and a String.
            nativeAdInfo.j(itemObj.optString(StringDecoder.decode("HBoX")));
            nativeAdInfo.k(itemObj.optString(StringDecoder.decode("ECwaFw")));
            nativeAdInfo.w(itemObj.optString(StringDecoder.decode("AxgU")));
            nativeAdInfo.l(itemObj.optString(StringDecoder.decode("BxoHHxY")));
            nativeAdInfo.m(itemObj.optString(StringDecoder.decode("FxYAEA")));
            // optInt yields 0 when the key is missing or its value cannot be read as a number.
            nativeAdInfo.f(itemObj.optInt(StringDecoder.decode("ARIHGh0U")));
            nativeAdInfo.n(itemObj.optString(StringDecoder.decode("GhAcHSwG")));
            nativeAdInfo.p(itemObj.optString(StringDecoder.decode("FQYfHywG")));
            nativeAdInfo.d(itemObj.optInt(StringDecoder.decode("Bh0aBywHCgMW")));
            nativeAdInfo.q(itemObj.optString(StringDecoder.decode("BwMsHxwUHCwG")));
            nativeAdInfo.r(itemObj.optString(StringDecoder.decode("EAcS")));

            nativeAdInfo.s(itemObj.optString(StringDecoder.decode("BRoXFhwsBg")));
            // The value is read as an int and then widened to long for the c(long) overload.
            nativeAdInfo.c((long) itemObj.optInt(StringDecoder.decode("BRoXFhwsHw")));
            nativeAdInfo.J(itemObj.optString(StringDecoder.decode("BRoXFhwsAQ")));
            nativeAdInfo.K(itemObj.optString(StringDecoder.decode("FhAsBg")));
            nativeAdInfo.t(itemObj.optString(StringDecoder.decode("AAccARYsBg")));

            nativeAdInfo.e(itemObj.optInt(StringDecoder.decode("HxodGCwHCgMW")));
            nativeAdInfo.v(itemObj.optString(StringDecoder.decode("EB8aEBgsBg")));
            nativeAdInfo.u(itemObj.optString(StringDecoder.decode("FxYWAx8aHRg")));
            nativeAdInfo.g(itemObj.optInt(StringDecoder.decode("ASwHEgEUFgc")));
            // This field is read with optLong, so it keeps values beyond the int range.
            nativeAdInfo.a(itemObj.optLong(StringDecoder.decode("FgsDGgEW")));

            nativeAdInfo.x(itemObj.optString(StringDecoder.decode("EhcsHxwUHCwHGgcfFg")));
            // The default here is 1, not 0, so a missing key sets 1.
            nativeAdInfo.j(itemObj.optInt(StringDecoder.decode("EAEHLAcKAxY"), 1));
            nativeAdInfo.L(itemObj.optString(StringDecoder.decode("Gh4ULB8aAAc")));
            nativeAdInfo.M(itemObj.optString(StringDecoder.decode("ERIdHRYBLAsbBx4f")));
            // This value comes from the top-level jsonObject, not from the array element.
            nativeAdInfo.b(jsonObject.optLong(StringDecoder.decode("ABcYLAYDFxIHFgcaHhY")));

            nativeAdInfo.c(itemObj.optInt(StringDecoder.decode("HBUVFgEsFRoBHiwaFw")));

            nativeAdInfo.i(itemObj.optString(StringDecoder.decode("GQYeAywGAR8")));

            nativeAdInfo.N(itemObj.optString(StringDecoder.decode("EgMDLB0SHhY")));

            nativeAdInfo.y(itemObj.optString(StringDecoder.decode("AwYRHxoAGxYB")));
            nativeAdInfo.z(itemObj.optString(StringDecoder.decode("EgMDLAUWAQAaHB0")));
            nativeAdInfo.A(itemObj.optString(StringDecoder.decode("AwEaBRIQCg")));
            nativeAdInfo.B(itemObj.optString(StringDecoder.decode("AxYBHhoAABocHQ")));
            nativeAdInfo.C(itemObj.optString(StringDecoder.decode("BAUsEAcBHw")));

            // This string and the one below are converted by aa.c and ab.a before storage, and the
            // results go to further overloads of a.
            nativeAdInfo.a(aa.c(itemObj.optString(StringDecoder.decode("EAcBHw"))));

            nativeAdInfo.a(ab.a(itemObj.optString(StringDecoder.decode("Bxg"))));

            nativeAdInfo.b(itemObj.optInt(StringDecoder.decode("EhcDLAcKAxY")));
            nativeAdInfo.e(itemObj.optString(StringDecoder.decode("HBUVFgEsGwceHw")));
            nativeAdInfo.f(itemObj.optString(StringDecoder.decode("HBUVFgEsBgEf")));

            nativeAdInfo.c(itemObj.optString(StringDecoder.decode("BAssBgAWAR0SHhY")));
            nativeAdInfo.d(itemObj.optString(StringDecoder.decode("BAssAxIHGw")));
            return nativeAdInfo;
        } catch (Throwable e) {
            return null;
        }
    }

}
