/*
 * Copies a report record's fields to and from a flat JSON object, with each key produced at run
 * time by StringDecoder.decode. The static a reads keys into fields of y.b_2, using 0 or an empty
 * string when a key is missing, and rebuilds the nested a_2 each time. The static b writes those
 * fields back, but only the ones whose value is not zero, empty or null. The two interface
 * overrides cast the general d_2 record type down to y.b_2 and pass it to the static versions, so
 * both directions share one field list and one key per field.
 */
package com.kwad.sdk.core.a.kwai;

import strings.codec.StringDecoder;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.report.y.a_2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Stateless: it has no fields, so one instance can serve any number of records, and the static
 * methods need no instance at all.
 */
public final class bi implements d_2 {
    /**
     * Fills adReportData in place from jsonObject, field by field, in the same order that b writes
     * them. Fields get no reset first, so every listed field is overwritten, and a missing key
     * yields its default (0, 0L or ""). A null adReportData with a non-null jsonObject throws
     * NullPointerException on the first assignment.
     */
    public static void a(com.kwad.sdk.core.report.y.b_2 adReportData, JSONObject jsonObject) {
        // A null source leaves every field of adReportData as it was, rather than clearing it to
        // defaults.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing key, so after a round trip a field that was 0 and a field
        // that was never sent read the same, and b leaves both out.
        adReportData.ajH = jsonObject.optInt(StringDecoder.decode("AxscBxwjHxIKIBYQHB0X"));
        adReportData.ajI = jsonObject.optInt(StringDecoder.decode("EgQSARchFhAWGgUWIAcSFBY"));
        adReportData.jS = jsonObject.optInt(StringDecoder.decode("GgcWHjAfGhAYJwoDFg"));
        adReportData.ajJ = jsonObject.optInt(StringDecoder.decode("GgcWHjAfHAAWJwoDFg"));
        adReportData.ajK = jsonObject.optInt(StringDecoder.decode("Fh8WHhYdBycKAxY"));
        // optString gives "" for a missing key, but a key whose value is JSON null comes back as
        // the text "null". The check on the next line catches that case.
        adReportData.ajL = jsonObject.optString(StringDecoder.decode("EhchFh0XFgEyARYS"));
        // opt returns the JSONObject.NULL sentinel only for an explicit JSON null, not for a
        // missing key. So {"k": null} becomes "" here, while a missing key already gave "" from
        // optString. Each string field below repeats this pair of reads, and the key is decoded
        // once for each read.
        if (jsonObject.opt(StringDecoder.decode("EhchFh0XFgEyARYS")) == JSONObject.NULL) {
            adReportData.ajL = "";
        }
        // Long fields use optLong, so values past the int range stay intact. A missing key still
        // gives 0L.
        adReportData.ajM = jsonObject.optLong(StringDecoder.decode("GxoUGxYABz8cAAAjARoQFg"));
        adReportData.ajN = jsonObject.optInt(StringDecoder.decode("Gh4DNRIaHyEWEgAcHQ"));
        // Another long field, with the same rule: 0L when the key is missing, and b skips it when
        // it is 0.
        adReportData.ajO = jsonObject.optLong(StringDecoder.decode("BBodNhADHg"));
        adReportData.adnType = jsonObject.optInt(StringDecoder.decode("EhcdJwoDFg"));
        adReportData.adnName = jsonObject.optString(StringDecoder.decode("EhcdPRIeFg"));
        if (jsonObject.opt(StringDecoder.decode("EhcdPRIeFg")) == JSONObject.NULL) {
            adReportData.adnName = "";
        }
        adReportData.ajP = jsonObject.optInt(StringDecoder.decode("ARYHEhodMBwXFicKAxY"));
        adReportData.ajQ = jsonObject.optInt(StringDecoder.decode("AxscBxwgGgkWIAcKHxY"));
        adReportData.To = jsonObject.optString(StringDecoder.decode("AxIKHxwSFw"));
        if (jsonObject.opt(StringDecoder.decode("AxIKHxwSFw")) == JSONObject.NULL) {
            adReportData.To = "";
        }
        adReportData.ajR = jsonObject.optInt(StringDecoder.decode("FxYWAx8aHRgnCgMW"));
        adReportData.ajS = jsonObject.optString(StringDecoder.decode("FxYWAx8aHRgyAwM9Eh4W"));
        if (jsonObject.opt(StringDecoder.decode("FxYWAx8aHRgyAwM9Eh4W")) == JSONObject.NULL) {
            adReportData.ajS = "";
        }
        adReportData.ajT = jsonObject.optInt(StringDecoder.decode("FxYWAx8aHRg1EhofFhchFhIAHB0"));
        adReportData.downloadSource = jsonObject.optInt(StringDecoder.decode("FxwEHR8cEhcgHAYBEBY"));
        adReportData.ajU = jsonObject.optInt(StringDecoder.decode("GgAjEhAYEhQWMBsSHRQWFw"));
        adReportData.ajV = jsonObject.optString(StringDecoder.decode("Gh0ABxIfHxYXNQEcHg"));
        if (jsonObject.opt(StringDecoder.decode("Gh0ABxIfHxYXNQEcHg")) == JSONObject.NULL) {
            adReportData.ajV = "";
        }
        adReportData.ajW = jsonObject.optString(StringDecoder.decode("FxwEHR8cEhc1EhofFhchFhIAHB0"));
        if (jsonObject.opt(StringDecoder.decode("FxwEHR8cEhc1EhofFhchFhIAHB0")) == JSONObject.NULL) {
            adReportData.ajW = "";
        }
        adReportData.ajX = jsonObject.optInt(StringDecoder.decode("GgAwGxIdFBYXNh0XEBIBFw"));
        adReportData.ait = jsonObject.optInt(StringDecoder.decode("EhcyFBQjEhQWIBwGARAW"));
        adReportData.ajY = jsonObject.optString(StringDecoder.decode("ABYBBRYBIxIQGBIUFj0SHhY"));
        if (jsonObject.opt(StringDecoder.decode("ABYBBRYBIxIQGBIUFj0SHhY")) == JSONObject.NULL) {
            adReportData.ajY = "";
        }
        adReportData.ajZ = jsonObject.optString(StringDecoder.decode("Gh0ABxIfHxYXIxIQGBIUFj0SHhY"));
        if (jsonObject.opt(StringDecoder.decode("Gh0ABxIfHxYXIxIQGBIUFj0SHhY")) == JSONObject.NULL) {
            adReportData.ajZ = "";
        }
        // Decoded keys of different lengths all go through the same optInt default handling.
        // Nothing here checks that a value falls in a range.
        adReportData.aka = jsonObject.optInt(StringDecoder.decode("EB8cABYxBgcHHB06HgMBFgAAGhwdJxoeFg"));
        adReportData.akb = jsonObject.optInt(StringDecoder.decode("EB8cABYxBgcHHB0wHxoQGCcaHhY"));
        adReportData.akc = jsonObject.optLong(StringDecoder.decode("HxIdFxodFCMSFBY_HBIXFhc3BgESBxocHQ"));
        adReportData.Jz = jsonObject.optLong(StringDecoder.decode("HxYSBRYnGh4W"));
        adReportData.akd = jsonObject.optLong(StringDecoder.decode("Ehc6BxYeMB8aEBgxEhAYNwYBEgcaHB0"));
        adReportData.ake = jsonObject.optInt(StringDecoder.decode("EgMDIAccARYjEhQWJwoDFg"));
        adReportData.akf = jsonObject.optInt(StringDecoder.decode("Gh0ABxIfHyAHEgcGAA"));
        adReportData.oz = jsonObject.optInt(StringDecoder.decode("FxwEHR8cEhcgBxIHBgA"));
        adReportData.akg = jsonObject.optInt(StringDecoder.decode("FxwEHR8cEhcwEgEXJwoDFg"));
        // A new a_2 replaces any earlier extra object on each call, so data from an earlier parse
        // into the same record is not merged in.
        a_2 adReportExtra = new a_2();
        adReportData.akh = adReportExtra;
        // optJSONObject gives null when the key is missing or holds something other than an
        // object. Whatever parseJson does with that null decides the state of the new a_2, which
        // stays attached to the record either way.
        adReportExtra.parseJson(jsonObject.optJSONObject(StringDecoder.decode("EB8aFh0HNgsHNxIHEg")));
        adReportData.aki = jsonObject.optInt(StringDecoder.decode("HxIdFxodFCMSFBYnCgMW"));
        adReportData.vy = jsonObject.optLong(StringDecoder.decode("Ax8SChYXNwYBEgcaHB0"));
        adReportData.akj = jsonObject.optInt(StringDecoder.decode("Ax8SChYXIRIHFg"));
        adReportData.akk = jsonObject.optInt(StringDecoder.decode("Ehc8ARcWAQ"));
        adReportData.akl = jsonObject.optInt(StringDecoder.decode("Ehc6HQcWAQAHGgcaEh8gHAYBEBY"));
        // Like the int and long reads, a missing key here gives 0, which a later write leaves out.
        adReportData.jV = jsonObject.optDouble(StringDecoder.decode("AAMfEgAbIBsSGBYyEBAWHxYBEgcaHB0"), 0.0d);
        // The int reads go on after the double, with the same 0 default and the same zero-skip
        // rule in b.
        adReportData.akm = jsonObject.optInt(StringDecoder.decode("Bh0aBRYBABYgFhAcHRcyFw"));
        // Same null-to-empty handling as the earlier string fields, so a stored value is never the
        // text "null" from an explicit JSON null.
        adReportData.akn = jsonObject.optString(StringDecoder.decode("AAMfEgAbOh0HFgESEAcaHB0hHAcSBxYyHRQfFg"));
        if (jsonObject.opt(StringDecoder.decode("AAMfEgAbOh0HFgESEAcaHB0hHAcSBxYyHRQfFg")) == JSONObject.NULL) {
            adReportData.akn = "";
        }
        adReportData.ako = jsonObject.optInt(StringDecoder.decode("FxwEHR8cEhc6HQAHEh8fJwoDFg"));
        adReportData.akp = jsonObject.optInt(StringDecoder.decode("EQYAGh0WAAAgEBYdFicKAxY"));
        // adxResult keeps its plain name as the field but is stored under a decoded key, like
        // every other field.
        adReportData.adxResult = jsonObject.optInt(StringDecoder.decode("EhcLIRYABh8H"));
        adReportData.akq = jsonObject.optInt(StringDecoder.decode("FRodFBYBIAQaAxYnCgMW"));
        adReportData.akr = jsonObject.optInt(StringDecoder.decode("FRodFBYBIAQaAxY3GgAHEh0QFg"));
        adReportData.aks = jsonObject.optInt(StringDecoder.decode("BwEaFBQWAScKAxY"));
        adReportData.akt = jsonObject.optInt(StringDecoder.decode("EBIBFzAfHAAWJwoDFg"));
        // Last field read, and it matches the last field written in b. When adding a field, add it
        // to both methods under the same decoded key so a round trip keeps it.
        adReportData.aku = jsonObject.optString(StringDecoder.decode("EB8aFh0HIxg1EhofMhc6HRUc"));
        if (jsonObject.opt(StringDecoder.decode("EB8aFh0HIxg1EhofMhc6HRUc")) == JSONObject.NULL) {
            adReportData.aku = "";
        }
    }

    /**
     * Writes adReportData's fields into jsonObject and returns the object it wrote to. When the
     * caller passes one in, the same instance comes back, now holding the added keys.
     */
    public static JSONObject b(com.kwad.sdk.core.report.y.b_2 adReportData, JSONObject jsonObject) {
        // With no target given, it starts a new object, so the result is never null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is written only when non-zero. With ajH = 3 the key is set to 3, and with ajH
        // = 0 nothing is written. A key already in a caller-supplied jsonObject is not removed
        // when the field is 0, so an old value can outlast the zero.
        int ajH = adReportData.ajH;
        if (ajH != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxscBxwjHxIKIBYQHB0X"), ajH);
        }
        int ajI = adReportData.ajI;
        if (ajI != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgQSARchFhAWGgUWIAcSFBY"), ajI);
        }
        int jS = adReportData.jS;
        if (jS != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GgcWHjAfGhAYJwoDFg"), jS);
        }
        int ajJ = adReportData.ajJ;
        if (ajJ != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GgcWHjAfHAAWJwoDFg"), ajJ);
        }
        int ajK = adReportData.ajK;
        if (ajK != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Fh8WHhYdBycKAxY"), ajK);
        }
        // String fields are written only when they are neither null nor "". A field that a reads
        // as "" from a missing key or a JSON null is therefore left out again, which keeps the
        // round trip symmetric.
        String ajL = adReportData.ajL;
        if (ajL != null && !ajL.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhchFh0XFgEyARYS"), adReportData.ajL);
        }
        // Longs are compared with 0 by widening, so any non-zero long, negative ones included, is
        // written.
        long ajM = adReportData.ajM;
        if (ajM != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GxoUGxYABz8cAAAjARoQFg"), ajM);
        }
        int ajN = adReportData.ajN;
        if (ajN != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Gh4DNRIaHyEWEgAcHQ"), ajN);
        }
        long ajO = adReportData.ajO;
        if (ajO != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BBodNhADHg"), ajO);
        }
        int adnType = adReportData.adnType;
        if (adnType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhcdJwoDFg"), adnType);
        }
        String adnName = adReportData.adnName;
        if (adnName != null && !adnName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhcdPRIeFg"), adReportData.adnName);
        }
        int ajP = adReportData.ajP;
        if (ajP != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ARYHEhodMBwXFicKAxY"), ajP);
        }
        int ajQ = adReportData.ajQ;
        if (ajQ != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxscBxwgGgkWIAcKHxY"), ajQ);
        }
        String to = adReportData.To;
        if (to != null && !to.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AxIKHxwSFw"), adReportData.To);
        }
        int ajR = adReportData.ajR;
        if (ajR != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxYWAx8aHRgnCgMW"), ajR);
        }
        String ajS = adReportData.ajS;
        if (ajS != null && !ajS.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxYWAx8aHRgyAwM9Eh4W"), adReportData.ajS);
        }
        int ajT = adReportData.ajT;
        if (ajT != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxYWAx8aHRg1EhofFhchFhIAHB0"), ajT);
        }
        int downloadSource = adReportData.downloadSource;
        if (downloadSource != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxwEHR8cEhcgHAYBEBY"), downloadSource);
        }
        int ajU = adReportData.ajU;
        if (ajU != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GgAjEhAYEhQWMBsSHRQWFw"), ajU);
        }
        String ajV = adReportData.ajV;
        if (ajV != null && !ajV.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Gh0ABxIfHxYXNQEcHg"), adReportData.ajV);
        }
        String ajW = adReportData.ajW;
        if (ajW != null && !ajW.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxwEHR8cEhc1EhofFhchFhIAHB0"), adReportData.ajW);
        }
        int ajX = adReportData.ajX;
        if (ajX != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("GgAwGxIdFBYXNh0XEBIBFw"), ajX);
        }
        int ait = adReportData.ait;
        if (ait != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhcyFBQjEhQWIBwGARAW"), ait);
        }
        String ajY = adReportData.ajY;
        if (ajY != null && !ajY.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("ABYBBRYBIxIQGBIUFj0SHhY"), adReportData.ajY);
        }
        String ajZ = adReportData.ajZ;
        if (ajZ != null && !ajZ.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Gh0ABxIfHxYXIxIQGBIUFj0SHhY"), adReportData.ajZ);
        }
        int aka = adReportData.aka;
        if (aka != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EB8cABYxBgcHHB06HgMBFgAAGhwdJxoeFg"), aka);
        }
        int akb = adReportData.akb;
        if (akb != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EB8cABYxBgcHHB0wHxoQGCcaHhY"), akb);
        }
        // Long fields such as this one follow the same rule: only a non-zero value gets a key.
        long akc = adReportData.akc;
        if (akc != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HxIdFxodFCMSFBY_HBIXFhc3BgESBxocHQ"), akc);
        }
        long jz = adReportData.Jz;
        if (jz != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HxYSBRYnGh4W"), jz);
        }
        long akd = adReportData.akd;
        if (akd != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Ehc6BxYeMB8aEBgxEhAYNwYBEgcaHB0"), akd);
        }
        int ake = adReportData.ake;
        if (ake != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EgMDIAccARYjEhQWJwoDFg"), ake);
        }
        int akf = adReportData.akf;
        if (akf != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Gh0ABxIfHyAHEgcGAA"), akf);
        }
        int oz = adReportData.oz;
        if (oz != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxwEHR8cEhcgBxIHBgA"), oz);
        }
        int akg = adReportData.akg;
        if (akg != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxwEHR8cEhcwEgEXJwoDFg"), akg);
        }
        // Unlike the scalar fields, the nested extra object is handed to putModel with no zero or
        // null check here. Whether a null akh adds a key depends on putModel.
        JsonUtils.putModel(jsonObject, StringDecoder.decode("EB8aFh0HNgsHNxIHEg"), adReportData.akh);
        int aki = adReportData.aki;
        if (aki != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("HxIdFxodFCMSFBYnCgMW"), aki);
        }
        long vy = adReportData.vy;
        if (vy != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Ax8SChYXNwYBEgcaHB0"), vy);
        }
        int akj = adReportData.akj;
        if (akj != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Ax8SChYXIRIHFg"), akj);
        }
        int akk = adReportData.akk;
        if (akk != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Ehc8ARcWAQ"), akk);
        }
        int akl = adReportData.akl;
        if (akl != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Ehc6HQcWAQAHGgcaEh8gHAYBEBY"), akl);
        }
        // An exact compare with 0.0 decides the write, so a tiny non-zero double such as 1e-9 is
        // still written. Only an exact zero is left out.
        double jV = adReportData.jV;
        if (jV != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AAMfEgAbIBsSGBYyEBAWHxYBEgcaHB0"), jV);
        }
        int akm = adReportData.akm;
        if (akm != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Bh0aBRYBABYgFhAcHRcyFw"), akm);
        }
        String akn = adReportData.akn;
        if (akn != null && !akn.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("AAMfEgAbOh0HFgESEAcaHB0hHAcSBxYyHRQfFg"), adReportData.akn);
        }
        int ako = adReportData.ako;
        if (ako != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FxwEHR8cEhc6HQAHEh8fJwoDFg"), ako);
        }
        int akp = adReportData.akp;
        if (akp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EQYAGh0WAAAgEBYdFicKAxY"), akp);
        }
        int adxResult = adReportData.adxResult;
        if (adxResult != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EhcLIRYABh8H"), adxResult);
        }
        int akq = adReportData.akq;
        if (akq != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FRodFBYBIAQaAxYnCgMW"), akq);
        }
        int akr = adReportData.akr;
        if (akr != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("FRodFBYBIAQaAxY3GgAHEh0QFg"), akr);
        }
        int aks = adReportData.aks;
        if (aks != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("BwEaFBQWAScKAxY"), aks);
        }
        int akt = adReportData.akt;
        if (akt != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EBIBFzAfHAAWJwoDFg"), akt);
        }
        // The final string field uses the same null-or-empty skip as the others.
        String aku = adReportData.aku;
        if (aku != null && !aku.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("EB8aFh0HIxg1EhofMhc6HRUc"), adReportData.aku);
        }
        // The returned object is the same one that was passed in, or the new one made at the
        // start.
        return jsonObject;
    }

    /**
     * Bridge for the d_2 interface. The argument must really be a y.b_2, or the cast throws
     * ClassCastException before any field is read.
     */
    @Override
    public final void a(com.kwad.sdk.core.b_2 adReportData, JSONObject jsonObject) {
        a((com.kwad.sdk.core.report.y.b_2) adReportData, jsonObject);
    }

    /**
     * Bridge for writing. It carries the same cast rule as the read bridge, and it returns
     * whatever the static b returns, including a new object when jsonObject is null.
     */
    @Override
    public final JSONObject b(com.kwad.sdk.core.b_2 adReportData, JSONObject jsonObject) {
        return b((com.kwad.sdk.core.report.y.b_2) adReportData, jsonObject);
    }
}
