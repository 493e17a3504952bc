/*
 * Loads a native library when the class initializes and exposes its getJson string.
 */
package com.java.natives;

import strings.codec.StringDecoder;

public class Media {
    static {
        System.loadLibrary(StringDecoder.decode("PhYXGhI"));
    }

    public native static String getJson();
}
