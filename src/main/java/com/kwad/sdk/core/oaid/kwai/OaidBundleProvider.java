/*
 * Reads an OAID by calling a method on a content provider and parsing the returned Bundle. getOAID
 * sends the call through a ContentProviderClient on API levels above 17 and through
 * ContentResolver.call otherwise, then keeps the id string only when the Bundle's status int
 * equals 0. Every failure path leaves the result as an empty string, never null from this method
 * itself.
 */
package com.kwad.sdk.core.oaid.kwai;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import strings.codec.StringDecoder;

public final class OaidBundleProvider {
    public Context mContext;

    public OaidBundleProvider(Context context) {
        this.mContext = context;
    }

    /**
     * Returns "" when no provider answers, the call throws, or the status differs from 0;
     * otherwise returns whatever string the Bundle holds under the id key.
     */
    public final String getOAID() {
        String oaid = "";
        try {
            Uri uri = Uri.parse(StringDecoder.decode("EBwdBxYdB0lcXBAdXR0GERoSXRoXFh0HGgcKXBoXFh0HGgcK"));
            String method = StringDecoder.decode("FBYHPDI6Nw");
            Bundle returnBundle;
            // acquireContentProviderClient returns null when no provider matches the uri; the call
            // on that null client then throws and the outer catch leaves oaid empty.
            if (Build.VERSION.SDK_INT > 17) {
                ContentProviderClient contentProviderClient = this.mContext.getContentResolver()
                        .acquireContentProviderClient(uri);
                try {
                    returnBundle = contentProviderClient.call(method, null, null);
                } finally {
                    // ContentProviderClient.close exists only from API 24, so older devices use
                    // release; the finally frees the client even if call throws.
                    if (Build.VERSION.SDK_INT >= 24) {
                        contentProviderClient.close();
                    } else {
                        contentProviderClient.release();
                    }
                }
            } else {
                // Fallback for API 17 and below goes straight through the resolver with the same
                // method name and no extras.
                returnBundle = this.mContext.getContentResolver().call(uri, method, null, null);
            }
            if (returnBundle != null) {
                // The status defaults to -1 when the key is missing, so a Bundle without it never
                // counts as success; for example, a Bundle holding only the id string still yields
                // "".
                int queryResult = returnBundle.getInt(StringDecoder.decode("EBwXFg"), -1);
                if (queryResult == 0) {
                    oaid = returnBundle.getString(StringDecoder.decode("Ghc"));
                }
                String msg = returnBundle.getString(StringDecoder.decode("HhYAABIUFg"));
                StringBuilder sb = new StringBuilder(StringDecoder.decode("FBYHPDI6N1McEhoXSQ"));
                sb.append(oaid);
                sb.append(StringDecoder.decode("FRIfFhc-ABRJ"));
                sb.append(msg);
            }
        } catch (Exception e) {
        }
        return oaid;
    }
}
