/*
 * Parses a JSON string into a new u object, passing each recognised field to setters inherited
 * from k, with every key name obtained from StringDecoder.decode. Some keys are read
 * unconditionally and fall back to the JSON library's zero or empty value. Others are applied only
 * when present, and several of those get a fixed value when absent. Empty or malformed input still
 * yields an object, just one with no fields set from JSON.
 */
package com.anythink.core.common.e;

import android.text.TextUtils;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class u extends k {
    /**
     * Copied straight from JSON inside c rather than through a setter, and read back by V(); stays
     * 0 when c gets empty or malformed input or the key is absent.
     */
    public int n;

    private void P(int n) {
        this.n = n;
    }

    /**
     * Always returns a non-null u, so the caller cannot tell from the result alone whether parsing
     * succeeded: both failure paths return the bare object.
     */
    public static u c(String json) {
        // Keys used with both has() and an opt call are decoded once into locals; the remaining
        // keys are decoded inline at their single use.
        String keyForO = StringDecoder.decode("BRoXFhwsEAcdLAcKAxY");
        String keyForN = StringDecoder.decode("AQAXHywBEgcW");
        String keyForM = StringDecoder.decode("ARYSFwosARIHFg");
        String keyForSmallH = StringDecoder.decode("ABssEB8sGgcD");
        String keyForSmallG = StringDecoder.decode("FQcsEB8sAAk");
        String keyForK = StringDecoder.decode("EB8aEBgsHQcsAAQ");
        String keyForJ = StringDecoder.decode("EB8aEBgsEBIQGxYsBxoeFg");
        String keyForLongD = StringDecoder.decode("ABsYLAcaHhY");
        String keyForI = StringDecoder.decode("ABsYLAAHARYdFAcbLBIdFw");
        String keyForH = StringDecoder.decode("ABsYLAAE");
        String keyForG = StringDecoder.decode("EgMsAxIAER8");
        String keyForF = StringDecoder.decode("EgMsEgEDBw");
        String keyForSmallD = StringDecoder.decode("EB8GEg");
        String keyForSmallC = StringDecoder.decode("GgMGEg");
        String keyForE = StringDecoder.decode("ABssFhA");
        String keyForD = StringDecoder.decode("Gh0HLBAfLAca");
        String keyForC = StringDecoder.decode("Gh0HLBAfLAAE");
        String keyForB = StringDecoder.decode("EgcsEAcsBxo");
        String keyForA = StringDecoder.decode("EgcsEB8sAAQ");
        u config = new u();
        // TextUtils.isEmpty treats null and "" alike, so either one skips parsing, and none of the
        // setters below run, including the fallback values.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // These setters run unconditionally: optInt and optLong give 0 and optString gives
                // "" for a missing key, so an absent key still reaches its setter with that zero
                // or empty value.
                config.q(jsonObject.optInt(StringDecoder.decode("FSwH")));
                config.r(jsonObject.optInt(StringDecoder.decode("BSwQ")));
                config.s(jsonObject.optInt(StringDecoder.decode("ACwRLAc")));
                config.u(jsonObject.optInt(StringDecoder.decode("FiwQLBI")));
                config.v(jsonObject.optInt(StringDecoder.decode("BSwe")));
                config.w(jsonObject.optInt(StringDecoder.decode("ACwQLAc")));
                config.l(jsonObject.optInt(StringDecoder.decode("HiwH")));
                config.c(jsonObject.optLong(StringDecoder.decode("HCwQLAc")));
                config.m(jsonObject.optInt(StringDecoder.decode("EhgsEBUe")));
                config.b(jsonObject.optLong(StringDecoder.decode("EAcXHAQdLAcaHhY")));
                config.n(jsonObject.optInt(StringDecoder.decode("ABgsEhEfFg")));
                config.o(jsonObject.optInt(StringDecoder.decode("HAEaFh0H")));
                config.a(jsonObject.optString(StringDecoder.decode("ABoJFg")));
                config.p(jsonObject.optInt(StringDecoder.decode("EB8sEQcd")));
                config.x(jsonObject.optInt(StringDecoder.decode("FhAsAQ")));
                config.y(jsonObject.optInt(StringDecoder.decode("FhAsACwH")));
                config.z(jsonObject.optInt(StringDecoder.decode("FhAsHywH")));
                config.b(jsonObject.optString(StringDecoder.decode("Gh0HFgEsBwoDFg")));
                config.n = jsonObject.optInt(StringDecoder.decode("AAMfLAcKAxY"));
                config.a(jsonObject.optLong(StringDecoder.decode("HAEsBw")));
                config.e(jsonObject.optInt(StringDecoder.decode("AQUsFRIaHywBFgQSARc")));
                config.f(jsonObject.optInt(StringDecoder.decode("EB8sAAk")));
                config.i(jsonObject.optInt(StringDecoder.decode("ABosFRoH")));
                // From here each key is checked with has() first; when it is absent its setter is
                // not called at all, rather than being passed 0.
                if (jsonObject.has(keyForA)) {
                    config.A(jsonObject.optInt(keyForA));
                }
                if (jsonObject.has(keyForB)) {
                    config.B(jsonObject.optInt(keyForB));
                }
                if (jsonObject.has(keyForC)) {
                    config.C(jsonObject.optInt(keyForC));
                }
                if (jsonObject.has(keyForD)) {
                    config.D(jsonObject.optInt(keyForD));
                }
                if (jsonObject.has(keyForE)) {
                    config.E(jsonObject.optInt(keyForE));
                }

                if (jsonObject.has(keyForSmallC)) {
                    config.c(jsonObject.optInt(keyForSmallC));
                }
                if (jsonObject.has(keyForSmallD)) {
                    config.d(jsonObject.optInt(keyForSmallD));
                }

                if (jsonObject.has(keyForF)) {
                    config.F(jsonObject.optInt(keyForF));
                }
                if (jsonObject.has(keyForG)) {
                    config.G(jsonObject.optInt(keyForG));
                }
                if (jsonObject.has(keyForH)) {
                    config.H(jsonObject.optInt(keyForH));
                }
                if (jsonObject.has(keyForI)) {
                    config.I(jsonObject.optInt(keyForI));
                }
                if (jsonObject.has(keyForLongD)) {
                    config.d(jsonObject.optLong(keyForLongD));
                }
                // Unlike the keys above, a missing key here gets an explicit fallback: 3600000 for
                // J, then 1 for K and g, 2 for h, 100 for M, 0 for N and 2 for O.
                if (jsonObject.has(keyForJ)) {
                    config.J(jsonObject.optInt(keyForJ));
                } else {
                    config.J(3600000);
                }

                if (jsonObject.has(keyForK)) {
                    config.K(jsonObject.optInt(keyForK));
                } else {
                    config.K(1);
                }
                if (jsonObject.has(keyForSmallG)) {
                    config.g(jsonObject.optInt(keyForSmallG));
                } else {
                    config.g(1);
                }

                if (jsonObject.has(keyForSmallH)) {
                    config.h(jsonObject.optInt(keyForSmallH));
                } else {
                    config.h(2);
                }

                // No has() check here: the second argument to optInt makes -1 the value when the
                // key is missing or not numeric, so L always receives a value.
                config.L(jsonObject.optInt(StringDecoder.decode("ABseLAc"), -1));
                if (jsonObject.has(keyForM)) {
                    config.M(jsonObject.optInt(keyForM));
                } else {
                    config.M(100);
                }
                if (jsonObject.has(keyForN)) {
                    config.N(jsonObject.optInt(keyForN));
                } else {
                    // N ends up 0 whether the key is absent or present with the value 0.
                    config.N(0);
                }
                if (jsonObject.has(keyForO)) {
                    config.O(jsonObject.optInt(keyForO));
                } else {
                    config.O(2);
                }
            } catch (JSONException e) {
                // On this path only the JSONObject constructor throws JSONException, so this fires
                // on malformed text before any setter has run, and the bare object is returned.
                e.printStackTrace();
            }
        }
        return config;
    }

    /**
     * Returns the n value copied in by c.
     */
    public final int V() {
        return n;
    }
}
