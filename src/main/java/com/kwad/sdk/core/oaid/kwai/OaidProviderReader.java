/*
 * Reads an identifier string from a content provider whose URI is built from an encoded string
 * through StringDecoder. It queries with no projection, selection or sort order, takes the first
 * row, and reads the column whose name is also decoded. It returns an empty string when there is
 * no cursor, no row, or any exception, and it closes the cursor in the finally block on every
 * path.
 */
package com.kwad.sdk.core.oaid.kwai;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;

import strings.codec.StringDecoder;

public final class OaidProviderReader {
    public Context mContext;

    public OaidProviderReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid;
        Cursor cursor = null;
        try {
            try {
                Uri parse = Uri.parse(StringDecoder.decode("EBwdBxYdB0lcXBAcHl0FGgUcXQUeAF06FyMBHAUaFxYBXDoXFh0HGhUaFgE6F1w8Mjo3"));
                cursor = this.mContext.getContentResolver().query(parse, null, null, null, null);
                // moveToNext on a freshly returned cursor moves to the first row, so only that row
                // is read.
                if (cursor != null && cursor.moveToNext()) {
                    // If the column is missing, getColumnIndex returns -1 and getString throws;
                    // the catch below then turns that into an empty string.
                    oaid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("BRIfBhY")));
                    StringBuilder sb = new StringBuilder(StringDecoder.decode("FBYHPDI6N1McEhoXSQ"));
                    sb.append(oaid);
                } else {
                    oaid = "";
                }
            } catch (Exception e) {
                oaid = "";
            }
            return oaid;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }
}
