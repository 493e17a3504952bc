/*
 * Tracks cached files on disk through a process-wide singleton that pairs a persistent record
 * store (c) with an in-memory map of key to version (d). b(String) consults the map, then the
 * store, and trusts a record only if its file still exists at the expected length. a(...)
 * registers a file, and b() trims the cache when the store's total size exceeds the limit e. File
 * and record deletions run on the shared background executor, while map access is guarded by this
 * instance's lock.
 */
package com.anythink.core.common.a;

import android.text.TextUtils;

import com.anythink.core.common.diagnostic.n;
import com.anythink.core.common.c.l;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.codec.StringDecoder;

public class j {
    public static volatile j b;
    public final String a = j.class.getSimpleName();
    /**
     * The initializer is always replaced in the constructor by n.a().d(4).
     */
    public long e = 209715200L; // 200 MB default
    public l c = l.a(com.anythink.core.common.c.c_2.a(n.a().f()));
    /**
     * Memo of key to version, only changed while holding this instance's lock.
     */
    public Map<String, Integer> d = new HashMap<>();

    public j() {
        this.e = n.a().d(4);
    }

    public static l a(j manager) {
        return manager.c;
    }

    public static long b(j manager) {
        return manager.e;
    }

    /**
     * Double-checked lazy creation; b is volatile so other threads see a fully built instance.
     */
    public static j a() {
        if (b == null) {
            synchronized (j.class) {
                if (b == null) {
                    b = new j();
                }
            }
        }
        return b;
    }

    /**
     * 超出缓存上限时删除缓存文件
     */
    public final void b() {
        com.anythink.core.common.k.b.a_2.a().a(new Runnable() {
            @Override
            public final void run() {
                List<i_2> list = new ArrayList<>();
                // At or below the limit e nothing is removed.
                long size = j.a(j.this).c();
                StringBuilder sb = new StringBuilder(StringDecoder.decode("ARYQChAfFiADEhAWUxAbFhAYUxAGATccBB0fHBIXFhclGhcWHDUaHxYgGgkWSQ"));
                sb.append(size);
                sb.append(StringDecoder.decode("Xz4yKywlOjc2PCwwMjA7NiwgOik2SQ"));
                sb.append(j.b(j.this));
                if (size > j.b(j.this)) {
                    // Each record returned by the store's d() loses its file, then its store
                    // record, then its memo entry.
                    list = j.a(j.this).d();
                    StringBuilder sb2 = new StringBuilder(StringDecoder.decode("ARYQChAfFiADEhAWUwAHEgEHUwccUxcWHxYHFlMFGhcWHFMVGh8WXxUaHxZTHxoAB1MAGgkWSQ"));
                    sb2.append(list.size());
                    for (i_2 cacheInfo : list) {
                        try {
                            File file = new File(cacheInfo.b());
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Throwable ignored) {
                        }
                        j.a(j.this).b(cacheInfo.a());
                        // This runs on the executor thread, so the map is locked here just as the
                        // synchronized methods lock it.
                        synchronized (j.this) {
                            j.this.d.remove(cacheInfo.a());
                        }
                    }
                }
            }
        });
    }

    public final synchronized int b(String key) {
        // A memo hit returns without touching the disk, so a file removed later is not noticed
        // until its entry is dropped.
        if (d.containsKey(key) && d.get(key) != null) {
            return d.get(key);
        }
        i_2 cacheInfo = c.a(key);
        // No record, or a version of zero or less, counts as not cached.
        if (cacheInfo == null || cacheInfo.c() <= 0) {
            return 0;
        }
        File file = new File(cacheInfo.b());
        // Example: a record expecting 1000 bytes with a 600-byte file returns 0 and schedules
        // removal; the memo stays empty, so the next call checks again.
        if (!file.exists() || file.length() < cacheInfo.e()) {
            // 文件缺失或不完整时删除文件和记录
            if (cacheInfo != null) {
                com.anythink.core.common.k.b.a_2.a().a(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            File file = new File(cacheInfo.b());
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Throwable ignored) {
                        }
                        j.a(j.this).b(cacheInfo.a());
                    }
                });
            }

            return 0;
        } else {
            d.put(key, cacheInfo.c());
            return cacheInfo.c();
        }
    }

    /**
     * Deletes the file and the store record on the executor; null is ignored.
     */
    private void a(i_2 cacheInfo) {
        if (cacheInfo != null) {
            com.anythink.core.common.k.b.a_2.a().a(new Runnable() {
                @Override
                public final void run() {
                    try {
                        File file = new File(cacheInfo.b());
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Throwable ignored) {
                    }
                    j.a(j.this).b(cacheInfo.a());
                }
            });
        }
    }

    public final synchronized void a(String key, String filePath, long fileSize, long expireTime, int version, boolean async) {
        // The memo is updated immediately, so b(key) returns this version before the record is
        // written. When async is false, the record is written on the caller's thread.
        d.put(key, version);
        if (async) {
            com.anythink.core.common.k.b.a_2.a().a(new Runnable() {
                @Override
                public final void run() {
                    j.a(j.this).a(key, filePath, fileSize, expireTime, version);
                }
            });
        } else {
            c.a(key, filePath, fileSize, expireTime, version);
        }
    }

    /**
     * Reads the store directly and bypasses the memo; a null or empty key gives null without a
     * lookup.
     */
    public final i_2 a(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return c.a(key);
    }
}
