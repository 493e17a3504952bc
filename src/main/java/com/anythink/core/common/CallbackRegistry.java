/*
 * Keeps one shared registry that maps string keys to lists of Callback listeners. Adding, removing
 * and notifying each hand their work to TaskExecutor and return at once. The posted runnable locks
 * the registry, so changes to a key's list never overlap with a notify loop over it. Whether a
 * notify sees an add posted just before it depends on the order in which TaskExecutor runs the two
 * tasks.
 */
package com.anythink.core.common;

import android.text.TextUtils;

import com.anythink.core.common.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CallbackRegistry {
    public static final String DEFAULT_KEY = "1";

    /**
     * Double-checked locking on the volatile field creates the instance only once.
     */
    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }

    public static volatile CallbackRegistry instance;
    /**
     * The lists are plain ArrayLists, so they are read and changed only while holding the registry
     * monitor inside the posted tasks.
     */
    public ConcurrentHashMap<String, List<Callback>> listeners = new ConcurrentHashMap<>();

    /**
     * An empty key or null listener is ignored. List.remove drops only the first equal entry, so a
     * listener added twice needs two removes, and an emptied list stays in the map.
     */
    public final synchronized void removeListener(final String key, final Callback listener) {
        if (TextUtils.isEmpty(key) || listener == null) {
            return;
        }

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (CallbackRegistry.this) {
                    List<Callback> listnerList = listeners.get(key);
                    if (listnerList != null) {
                        listnerList.remove(listener);
                    }
                }
            }
        });
    }

    public final void addListener(final String event, final Callback listener) {
        if (listener == null) {
            return;
        }

        final String key = event;
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (this) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (CallbackRegistry.this) {
                        List<Callback> listnerList = listeners.get(key);
                        // The first listener for a key creates its list; duplicates are not
                        // filtered.
                        if (listnerList == null) {
                            listnerList = new ArrayList<>();
                            listeners.put(key, listnerList);
                        }
                        listnerList.add(listener);
                    }
                }
            });
        }
    }

    /**
     * Callbacks run on the executor thread while holding the registry monitor. A callback that
     * calls addListener or removeListener re-enters the monitor on the same thread and only posts
     * a task, so the list being iterated is not changed mid-loop.
     */
    public final synchronized void notifyListeners(final String key, final Object data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<Callback> listnerList;
                synchronized (CallbackRegistry.this) {
                    listnerList = listeners.get(key);
                    if (listnerList == null) return;
                    for (Callback listener : listnerList) {
                        if (listener == null) continue;
                        listener.onNotify(data);
                    }
                }
            }
        });
    }

    public interface Callback {
         void onNotify(Object object);
    }
}
