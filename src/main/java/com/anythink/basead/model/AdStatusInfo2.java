/*
 * Mutable status record of eight int counters, a boolean flag and a mode, read and written through
 * public fields. toString prints all ten fields, each after a decoded label.
 */
package com.anythink.basead.model;

import strings.codec.StringDecoder;

public class AdStatusInfo2 {

    public int firstValue;

    public int secondValue;

    public int thirdValue;

    public int fourthValue;

    public int fifthValue;

    public int sixthValue;

    public int seventhValue;

    public int eighthValue;

    public boolean flag;

    /**
     * Starts at -1 rather than the int default 0, so an unset mode is told apart from a set mode
     * of 0.
     */
    public int mode = -1;

    @Override
    public String toString() {
        // Labels are decoded on every call, and the result ends with a literal closing brace.
        return StringDecoder.decode("MhcwHxoQGCEWEBwBFwgQHxoQGDccBB0rTg") + firstValue +
                StringDecoder.decode("X1MQHxoQGDccBB0qTg") + secondValue +
                StringDecoder.decode("X1MQHxoQGCYDK04") + thirdValue +
                StringDecoder.decode("X1MQHxoQGCYDKk4") + fourthValue +
                StringDecoder.decode("X1MQHxoQGCEWHxIHFjccBB0rTg") + fifthValue +
                StringDecoder.decode("X1MQHxoQGCEWHxIHFjccBB0qTg") + sixthValue +
                StringDecoder.decode("X1MQHxoQGCEWHxIHFiYDK04") + seventhValue +
                StringDecoder.decode("X1MQHxoQGCEWHxIHFiYDKk4") + eighthValue +
                StringDecoder.decode("X1MaADcWFgMfGh0YMB8aEBhO") + flag +
                StringDecoder.decode("X1MXHAQdHxwSFycKAxZO") + mode +
                '}';
    }
}
