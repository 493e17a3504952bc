/*
 * Creates a directory tree described by a DirLayout and lets callers look up each created
 * directory by TemplateKey. init must set the singleton first; ensureDirs then walks the layout
 * depth-first from its root item. Each folder is created and appended as a DirEntry, and
 * getDirFile and getDirPath scan those entries one by one. A child's path is built from its
 * parent's recorded directory, so the parent must be recorded before its children, which the
 * depth-first walk ensures. getInstance returns null when init was never called.
 */
package com.anythink.expressad.foundation.template;

import android.util.Log;

import com.anythink.expressad.foundation.device.ContextUtils;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.sdk.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import strings.codec.StringDecoder;

public final class DirManager {
    public static final String TAG = "AnythinkDirManager";
    /**
     * The singleton is set once by init, and later init calls leave it unchanged.
     */
    public static DirManager instance;

    public DirLayout cache;
    /**
     * Filled by createDirTree in creation order and searched linearly by getDirFile.
     */
    public ArrayList<DirEntry> dirs;

    public DirManager(DirLayout cache) {
        this.cache = cache;
        dirs = new ArrayList<>();
    }

    /**
     * The first call wins, so a later call with a different layout has no effect.
     */
    public static synchronized void init(DirLayout cache) {
        if (instance == null) {
            instance = new DirManager(cache);
        }
    }

    /**
     * get Dir Path
     *
     * @param key
     * @return
     */
    public static String getDirPath(TemplateKey key) {
        // Returns null when there is no instance or no directory is recorded for the key.
        File file = getDirFile(key);
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * 确保描述中的文件夹组件都存在。如果本来不存在，则会创建它们。
     *
     * @return 如果文件夹不存在而且创建也失败了，则返回 false，否则返回 true
     */
    public final boolean ensureDirs() {
        // Returns false at the first failure, and directories recorded before that point remain in
        // dirs.
        return createDirTree(cache.getRootItem());
    }

    /**
     * 获取 DirManager 的实例
     *
     * @return 此方法可能会返回 null
     */
    public static synchronized DirManager getInstance() {
        
        // When no instance exists but a context is available, ContextUtils is initialized first.
        // The instance is then checked again and an error is logged if it is still missing.
        if (instance == null && AppContextHolder.getInstance().getContext() != null) {
            ContextUtils.init(AppContextHolder.getInstance().getContext());
        }
        if (instance == null) {
            android.util.Log.e(StringDecoder.decode("Mh0KBxsaHRg3GgE-Eh0SFBYB"), StringDecoder.decode("HjcaARYQBxwBCj4SHRIUFgFTTk5THQYfHw"));
        }
        return instance;
    }

    public static File getDirFile(TemplateKey key) {
        try {
            DirManager instance = getInstance();
            // Before ensureDirs has run, the list is empty and the lookup returns null.
            if (instance != null && instance.dirs != null && instance.dirs.size() > 0) {
                ArrayList<DirEntry> dirs = getInstance().dirs;
                for (DirEntry dir : dirs) {
                    // The first entry whose key is equal wins.
                    if (dir.key.equals(key)) {
                        return dir.dir;
                    }
                }
            }

        } catch (Throwable e) {
            // Any error is logged and null is returned.
            String msg = e.getMessage();
            Logger.error(StringDecoder.decode("Mh0KBxsaHRg3GgE-Eh0SFBYB"), msg, e);
        }
        return null;
    }

    /**
     * 创建一根目录树
     *
     * @param node
     * @return
     */
    private boolean createDirTree(TemplateItem node) {
        File dir;
        String path;
        // get parent path
        TemplateItem parent = node.getParent();

        // The root item's name is used as the whole path, exactly as given.
        if (parent == null) {
            path = node.getName();
        } else {
            // The parent must already be recorded, which holds because each node is added to dirs
            // before its children are visited.
            dir = getDirFile(parent.getKey());
            if (dir == null) {
                return false;
            } else {
                path = dir.getAbsolutePath() + File.separator + node.getName();
            }
        }
        dir = new File(path);

        // create this dir if necessary
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // add the dir to the directory collection, then, create sub dirs
        dirs.add(new DirEntry(node.getKey(), dir));

        Collection<TemplateItem> children = node.getChildren();
        if (children != null) {
            for (TemplateItem item : children) {
                // Stops at the first child that fails, so later siblings and their subtrees are
                // not created.
                if (!createDirTree(item)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Pairs a layout key with the directory that createDirTree made for it.
     */
    public static final class DirEntry {
        public TemplateKey key;

        public File dir;

        public DirEntry(TemplateKey key, File dir) {
            this.key = key;
            this.dir = dir;
        }
    }
}
