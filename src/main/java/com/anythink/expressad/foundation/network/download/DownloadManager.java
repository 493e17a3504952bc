/*
 * Queues file downloads and runs at most maxConcurrent of them at once (3 by default) through a
 * shared RequestQueue. enqueue wraps each download in a DownloadTask2, appends it to tasks and
 * calls scheduleNext. scheduleNext counts the running tasks and starts idle ones in list order
 * until the cap is reached. A task that finishes or is cancelled removes itself from the list,
 * which triggers another scheduling pass so the freed slot is filled. The tasks list is read and
 * changed under the manager's monitor. Uploads skip the task list and go straight to the
 * dispatcher as multipart form requests.
 */
package com.anythink.expressad.foundation.network.download;

import com.anythink.expressad.foundation.request.Callback;
import com.anythink.expressad.foundation.request.CallbackAdapter;
import com.anythink.expressad.foundation.request.RequestQueue;
import com.anythink.expressad.foundation.request.Response2;
import com.anythink.expressad.foundation.network.http.error.NetworkError;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

public final class DownloadManager {
    /**
     * Executes every FileDownload started by a task and every upload FormRequest.
     */
    public RequestQueue dispatcher;
    /**
     * Cap on tasks in STATE_RUNNING, as counted by scheduleNext.
     */
    public int maxConcurrent;

    /**
     * Idle, running and paused tasks in insertion order, which is also the order idle tasks are
     * started in.
     */
    public LinkedList<DownloadTask2> tasks = new LinkedList<>();

    /**
     * Removes the task under the lock, then rescans so that another idle task can take the freed
     * slot.
     */
    private void removeTask(DownloadTask2 task) {
        synchronized (this) {
            this.tasks.remove(task);
        }
        scheduleNext();
    }

    // Starts idle tasks until maxConcurrent tasks are running.
    private void scheduleNext() {
        synchronized (this) {
            // The first pass counts running tasks. For example, with a cap of 3 and one task
            // running, the second pass starts at most two more. startTask returns false for
            // running, paused, done or cancelled tasks, so those are skipped without being
            // counted.
            int countRunningTask = 0;
            Iterator<DownloadTask2> it = this.tasks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().isRunning()) {
                    countRunningTask++;
                }
            }
            if (countRunningTask < this.maxConcurrent) {
                Iterator<DownloadTask2> it2 = this.tasks.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (startTask(it2.next())) {
                        countRunningTask++;
                        // Equality is enough to stop: the count starts below the cap and rises by
                        // one per start.
                        if (countRunningTask == this.maxConcurrent) {
                            break;
                        }
                    }
                }
            }
        }
    }

    private DownloadTask2 enqueuePath(String path, String url, Callback<Void> callback) {
        return enqueue(new File(path), url, callback);
    }

    /**
     * The task is added before scheduling so it can start immediately if a slot is free. The
     * caller can keep the returned task to cancel it later.
     */
    public final DownloadTask2 enqueue(File file, String url, Callback<Void> callback) {
        DownloadTask2 task = new DownloadTask2(file, url, callback);
        synchronized (this) {
            this.tasks.add(task);
        }
        scheduleNext();
        return task;
    }

    /**
     * Sends the file as a single multipart part named after the file, with an empty params map and
     * method code 1. A null content type leaves FormPart's default in place. FormPart throws
     * IllegalArgumentException if the file cannot be opened.
     */
    public final void uploadFile(File file, String url, Callback<String> callback) {
        dispatcher.add(new FormRequest(1, url, new java.util.HashMap<>(), new com.anythink.expressad.foundation.network.multipart.FormPart[]{new com.anythink.expressad.foundation.network.multipart.FormPart(file.getName(), file, file.getName(), null)}, callback));
    }

    public static boolean startTask(DownloadTask2 task) {
        return task.start();
    }

    /**
     * Static entry point used by inner tasks to remove themselves. The rescheduling pass runs
     * after the removal lock is released.
     */
    public static void removeTaskFrom(DownloadManager download, DownloadTask2 task) {
        synchronized (download) {
            download.tasks.remove(task);
        }
        download.scheduleNext();
    }

    public DownloadManager(RequestQueue dispatcher) {
        this.dispatcher = dispatcher;
        this.maxConcurrent = 3;
    }

    public static RequestQueue getDispatcher(DownloadManager download) {
        return download.dispatcher;
    }

    /**
     * Cancels every listed task, which also cancels the FileDownload of any running one, and
     * leaves the list empty.
     */
    public final void cancelAll() {
        // cancel() removes idle, running or paused tasks; a task that has just finished is
        // removed here, so each step advances this loop. Java monitors are reentrant, so the
        // nested lock in removeTaskFrom does not block.
        synchronized (this) {
            while (!this.tasks.isEmpty()) {
                DownloadTask2 task = this.tasks.get(0);
                if (!task.cancel()) {
                    this.tasks.remove(task);
                }
            }
        }
    }

    /**
     * One queued download. Its FileDownload exists only after start has run, and state holds one
     * of the STATE_ constants.
     */
    public final class DownloadTask2 {
        public static final int STATE_CANCELLED = 4;
        public static final int STATE_DONE = 3;
        public static final int STATE_IDLE = 0;
        public static final int STATE_PAUSED = 2;
        public static final int STATE_RUNNING = 1;
        public Callback<Void> callback;
        public FileDownload download;
        public File file;
        /**
         * Starts at STATE_IDLE because an int field defaults to 0. Transitions are: 0 to 1 on
         * start, 0 or 1 to 2 on pause, 2 to 0 on resume, 1 to 3 on completion, and 0, 1 or 2 to 4
         * on cancel.
         */
        public int state;
        public String url;

        private int getState() {
            return this.state;
        }

        public DownloadTask2(String path, String url, Callback<Void> callback) {
            this(new File(path), url, callback);
        }

        /**
         * An idle or running task becomes paused; a running one first has its FileDownload
         * cancelled. Rescheduling afterwards lets another idle task use the slot. Paused, done or
         * cancelled tasks return false.
         */
        private boolean pause() {
            switch (this.state) {
                case 0:
                    this.state = 2;
                    DownloadManager.scheduleNextOf(DownloadManager.this);
                    return true;
                case 1:
                    this.download.cancel();
                    this.state = 2;
                    DownloadManager.scheduleNextOf(DownloadManager.this);
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Only a paused task goes back to idle. It runs again when scheduleNext finds a free slot,
         * and start then builds a fresh FileDownload.
         */
        private boolean resume() {
            if (this.state != 2) {
                return false;
            }
            this.state = 0;
            DownloadManager.scheduleNextOf(DownloadManager.this);
            return true;
        }

        /**
         * Idle, running and paused tasks become cancelled and are removed from the manager; paused
         * has no case and falls through the switch. Done or already cancelled tasks return false
         * and stay in the list, which is why cancelAll removes them itself.
         */
        public final boolean cancel() {
            switch (this.state) {
                case 0:
                    break;
                case 1:
                    this.download.cancel();
                    break;
                case 3:
                case 4:
                    return false;
            }
            this.state = 4;
            DownloadManager.removeTaskFrom(DownloadManager.this, this);
            return true;
        }

        public final boolean isRunning() {
            return this.state == 1;
        }

        /**
         * Only an idle task starts. It wraps the caller's callback so that events after onStopped
         * are not forwarded, marks the task running, queues the download, and returns true so
         * scheduleNext counts it.
         */
        private boolean start() {
            if (this.state != 0) {
                return false;
            }
            this.download = new FileDownload(this.file, this.url);
            this.download.setCallback(new CallbackAdapter<Void>() {
                // Once this is set by onStopped, response, completion and error events are
                // dropped. A stopped download is therefore neither marked done nor removed by this
                // adapter.
                private boolean stopped;

                @Override
                public final void onProgress(long bytes, long total) {
                    DownloadTask2.this.callback.onProgress(bytes, total);
                }

                @Override
                public final void onStopped() {
                    DownloadTask2.this.callback.onStopped();
                    this.stopped = true;
                }

                @Override
                public final void onStarted() {
                    DownloadTask2.this.callback.onStarted();
                }

                @Override
                public final void onResponse(Response2<Void> response) {
                    if (!this.stopped) {
                        DownloadTask2.this.callback.onResponse(response);
                    }
                }

                @Override
                public final void onComplete() {
                    if (!this.stopped) {
                        // The task is marked done before the caller is notified. Removing it then
                        // frees the slot and starts the next idle task.
                        DownloadTask2.this.state = 3;
                        DownloadTask2.this.callback.onComplete();
                        DownloadManager.removeTaskFrom(DownloadManager.this, DownloadTask2.this);
                    }
                }

                @Override
                public final void onError(NetworkError error) {
                    if (!this.stopped) {
                        DownloadTask2.this.callback.onError(error);
                    }
                }
            });
            this.state = 1;
            DownloadManager.getDispatcher(DownloadManager.this).add(this.download);
            return true;
        }

        /**
         * The task starts idle and holds no FileDownload until start runs.
         */
        public DownloadTask2(File file, String url, Callback<Void> callback) {
            this.file = file;
            this.callback = callback;
            this.url = url;
        }
    }

    /**
     * Builds a bare FileDownload with no task, callback or scheduling.
     */
    public static FileDownload createDownload(File target, String url) {
        return new FileDownload(target, url);
    }

    /**
     * Gives inner tasks access to the private scheduling pass.
     */
    public static void scheduleNextOf(DownloadManager download) {
        download.scheduleNext();
    }
}
