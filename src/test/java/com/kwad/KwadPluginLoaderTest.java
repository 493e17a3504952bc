package com.kwad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwai.sodler.lib.PluginLoader;
import com.kwai.sodler.lib.core.Environment;
import com.kwai.sodler.lib.core.Plugin;
import com.kwai.sodler.lib.core.Task;
import com.kwai.sodler.lib.ext.PluginError;
import com.kwai.sodler.lib.model.PluginEntry;
import com.kwai.sodler.lib.model.PluginInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

/** PluginLoader loads a cached plugin version, keeps it, and reports a task with no plugin info as a load error. */
@RunWith(RobolectricTestRunner.class)
public class KwadPluginLoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Plugin loaded;
    private PluginError error;

    private Environment env(final File cached) {
        final Environment.Callback callback = new Environment.Callback() {
            public void notifyLoaded(Task t, Plugin p) { loaded = p; }
            public void notifyError(Task t, PluginError e) { error = e; }
            public void notifyCancel(Task t) { }
            public void notifyReady(Task t) { }
            public void notifyProgress(Task t) { }
        };
        final Environment.Repository repo = new Environment.Repository() {
            public void removeOld(String id, String v) { }
            public String getCachedPath(String id, String v) { return cached.getPath(); }
            public boolean hasCache(String id, String v) { return true; }
            public String resolvePath(Plugin p) { return cached.getPath(); }
            public void prepareStorage() { }
            public File download(String url, boolean temp) { return null; }
            public File download(String url, int timeout) { return null; }
            public void clearCache(String id) { }
        };
        return new Environment() {
            public Repository getRepository() { return repo; }
            public Downloader getDownloader() { return null; }
            public Installer getInstaller() { return null; }
            public Callback getCallback() { return callback; }
            public Config getConfig() { return null; }
        };
    }

    @Test
    public void loadsCachedVersionOnceAndFailsWithoutInfo() throws Exception {
        File apk = tmp.newFile("tk-1.0.apk");
        Context context = RuntimeEnvironment.getApplication();
        PluginLoader loader = new PluginLoader(context);
        Plugin.Factory factory = info -> new Plugin() {
            protected void onLoad(Context c, String path) { }
        };

        Task task = new Task("tk", env(apk), factory);
        PluginInfo info = new PluginInfo();
        info.version = "1.0";
        task.setPluginInfo(info);
        PluginEntry entry = new PluginEntry();
        entry.pluginId = "tk";
        entry.version = "1.0";
        task.setPendingList(Collections.singletonList(entry));
        loader.execute(task);
        assertEquals(0, task.getState());
        assertTrue(loaded.isLoaded());
        assertEquals(apk.getPath(), loaded.getPath());
        assertSame(loaded, loader.getPlugin("tk"));

        Task bare = new Task("other", env(apk), factory);
        loader.execute(bare);
        assertEquals(-1, bare.getState());
        assertTrue(error instanceof PluginError.LoadError);
        assertEquals(4011, error.getCode());
    }
}
