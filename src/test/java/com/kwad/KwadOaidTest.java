package com.kwad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.MatrixCursor;

import com.kwad.sdk.core.oaid.kwai.OaidCursorProvider;
import com.kwad.sdk.core.oaid.kwai.OaidServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void boundServiceThatNeverConnectsEndsTheWait() throws Exception {
        Thread worker = new Thread(new OaidServiceBinder(RuntimeEnvironment.getApplication())::getOAID);
        worker.setDaemon(true);
        worker.start();
        // The main looper is not run, so the bound service's connection never arrives.
        worker.join(10000);
        assertFalse(worker.isAlive());
    }
}
