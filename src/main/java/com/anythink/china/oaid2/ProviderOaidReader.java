/*
 * Gets the identifier synchronously by calling a named method on a content provider and reading a
 * result code and a string from the returned Bundle. The string is returned only when the code
 * equals 0; a null Bundle, any other code or any exception gives an empty string.
 */
package com.anythink.china.oaid2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import strings.codec.StringDecoder;

public final class ProviderOaidReader {

    public Context context;

    public ProviderOaidReader(Context context) {
        this.context = context;
    }

    /**
     * Read device oaid.
     *
     * @return device oaid.
     */
    public String readOaid() {
        try {
            Uri uri = Uri.parse(StringDecoder.decode("EBwdBxYdB0lcXBAdXR0GERoSXRoXFh0HGgcKXBoXFh0HGgcK"));
            String method = StringDecoder.decode("FBYHPDI6Nw");
            String oaid = "";
            Bundle bundle = null;
            // At API 17 and below the resolver's call is used directly; newer levels go through an
            // acquired ContentProviderClient, freed in finally with close from API 24 and with
            // release before that.
            if (Build.VERSION.SDK_INT <= 17) {
                bundle = context.getContentResolver().call(uri, method, null, null);
            } else {
                ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
                try {
                    if (client != null) {
                        bundle = client.call(method, null, null);
                    }
                } finally {
                    if (client != null) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            client.close();
                        } else {
                            client.release();
                        }
                    }
                }
            }
    
            if (bundle != null) {
                // A missing code key defaults to -1, so such a Bundle counts as a failure and the
                // empty string is kept.
                int resultCode = bundle.getInt(StringDecoder.decode("EBwXFg"), -1);
                if (resultCode == 0) {
                    oaid = bundle.getString(StringDecoder.decode("Ghc"));
                }
            }
            return oaid;
        } catch(Exception e) {
            e.printStackTrace();
        } catch(Throwable e) {
            e.printStackTrace();
        }
        return "";
    }
}
