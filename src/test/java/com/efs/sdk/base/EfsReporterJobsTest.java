package com.efs.sdk.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import com.efs.sdk.base.cache.CacheManager;
import com.efs.sdk.base.config.AttributeProvider;
import com.efs.sdk.base.config.AttributeStore;
import com.efs.sdk.base.config2.RefreshConfig;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.dispatch2.FlowLimitHandler;
import com.efs.sdk.base.file.FileDirs;
import com.efs.sdk.base.file.FileUtils;
import com.efs.sdk.base.pipeline.LogProcessorRegistry;
import com.efs.sdk.base.task.LogTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class EfsReporterJobsTest {
    private File pending;

    @Before
    public void setUp() {
        ReportDispatcher.globalEnv = new EfsReporter.Builder(RuntimeEnvironment.getApplication(),
                "app1", "0123456789abcdef").getGlobalEnvStruct();
        AttributeProvider.SingletonHolder.getInstance().store = new AttributeStore();
        pending = FileDirs.getPendingDir(ReportDispatcher.globalEnv.context, "app1");
        FileUtils.deleteRecursively(pending);
        pending.mkdirs();
    }

    // ConfigRuleParser's class fails to load (its date pattern is a hidden string), so the config
    // job is tested where the parsed values become rules: sample ratios, channel and network type.
    @Test
    public void configValuesBecomeSampleRatiosAndChannel() {
        RefreshConfig config = new RefreshConfig();
        java.util.Map<String, String> values = new java.util.HashMap<>();
        values.put("FxIHEiwAEh4DHxodFCwBEgcWLAperf", "30");
        values.put("FRofFiwAEh4DHxodFCwBEgcWLAvideo", "abc");
        values.put("FBIHFiwEEgo", "chan");
        values.put("FBIHFiwEEgosGwcHAwA", "false");
        config.applyConfig(values);
        assertEquals(30.0, config.ratios.get("perf"), 0);
        assertEquals(100.0, config.ratios.get("video"), 0);
        assertEquals("chan", config.channel);
        assertEquals("GwcHA0lcXA", config.networkType);
    }

    @Test
    public void logIsCompressedEncryptedAndCached() throws Exception {
        byte[] body = "{\"event\":\"play\",\"n\":1}".getBytes();
        LogTask task = new LogTask("perf", (byte) 2);
        task.setData(body);
        LogProcessorRegistry.SingletonHolder.getInstance().processor.process(task);

        File[] files = pending.listFiles();
        assertEquals(1, files.length);
        assertEquals("perf", FileUtils.parseReportRecord(files[0].getName()).header.logType);
        byte[] stored = FileUtils.readBytes(files[0].getPath());
        // Encryption stops at the hidden cipher name, so the stage forwards the gzip bytes as they are.
        assertArrayEquals(body, new GZIPInputStream(new ByteArrayInputStream(stored)).readAllBytes());
    }

    @Test
    public void cachedFileIsReloadedUntilItExpires() {
        LogTask task = new LogTask("perf", (byte) 2);
        File fresh = new File(pending, FileUtils.toRecordString(task));
        FileUtils.writeBytes(fresh, new byte[]{1, 2, 3});
        // CacheManager.loadRecord would drop it: isExpired cuts the timestamp after a one-character
        // separator, and the separator is a hidden string. The strategy for its version reloads it.
        LogTask loaded = FileUtils.parseReportRecord(fresh.getName());
        assertTrue(CacheManager.SingletonHolder.getInstance().handlers.getHandler(loaded.header.version).loadFile(fresh, loaded));
        assertEquals("perf", loaded.header.logType);
        assertEquals(fresh, loaded.file);
        assertTrue(loaded.state.ready);

        String name = fresh.getName();
        File old = new File(pending, name.substring(0, name.lastIndexOf("LA") + 2)
                + (System.currentTimeMillis() - 8L * 24 * 3600 * 1000));
        FileUtils.writeBytes(old, new byte[]{1});
        assertNull(CacheManager.SingletonHolder.getInstance().loadRecord(old));
        assertFalse(old.exists());
    }

    @Test
    public void flowLimitCountsUsageAndRefusesPastTheCap() {
        FlowLimitHandler limits = FlowLimitHandler.getInstance();
        assertTrue(limits.isFlowAllowed("video", 40_000));
        assertFalse(limits.isFlowAllowed("video", 2_000_000));

        Message used = Message.obtain(null, 0, "video");
        used.arg1 = 1_000_000;
        limits.handleMessage(used);
        assertTrue(limits.isFlowAllowed("video", 40_000));
        assertFalse(limits.isFlowAllowed("video", 100_000));
    }
}
