/*
 * Reads values out of a list of name/value pairs and adds checked parameters to a request.
 * findItem is the lookup the readers share: getValue wraps it with an empty-string default,
 * matchesState and isFlagEnabled compare getValue results with fixed decoded strings, and
 * extractValue parses one item's value. All methods are static and keep no state.
 */
package com.anythink.expressad.foundation.network.status;

import android.text.TextUtils;

import com.anythink.expressad.foundation.device.StringUtils;
import com.anythink.expressad.foundation.network.multipart.NameValuePair;
import com.anythink.expressad.foundation.request2.RequestParams;

import java.util.List;

import strings.codec.StringDecoder;

public class ConfigItemUtils {


    public static final String TAG = "e";

    /**
     * Returns the right-hand part of the first segment whose trimmed text splits into exactly two
     * parts with the decoded key on the left. With segments [s0, s1, s2], s1 wins over s2 if both
     * match. A missing item, an empty value or no match returns the decoded default.
     */
    public static String extractValue(List<NameValuePair> items) {
        NameValuePair headerValuePair = findItem(items,
                StringDecoder.decode("MBwdBxYdB14nCgMW"));
        if (headerValuePair != null) {
            String headerValue = headerValuePair.getValue();
            if (!TextUtils.isEmpty(headerValue)) {
                // The first segment is skipped; the rest are key/value parts
                String[] splitValue = headerValue
                        .split(StringDecoder.decode("SA"));
                for (int i = 1; i < splitValue.length; i++) {
                    String component = splitValue[i];
                    String[] pair = component.trim().split(
                            StringDecoder.decode("Tg"));
                    if (pair.length == 2
                            && pair[0].equals(StringDecoder.decode("EBsSAQAWBw")))
                        return pair[1];
                }
            }
        }
        return StringDecoder.decode("Jic1Xks");
    }

    /**
     * Linear scan that returns the first pair whose name equals targetName, so later duplicates
     * are never seen. Null entries are skipped and a null list gives null. targetName must be
     * non-null, since equals is called on it.
     */
    public static NameValuePair findItem(List<NameValuePair> items, String targetName) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                NameValuePair nvp = items.get(i);
                if (nvp != null && targetName.equals(nvp.getName())) {
                    return nvp;
                }

            }
        }
        return null;
    }

    /**
     * An exact match on the first field is enough; otherwise the second field only needs to start
     * with the same marker.
     */
    public static boolean matchesState(List<NameValuePair> item) {
        String value = getValue(item,
                StringDecoder.decode("MhAQFgMHXiESHRQWAA"));
        if (TextUtils.equals(value, StringDecoder.decode("EQoHFgA"))) {
            return true;
        } else {
            String str2 = getValue(item,
                    StringDecoder.decode("MBwdBxYdB14hEh0UFg"));
            return str2 != null
                    && str2.startsWith(StringDecoder.decode("EQoHFgA"));
        }
    }

    public static boolean isFlagEnabled(List<NameValuePair> src) {
        return TextUtils.equals(getValue(src, StringDecoder.decode("MBwdBxYdB142HRAcFxodFA")),
                StringDecoder.decode("FAkaAw"));
    }

    public static String getValue(List<NameValuePair> items, String name) {
        NameValuePair item = findItem(items, name);
        return item == null ? "" : item.getValue();
    }

    /**
     * Adds the parameter only when params exists and both strings are non-empty. Anything addParam
     * throws is printed and swallowed.
     */
    public static void setSafely(RequestParams params, String name, String value) {
        try {
            if (params != null && !StringUtils.isEmpty(name) &&
                    !StringUtils.isEmpty(value)) {
                params.addParam(name, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
