/*
 * Pairs a key with either a text value or a byte size, depending on the constructor used; the
 * unused field stays null or 0. The setters are private, but the fields are public and can be
 * changed directly.
 */
package com.anythink.expressad.foundation.tools.metadata;

public final class Metadata {

    public String key;

    public long size;

    public String value;

    public Metadata(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    public final long getSize() {
        return size;
    }

    private void setKey(String key) {
        this.key = key;
    }

    private void setValue(String value) {
        this.value = value;
    }

    private void setSize(long size) {
        this.size = size;
    }

    public Metadata(String key, long size) {
        this.key = key;
        this.size = size;
    }
}
