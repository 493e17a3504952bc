package com.kwad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.components.offline.adLive.kwai.AdLivePluginLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.tk.load.TkPluginLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The offline plugin loaders start once per process and hand the loader's error code to their listener
 * (the plugin URLs are hidden strings, so the download stops at the URL: update error 2003).
 */
@RunWith(RobolectricTestRunner.class)
public class KwadOfflinePluginTest {
    private final List<String> events = new ArrayList<>();

    private final SoLoadListener listener = new SoLoadListener() {
        public void onPreUpdate() { events.add("update"); }
        public void onLoaded() { events.add("loaded"); }
        public void onFailed(int code, Throwable error) { events.add("failed " + code); }
    };

    @Test
    public void tkPluginLoadsOnceAndReportsTheDownloadError() {
        TkPluginLoader.started.set(false);
        TkPluginLoader.load(RuntimeEnvironment.getApplication(), listener);
        TkPluginLoader.load(RuntimeEnvironment.getApplication(), listener);
        assertEquals(List.of("update", "failed 2003"), events);
        assertTrue(TkPluginLoader.useTkLite());
    }

    @Test
    public void adLivePluginLoadsOnceAndReportsOnlyTheFailure() {
        AdLivePluginLoader.sStarted.set(false);
        AdLivePluginLoader.load(RuntimeEnvironment.getApplication(), listener);
        AdLivePluginLoader.load(RuntimeEnvironment.getApplication(), listener);
        assertEquals(List.of("failed 2003"), events);
    }
}
