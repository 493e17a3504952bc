package com.kwad;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.interstitial.a.ShowCountRecord;

import org.junit.Test;

/** The show records' date pattern is a hidden string: the record classes stop at class init. */
public class KwadShowRecordTest {
    @Test
    public void showRecordsStopAtTheirHiddenDatePattern() {
        ExceptionInInitializerError e = assertThrows(ExceptionInInitializerError.class, ShowCountRecord::getShowCount);
        assertTrue(e.getCause() instanceof IllegalArgumentException);
    }
}
