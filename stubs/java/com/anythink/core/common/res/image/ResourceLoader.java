// Stand-in for the AnyThink SDK's ResourceLoader: GETs one resource URL on a worker and hands the body to saveStream.
package com.anythink.core.common.res.image;

import com.anythink.core.common.util.task.Worker;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class ResourceLoader {
    public String resourceUrl;
    /** Content length of the response, bytes read from it, bytes kept; start and end of the load (ms). */
    public long contentLength, downloadedSize, savedSize, startTime, endTime;

    public ResourceLoader(String resourceUrl) { this.resourceUrl = resourceUrl; }

    public abstract boolean saveStream(InputStream stream);
    public void onLoadStart() { }
    public void onLoadSuccess() { }
    public void onLoadFailed(String code, String message) { }
    public Map<String, String> getHeaders() { return null; }
    public void startWorker(Worker worker) { worker.run(); }

    public void execute() {
        onLoadStart();
        startWorker(new Worker() {
            @Override
            public void run() {
                startTime = System.currentTimeMillis();
                HttpURLConnection c = null;
                try {
                    c = (HttpURLConnection) new URL(resourceUrl).openConnection();
                    Map<String, String> h = getHeaders();
                    if (h != null) for (Map.Entry<String, String> e : h.entrySet()) c.setRequestProperty(e.getKey(), e.getValue());
                    int code = c.getResponseCode();
                    contentLength = c.getContentLengthLong();
                    if (code != HttpURLConnection.HTTP_OK) { endTime = System.currentTimeMillis(); onLoadFailed(String.valueOf(code), c.getResponseMessage()); return; }
                    InputStream in = new FilterInputStream(c.getInputStream()) {
                        @Override public int read() throws IOException { int b = super.read(); if (b >= 0) downloadedSize++; return b; }
                        @Override public int read(byte[] buf, int off, int len) throws IOException { int n = super.read(buf, off, len); if (n > 0) downloadedSize += n; return n; }
                    };
                    boolean saved = saveStream(in);
                    endTime = System.currentTimeMillis();
                    if (saved) { savedSize = downloadedSize; onLoadSuccess(); } else onLoadFailed("-1", "save failed");
                } catch (Exception e) {
                    endTime = System.currentTimeMillis();
                    onLoadFailed("-1", e.getMessage());
                } finally {
                    if (c != null) c.disconnect();
                }
            }
        });
    }
}
