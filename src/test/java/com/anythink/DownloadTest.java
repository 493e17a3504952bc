package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.anythink.expressad.foundation.network.download.DownloadManager;
import com.anythink.expressad.foundation.request.Callback;
import com.anythink.expressad.foundation.request.RequestQueue;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import com.anythink.expressad.foundation.network.http.error.NetworkError;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Test
    public void downloadRunsThroughRequestQueueToTheServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        AtomicInteger hits = new AtomicInteger();
        server.createContext("/f", ex -> {
            hits.incrementAndGet();
            byte[] body = "hello".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "f.bin");
            AtomicBoolean done = new AtomicBoolean();
            AtomicInteger code = new AtomicInteger();
            DownloadManager manager = new DownloadManager(new RequestQueue(RuntimeEnvironment.getApplication()));
            DownloadManager.DownloadTask2 task = manager.enqueue(target, "http://localhost:" + server.getAddress().getPort() + "/f",
                    new Callback<Void>() {
                        @Override public void onComplete() { done.set(true); }
                        @Override public void onError(NetworkError e) { code.set(e.code); }
                    });
            for (int i = 0; i < 500 && !done.get(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(done.get());
            assertEquals(DownloadManager.DownloadTask2.STATE_DONE, task.state);
            assertEquals(1, hits.get());
            // The temp file's open mode is a hidden string, so writing the body fails: error 4, no file.
            assertEquals(4, code.get());
            assertFalse(target.exists());
            assertTrue(manager.tasks.isEmpty());
        } finally {
            server.stop(0);
        }
    }
}
