/*
 * Offers a lazily created shared manager and static entry points that start dynamic view loading
 * by constructing a DynViewRenderer, from either a context with ad data or a DynViewConfig, with
 * the caller's properties or an empty map. The renderer object is not kept, so only its
 * construction matters here. releaseAll drops the ViewActionController and ViewActionDispatcher
 * singletons so that later getInstance calls build new ones.
 */
package com.anythink.expressad.video.dynview;

import android.content.Context;

import com.anythink.expressad.foundation.entity.AdData;
import com.anythink.expressad.video.dynview.action.ViewActionController;
import com.anythink.expressad.video.dynview.action.ViewActionDispatcher;
import com.anythink.expressad.video.dynview.listener.OnViewLoadingListener;
import com.anythink.expressad.video.dynview.render.DynViewRenderer;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynViewManager {

    public volatile static DynViewManager instance = null;

    public Map<String, SoftReference<android.view.View>> viewCache = new HashMap<>();


    /**
     * Double-checked locking: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two racing threads from each creating one; volatile
     * makes the finished object visible to other threads.
     */
    public static DynViewManager getInstance() {
        if (instance == null) {
            synchronized (DynViewManager.class) {
                if (instance == null) {
                    instance = new DynViewManager();
                }
                return instance;
            }
        }
        return instance;
    }

    /**
     * 准备函数
     */
    public static void prepare() {

    }


    public static void loadInContext(Context context, List<AdData> data, OnViewLoadingListener onViewLoadingListener, Map<String, Object> properties) {
        new DynViewRenderer(context, data, onViewLoadingListener, properties);
    }

    public static void loadDefault(DynViewConfig config, OnViewLoadingListener onViewLoadingListener) {
        // Passes a fresh empty map instead of null, so the renderer always receives a properties
        // map.
        new DynViewRenderer(config, onViewLoadingListener, new HashMap<String, Object>());
    }

    public static void loadWithParams(DynViewConfig config, OnViewLoadingListener onViewLoadingListener, Map<String, Object> properties) {
        new DynViewRenderer(config, onViewLoadingListener, properties);
    }

    /**
     * 重置相关单例
     */
    public static void releaseAll() {
        ViewActionController.getInstance();
        ViewActionController.reset();
        ViewActionDispatcher.getInstance();
        ViewActionDispatcher.reset();
    }
}
