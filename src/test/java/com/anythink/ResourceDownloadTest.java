package com.anythink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.res.download.DownloadTask2;
import com.anythink.core.common.res.download.DownloadTaskManager;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadTest {

    @Test
    public void downloadResumesFromTheBytesOnDiskAndReportsCompletion() throws Exception {
        InitManager.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        byte[] body = new byte[5000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/r", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/r";
            DownloadTask2 task = DownloadTaskManager.getInstance().getTask(url);
            assertSame(task, DownloadTaskManager.getInstance().getTask(url));

            // A partial file from an earlier run: the first 1000 bytes are already there.
            String dir = com.anythink.core.common.res.CampaignDataHolder.getInstance(RuntimeEnvironment.getApplication()).getDirPath(4);
            new File(dir).mkdirs();
            File partial = new File(dir, com.anythink.core.common.util.HashUtil.hash(url));
            try (FileOutputStream out = new FileOutputStream(partial)) {
                out.write(body, 0, 1000);
            }

            List<Integer> progress = new ArrayList<>();
            task.addCallback(new DownloadTask2.TaskCallback() {
                @Override public boolean onProgress(int p, long total, long across) { progress.add(p); return false; }
                @Override public void onError(String code, String msg) { progress.add(-1); }
            });
            task.start();

            assertEquals(Integer.valueOf(20), progress.get(0));
            assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
            assertArrayEquals(body, Files.readAllBytes(partial.toPath()));
            assertEquals(100, task.progress);
        } finally {
            server.stop(0);
        }
    }
}
