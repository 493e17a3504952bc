/*
 * Reads and writes the four integer notice settings of an InstallActivateReminderConfig under keys
 * decoded at runtime. Reading gives each field its own decoded fallback, except the two time
 * fields, which share one. Writing always puts all four keys. Because every key is present in
 * written output, reading that output back reproduces each value exactly and never falls back to a
 * default. The JsonParser overrides cast the model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class InstallActivateReminderParser implements JsonParser {
    public static void readInstallActivateReminder(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        // A null object returns early, and every field keeps its previous value. A caller that
        // wants defaults must set them itself.
        if (jSONObject == null) {
            return;
        }
        // Each fallback is decoded and then parsed as an int. If a decoded default is not integer
        // text, NumberFormatException stops the method part way, leaving the fields assigned
        // before it already updated.
        installActivateReminderConfig.noticeTotalCount = jSONObject.optInt(StringDecoder.decode("HRwHGhAWJxwHEh8wHAYdBw"), new Integer(StringDecoder.decode("QA")).intValue());
        installActivateReminderConfig.perAppNoticeCount = jSONObject.optInt(StringDecoder.decode("AxYBMgMDPRwHGhAWMBwGHQc"), new Integer(StringDecoder.decode("QQ")).intValue());
        // shared default for both notice times
        String defaultTime = StringDecoder.decode("QkZDQ0M");
        installActivateReminderConfig.noticeAppearTime = jSONObject.optInt(StringDecoder.decode("HRwHGhAWMgMDFhIBJxoeFg"), new Integer(defaultTime).intValue());
        installActivateReminderConfig.noticeContinueTime = jSONObject.optInt(StringDecoder.decode("HRwHGhAWMBwdBxodBhYnGh4W"), new Integer(defaultTime).intValue());
    }

    public static JSONObject writeInstallActivateReminder(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        // A null target is replaced by a new object, so the return value is the only handle to the
        // written data.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode("HRwHGhAWJxwHEh8wHAYdBw"), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("AxYBMgMDPRwHGhAWMBwGHQc"), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("HRwHGhAWMgMDFhIBJxoeFg"), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode("HRwHGhAWMBwdBxodBhYnGh4W"), installActivateReminderConfig.noticeContinueTime);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not an InstallActivateReminderConfig.
        readInstallActivateReminder((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeInstallActivateReminder((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jSONObject);
    }
}
