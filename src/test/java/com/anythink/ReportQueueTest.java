package com.anythink;

import static org.junit.Assert.assertEquals;

import com.anythink.core.common.ad.ReportEntry;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.report.ReportSender;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import strings.codec.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ReportQueueTest {
    @Test
    public void savesRecordsToFileAndTrimsThem() throws Exception {
        InitManager.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        ReportSender sender = new ReportSender();
        for (String s : new String[] {"{\"n\":1}", "{\"n\":2}"}) {
            ReportEntry entry = new ReportEntry(null, null);
            entry.content = s;
            sender.saveRecord(entry, false);
        }
        String sep = StringDecoder.decode("eQ");
        assertEquals("{\"n\":1}" + sep + "{\"n\":2}" + sep, new String(Files.readAllBytes(ReportSender.getRecordFile(sender).toPath())));
        assertEquals(2, ReportSender.getCount(sender).get());
        ReportSender.trimLines(sender, 2);
        assertEquals(0, ReportSender.getCount(sender).get());
        assertEquals(0, ReportSender.getRecordFile(sender).length());
    }
}
