/*
 * Base request that carries a string body and hands it to the AdTracker HTTP layer as bytes; the
 * abstract subclasses supply response handling.
 */
package com.anythink.expressad.foundation.network.download;

import com.anythink.expressad.foundation.request.AdTracker;
import com.anythink.expressad.foundation.request.Callback;

import java.io.UnsupportedEncodingException;

import strings.codec.StringDecoder;

public abstract class BodyRequest<T> extends AdTracker<T> {
    public static final String TAG = BodyRequest.class.getSimpleName();
    public final String body;

    public BodyRequest(int method, String url, String body, Callback<T> callback) {
        super(method, url, callback);
        this.body = body;
    }

    @Override
    public final byte[] getBodyBytes() {
        try {
            if (this.body == null) {
                return null;
            }
            // Encodes using the charset name returned by StringDecoder. If that charset is
            // unsupported, no body is sent (null), just as when body is null.
            return this.body.getBytes(StringDecoder.decode("BgcVXks"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
