/*
 * Immutable name/value pair with value equality, where either field may be null.
 */
package com.anythink.expressad.foundation.network.multipart;

import android.text.TextUtils;

import strings.codec.StringDecoder;

public final class NameValuePair {
    public final String name;

    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal. TextUtils.equals treats two
        // nulls as equal.
        if (o == null || NameValuePair.class != o.getClass()) {
            return false;
        }
        NameValuePair that = (NameValuePair) o;
        if (TextUtils.equals(this.name, that.name) && TextUtils.equals(this.value, that.value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0, consistent with equals. For example, (null, null) hashes to 0.
        return ((this.name == null ? 0 : this.name.hashCode()) * 31) + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public final String toString() {
        // Wraps name and value between decoded labels to build the text form.
        return new StringBuilder(StringDecoder.decode("OxYSFxYBKB0SHhZO")).append(this.name).append(StringDecoder.decode("XwUSHwYWTg")).append(this.value).append(StringDecoder.decode("Lg")).toString();
    }
}
