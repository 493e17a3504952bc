// Stand-in for the AnyThink SDK's BaseLoader: GETs one URL on a task and hands the body to onResponse.
package com.anythink.core.common.res.image;

import com.anythink.core.common.util.task.Task;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class BaseLoader {
    /** The URL. */
    public String FORMAT_3;
    /** Content length of the last response. */
    public long MODE_NONE;
    /** Start, connected and finished times (ms), and the elapsed ms, of the last load. */
    public long FORMAT_5, FORMAT_6, FORMAT_7, FORMAT_8;
    public Map<String, String> headers;

    public BaseLoader() { }

    public BaseLoader(String url) { FORMAT_3 = url; }

    public void onPrepare() { }

    public Map<String, String> getHeaders() { return headers; }

    public void onStop() { }

    public boolean onResponse(InputStream in) { return false; }

    public void runTask(Task task) { task.run(); }

    public void onFailed(String code, String msg) { }

    public void load() {
        onPrepare();
        runTask(new Task() {
            @Override
            public void run() {
                HttpURLConnection c = null;
                try {
                    FORMAT_5 = System.currentTimeMillis();
                    c = (HttpURLConnection) new URL(FORMAT_3).openConnection();
                    Map<String, String> h = getHeaders();
                    if (h != null) for (Map.Entry<String, String> e : h.entrySet()) c.setRequestProperty(e.getKey(), e.getValue());
                    int code = c.getResponseCode();
                    FORMAT_6 = System.currentTimeMillis();
                    if (code / 100 != 2) {
                        onFailed(String.valueOf(code), c.getResponseMessage());
                        return;
                    }
                    MODE_NONE = c.getContentLengthLong();
                    try (InputStream in = c.getInputStream()) {
                        onResponse(in);
                    }
                    FORMAT_7 = System.currentTimeMillis();
                    FORMAT_8 = FORMAT_7 - FORMAT_5;
                } catch (Exception e) {
                    onFailed("", String.valueOf(e));
                } finally {
                    if (c != null) c.disconnect();
                }
            }
        });
    }
}
