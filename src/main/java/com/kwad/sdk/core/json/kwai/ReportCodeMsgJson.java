/*
 * Converts a ReportCodeMsg, an int code paired with a message string, to and from a JSONObject
 * using keys decoded at run time. Default values are omitted on write and restored on read. The
 * JsonParser methods cast and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.model.ReportCodeMsg;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ReportCodeMsgJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((ReportCodeMsg) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ReportCodeMsg) model, json);
    }

    public static void fromJson(ReportCodeMsg reportCodeMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or holds a non-number.
        reportCodeMsg.code = json.optInt(StringDecoder.decode("EBwXFg"));
        reportCodeMsg.msg = json.optString(StringDecoder.decode("HgAU"));
        if (json.opt(StringDecoder.decode("HgAU")) == JSONObject.NULL) {
            reportCodeMsg.msg = "";
        }
    }

    public static JSONObject toJson(ReportCodeMsg reportCodeMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int code = reportCodeMsg.code;
        // A code of 0 writes no key, and fromJson reads that back as 0. A zero code therefore
        // cannot be told apart from a missing one.
        if (code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("EBwXFg"), code);
        }
        String msg = reportCodeMsg.msg;
        // A message that is null or "" is omitted; after parsing it becomes "".
        if (msg != null && !msg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("HgAU"), reportCodeMsg.msg);
        }
        return json;
    }
}
