/*
 * Holds two strings as an immutable-by-API pair, with getters and a format method that wraps both
 * in decoded text.
 */
package com.anythink.basead.model;

import strings.codec.StringDecoder;

public class StringPair {

    public String first;

    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }

    /**
     * Builds the output from three decoded fragments placed around the two values, and null values
     * print as "null".
     */
    public final String format() {
        return StringDecoder.decode("EBwXFihT") + first + StringDecoder.decode("Uy5fFxYAEChT") + second
                + StringDecoder.decode("Uy4");
    }
}
