package com.kwad;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import com.kwad.sdk.core.oaid.kwai.OaidCursorProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content-provider OAID reader takes the value column of the provider's cursor (column names stay hidden). */
@RunWith(RobolectricTestRunner.class)
public class KwadOaidTest {
    @Test
    public void readsOaidFromCursorAndEmptyWithoutOne() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"EBwXFg", "BRIfBhY"});
        cursor.addRow(new Object[] {0, "oaid-123"});
        assertEquals("oaid-123", OaidCursorProvider.getStringFromCursor(cursor));

        cursor.close();
        assertEquals("", OaidCursorProvider.getStringFromCursor(cursor));
        assertEquals("", OaidCursorProvider.getStringFromCursor(null));
    }

    @Test
    public void readsOaidFromTheFirstColumn() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"BRIfBhY", "EBwXFg"});
        cursor.addRow(new Object[] {"oaid-123", 0});
        assertEquals("oaid-123", OaidCursorProvider.getStringFromCursor(cursor));
    }
}
