/*
 * Acts as a JSNotifyListener that forwards nothing: each callback builds a message and passes it,
 * with one shared decoded tag, to Logger.log. No state is kept between calls, so the callbacks may
 * arrive in any order.
 */
package com.anythink.expressad.video.signal.bridge;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.video.module.AnythinkVideoView;
import com.anythink.expressad.video.signal.JSNotifyListener;

import strings.codec.StringDecoder;

/**
 * Default notify listener that only logs the events it receives.
 */
public class DefaultJSNotifyProxy implements JSNotifyListener {
    public static final String TAG = "DefaultJSNotifyProxy";

    @Override
    public void sendEvent() {
        // Every method passes the same encoded tag string, and it is decoded again on each call.
        Logger.log(StringDecoder.decode("NxYVEgYfBzkgPRwHGhUKIwEcCwo"),
                StringDecoder.decode("HB0gGhQdEh8wHB4eBh0aEBIHGhwd"));
    }

    @Override
    public void sendPlaybackState(AnythinkVideoView.PlaybackState playbackState) {
        // Calls toString() directly, so a null playbackState throws NullPointerException instead
        // of being logged.
        Logger.log(StringDecoder.decode("NxYVEgYfBzkgPRwHGhUKIwEcCwo"),
                StringDecoder.decode("HB0jARwUARYAAD0cBxoVCkk") + playbackState.toString());
    }

    @Override
    public void sendFourInts(int i, int i1, int i2, int i3) {
        Logger.log(StringDecoder.decode("NxYVEgYfBzkgPRwHGhUKIwEcCwo"),
                StringDecoder.decode("ABscBDcSBxI6HRUc"));
    }

    @Override
    public void sendIntValue(int i) {
        Logger.log(StringDecoder.decode("NxYVEgYfBzkgPRwHGhUKIwEcCwo"),
                StringDecoder.decode("HB0lGhcWHCAHEgcGAD0cBxoVCkk") + String.valueOf(i));

    }

    @Override
    public void sendObjectValue(Object o) {
        // String.valueOf turns a null object into the text null, so no exception is raised.
        Logger.log(StringDecoder.decode("NxYVEgYfBzkgPRwHGhUKIwEcCwo"),
                StringDecoder.decode("HB0kFhEFGhYEIBscBEk") + String.valueOf(o));
    }

    @Override
    public void sendIntAndString(int i, String s) {
        // Logs i and s after two decoded separators; string concatenation writes a null s as null.
        Logger.log(StringDecoder.decode("NxYVEgYfBzkgPRwHGhUKIwEcCwo"),
                StringDecoder.decode("HB0wHxoQGEk") + i + StringDecoder.decode("XwMHSQ") + s);
    }
}
