package com.kwad;

import static org.junit.Assert.assertEquals;

import com.kwad.components.core.webview.jsbridge.UiCallbackHandler;
import com.kwad.sdk.core.response.kwai.JsonParseable;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A result handler answers only the page's latest call, and nothing once destroyed. */
@RunWith(RobolectricTestRunner.class)
public class KwadJsBridgeTest {
    @Test
    public void resultGoesToLatestCallerUntilDestroyed() {
        List<String> got = new ArrayList<>();
        UiCallbackHandler handler = new UiCallbackHandler();
        JsonParseable result = new SceneImpl();
        handler.sendResult(result); // no call yet: nothing to answer
        handler.handleJsCall("{}", r -> got.add("first"));
        handler.handleJsCall("{}", r -> got.add("second"));
        handler.sendResult(result);
        ShadowLooper.idleMainLooper();
        handler.onDestroy();
        handler.sendResult(result);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("second"), got);
    }

    @Test
    public void resultPostedBeforeDestroyStillReachesItsCaller() throws Exception {
        List<String> got = new ArrayList<>();
        UiCallbackHandler handler = new UiCallbackHandler();
        handler.handleJsCall("{}", r -> got.add("page"));
        Thread worker = new Thread(() -> handler.sendResult(new SceneImpl()));
        worker.start();
        worker.join();
        handler.onDestroy(); // before the UI thread runs the posted result
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("page"), got);
    }
}
