/*
 * Starts one HandlerThread when the class loads and shares it through the static field.
 */
package com.efs.sdk.base.id.thread;

import android.os.HandlerThread;

import strings.codec.StringDecoder;

public final class IoThreadHolder {

    public static HandlerThread thread;

    static {
        thread = new HandlerThread(StringDecoder.decode("FhUAXhESABY"), 10);
        thread.start();
    }
}
