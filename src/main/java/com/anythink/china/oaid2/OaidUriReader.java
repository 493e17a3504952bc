/*
 * Reads the identifier from another app's content provider by querying a fixed URI, taking one
 * named column from the first row and reporting it through an OaidCallback.
 */
package com.anythink.china.oaid2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import strings.codec.StringDecoder;
import com.anythink.china.oaid.OaidCallback;

public final class OaidUriReader {
    public Context context;

    public OaidUriReader(Context context) {
        this.context = context;
    }

    public void readOaid(OaidCallback callback) {
        String pkgName = StringDecoder.decode("EBweXR4WGgkGXRUfCh4WXRwDFh0aFwAXGA");
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String oaid = null;
        String uri = StringDecoder.decode("EBwdBxYdB0lcXBAcHl0eFhoJBl0VHwoeFl0cAxYdGhcAFxhc");
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(Uri.parse(uri), null, null, new String[] {
                    StringDecoder.decode("HBIaFw")
            }, null);
            if (cursor != null && !cursor.isClosed()) {
                // On an empty cursor the later getString throws, so the catch skips onResult and
                // only onFailure below runs.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode("BRIfBhY"));
                if (columnIndex >= 0) {
                    oaid = cursor.getString(columnIndex);
                }
            }
            callback.onResult(oaid, false);
        } catch (Throwable e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {

                }
            }
        }
        // A null or empty value reaches onFailure even after onResult was called with it, so
        // callers can receive both calls for one read.
        if (TextUtils.isEmpty(oaid)) {
            callback.onFailure();
        }
    }
}
