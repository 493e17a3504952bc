/*
 * Keeps a single process-wide registry that maps each url to one DownloadTask2, so repeated
 * requests for a url share that task's callbacks, state and file.
 */
package com.anythink.core.common.res.download;

import java.util.HashMap;
import java.util.Map;

public class DownloadTaskManager {
    public final Map<String, DownloadTask2> tasks = new HashMap<>();
    public static volatile DownloadTaskManager instance;

    /**
     * Double-checked locking on a volatile field creates the instance once, even when threads race
     * on the first call.
     */
    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates and stores a task on the first lookup of a url; tasks are never removed here, so
     * later calls reuse it even after it finishes.
     */
    public final DownloadTask2 getTask(String url) {
        DownloadTask2 task = tasks.get(url);
        if (task == null) {
            task = new DownloadTask2(url);
            tasks.put(url, task);
        }
        return task;
    }

}
