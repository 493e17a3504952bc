/*
 * Fans download progress and error events out to every registered ProgressListener from one
 * process-wide instance. getInstance creates that instance lazily with double-checked locking, and
 * the volatile field makes it visible across threads. Listeners sit in a copy-on-write list.
 * notifyProgress and notifyError iterate a snapshot without locking, while addListener and
 * removeListener change the list under the instance monitor. A listener added or removed during a
 * notification does not change that pass.
 */
package com.anythink.basead.cache;

import com.anythink.basead.model.StringPair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoaderRegistry {
    public static final String TAG = "c";

    public static volatile LoaderRegistry instance;

    public List<ProgressListener> listeners = new CopyOnWriteArrayList<>();

    public static LoaderRegistry getInstance() {
        if (instance == null) {
            synchronized (LoaderRegistry.class) {
                if (instance == null) {
                    instance = new LoaderRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Matches by reference identity rather than equals and removes only the first match; a
     * listener that is not registered is ignored.
     */
    public final void removeListener(ProgressListener listener) {
        synchronized (this) {
            int index = -1;
            for (int i = 0, size = listeners.size(); i < size; i++) {
                if (listener == listeners.get(i)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                listeners.remove(index);
            }
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice receives each event twice until it is
     * removed twice.
     */
    public final synchronized void addListener(ProgressListener listener) {
        listeners.add(listener);
    }

    /**
     * Calls each listener on the caller's thread in registration order; an exception thrown by one
     * listener ends the loop before later listeners.
     */
    public final void notifyProgress(String url, int progress) {
        List<ProgressListener> localListeners = listeners;
        if (localListeners != null) {
            for (ProgressListener listener: localListeners) {
                listener.onProgress(url, progress);
            }
        }
    }

    public final void notifyError(String url, StringPair p) {
        List<ProgressListener> localListener = listeners;
        if (localListener != null) {
            for (ProgressListener listener: localListener) {
                listener.onError(url, p);
            }
        }
    }

    public interface ProgressListener {
        void onProgress(String url, int progress);

        void onError(String url, StringPair p);
    }
}
