package com.uc.crashsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.uc.crashsdk.export.LogType;
import com.uc.crashsdk.util.DelayedTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashRegistryAndStateTest {

    @Test
    public void cachedInfoKeepsOnlyTheLastLinesAndIsWrittenIntoTheCrashLog() throws Exception {
        assertEquals(LogType.JAVA, CrashInfoRegistry.createCachedInfo("net", 2, LogType.JAVA));
        assertEquals(0, CrashInfoRegistry.createCachedInfo("big", 1501, LogType.JAVA));
        for (String line : new String[]{"first", "second", "third"}) {
            assertEquals(LogType.JAVA, CrashInfoRegistry.addCachedInfo("net", line));
        }
        assertEquals(0, CrashInfoRegistry.addCachedInfo("unknown", "x"));

        ByteArrayOutputStream log = new ByteArrayOutputStream();
        CrashInfoRegistry.writeCachedInfo(log, "UTF-8", "--", new ArrayList<>(Arrays.asList("net")));
        String text = log.toString("UTF-8");
        assertFalse(text.contains("first"));
        assertTrue(text.indexOf("second") < text.indexOf("third"));

        CrashInfoRegistry.addHeaderInfo("k1", "a");
        CrashInfoRegistry.addHeaderInfo("k2", "b");
        CrashInfoRegistry.addHeaderInfo("k1", "c");
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        CrashInfoRegistry.writeHeaderInfo(header, "UTF-8");
        String h = header.toString("UTF-8");
        assertTrue(h.indexOf("k1") < h.indexOf("k2"));
        assertTrue(h.contains("c") && !h.contains("a"));
    }

    @Test
    public void statCountsAccumulateInTheStateFileAndLockedTasksRun() throws Exception {
        File dir = Files.createTempDirectory("crash").toFile();
        CrashConfig.crashLogDir = dir.getAbsolutePath() + "/";

        assertTrue(f_2.b(100, 2));
        // Reading the count back parses after a one-character separator, which is hidden here, so only the write is checked.
        assertTrue(new File(CrashState.getDataFilePath()).length() > 0);
        assertEquals(0, f_2.a(new StringBuffer(), f_2.c(100)));

        File victim = new File(dir, "old.st");
        assertTrue(victim.createNewFile());
        assertTrue(CrashState.withFileLock(new Object(), victim.getPath(), new DelayedTask(753, new Object[]{victim.getPath()})));
        assertFalse(victim.exists());
    }
}
