package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.anythink.expressad.video.dynview.countdown.CountdownController;
import com.anythink.expressad.video.dynview.countdown.CountdownListener;
import com.anythink.expressad.foundation.network.http.error.NetworkError;
import com.anythink.expressad.foundation.request.Callback;
import com.anythink.expressad.foundation.request.Response2;
import com.anythink.expressad.foundation.request2.RequestDispatcher;
import com.anythink.expressad.foundation.template.DirManager;
import com.anythink.expressad.foundation.template.TemplateCache;
import com.anythink.expressad.foundation.template.TemplateKey;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpressadJobsTest {
    @Test
    public void templateCacheRootIsCreatedAndResolvedByItsKey() {
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tpl/a");
        DirManager.instance = null;
        DirManager.init(new TemplateCache(root.getPath()));
        assertTrue(DirManager.getInstance().ensureDirs());
        assertTrue(root.isDirectory());
        assertEquals(root.getAbsolutePath(), DirManager.getDirPath(TemplateKey.TEMPLATE));
        assertEquals(null, DirManager.getDirPath(TemplateKey.HTML));
    }

    @Test
    public void uploadFilePostsTheFileToTheServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        AtomicReference<String> got = new AtomicReference<>();
        server.createContext("/up", ex -> {
            got.set(ex.getRequestMethod() + " " + new String(ex.getRequestBody().readAllBytes()));
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("ok".getBytes());
            ex.close();
        });
        server.start();
        try {
            File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "up.txt");
            try (FileOutputStream out = new FileOutputStream(f)) { out.write("payload-123".getBytes()); }
            com.anythink.expressad.foundation.request.RequestHub.init(RuntimeEnvironment.getApplication());
            AtomicInteger done = new AtomicInteger();
            RequestDispatcher.uploadFile(f, "http://localhost:" + server.getAddress().getPort() + "/up", new Callback<String>() {
                @Override public void onResponse(Response2<String> r) { done.set(1); }
                @Override public void onError(NetworkError e) { done.set(100 + e.code); }
            });
            for (int i = 0; i < 500 && done.get() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(done.get() + " " + got.get(), got.get() != null && got.get().startsWith("POST ") && got.get().contains("payload-123"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void countdownStartedAgainRunsWithTheNewLengthAndListener() {
        List<String> events = new ArrayList<>();
        CountdownController countdown = new CountdownController().setTotalMillis(1000).setListener(recorder("first", events));
        countdown.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        countdown.setTotalMillis(3000).setListener(recorder("second", events));
        countdown.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(List.of("first tick", "first finish", "second tick"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(List.of("first tick", "first finish", "second tick", "second finish"), events);
    }

    private static CountdownListener recorder(String name, List<String> events) {
        return new CountdownListener() {
            @Override public void onTick(long left) { events.add(name + " tick"); }
            @Override public void onFinish() { events.add(name + " finish"); }
        };
    }
}
