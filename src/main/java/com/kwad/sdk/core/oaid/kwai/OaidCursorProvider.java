/*
 * Reads an OAID by querying a content provider and taking one column from the first row of the
 * returned Cursor. getOAID runs the query and passes the cursor to getStringFromCursor, which does
 * the column lookup. Errors are printed and swallowed, so callers get "" rather than an exception.
 */
package com.kwad.sdk.core.oaid.kwai;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;

import strings.codec.StringDecoder;

public final class OaidCursorProvider {
    public Context mContext;

    public OaidCursorProvider(Context context) {
        this.mContext = context;
    }

    /**
     * Returns "" for a null or closed cursor, or when the value column is absent (getColumnIndex
     * gives -1); otherwise returns the first row's value in that column.
     */
    public static String getStringFromCursor(Cursor cursor) {
        String oaid = "";
        if (cursor == null || cursor.isClosed()) {
            return "";
        }
        // Reads only the first row; further rows are ignored.
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(StringDecoder.decode("BRIfBhY"));
        if (columnIndex >= 0) {
            oaid = cursor.getString(columnIndex);
        }
        int columnIndex2 = cursor.getColumnIndex(StringDecoder.decode("EBwXFg"));
        if (columnIndex2 > 0) {
            cursor.getInt(columnIndex2);
        }
        int columnIndex3 = cursor.getColumnIndex(StringDecoder.decode("FgsDGgEWFw"));
        if (columnIndex3 > 0) {
            cursor.getLong(columnIndex3);
        }
        return oaid;
    }

    /**
     * Queries the uri with no projection or selection but one selection argument, then extracts
     * the value; the cursor is closed in finally whether or not reading succeeded.
     */
    public final String getOAID() {
        Cursor cursor = null;
        String ret = "";
        try {
            Uri uri = Uri.parse(StringDecoder.decode("EBwdBxYdB0lcXBAcHl0eFhoJBl0VHwoeFl0cAxYdGhcAFxhc"));
            cursor = this.mContext.getContentResolver().query(uri, null, null, new String[]{StringDecoder.decode("HBIaFw")}, null);
            ret = getStringFromCursor(cursor);
            StringBuilder sb = new StringBuilder(StringDecoder.decode("FBYHPDI6N1McEhoXSQ"));
            sb.append(ret);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return ret;
    }
}
