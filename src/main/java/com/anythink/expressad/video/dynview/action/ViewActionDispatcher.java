/*
 * Routes a DynViewConfig to one ViewRenderer entry point by its numeric type and passes the view,
 * properties and listener through unchanged. dispatch stores the renderer's session in the shared
 * session field only for type 1, and the private pause and end helpers act on that field only when
 * it is non-null. The static render methods skip the type switch and call one ViewRenderer mode
 * directly. A single instance is created lazily, and reset() discards it, so the next getInstance
 * starts with no session.
 */
package com.anythink.expressad.video.dynview.action;

import android.view.View;

import com.anythink.expressad.video.dynview.DynViewConfig;
import com.anythink.expressad.video.dynview.factory.ViewRenderer;
import com.anythink.expressad.video.dynview.listener.DynViewListener;
import com.anythink.expressad.video.dynview.session.DynViewSession;

import java.util.ArrayList;
import java.util.Map;

public class ViewActionDispatcher {

    public volatile static ViewActionDispatcher instance = null;

    public DynViewSession session;

    /**
     * Same double-checked locking as the manager: the unlocked test avoids the lock after
     * creation, and volatile publishes the constructed object to other threads.
     */
    public static ViewActionDispatcher getInstance() {
        if (instance == null) {
            synchronized (ViewActionDispatcher.class) {
                if (instance == null) {
                    instance = new ViewActionDispatcher();
                }
                return instance;
            }
        }
        return instance;
    }

    public static void init() {

    }

    public static void renderSimple(DynViewConfig config, android.view.View view, DynViewListener dynViewListener) {
        new ViewRenderer().renderSimple(config, view, dynViewListener);
    }

    public static void renderPrimary(DynViewConfig config, android.view.View view, Map properties, DynViewListener dynViewListener) {
        new ViewRenderer().renderPrimary(config, view, properties, dynViewListener);
    }

    public static void renderSecondary(DynViewConfig config, android.view.View view, Map properties, DynViewListener dynViewListener) {
        new ViewRenderer().renderSecondary(config, view, properties, dynViewListener);
    }

    /**
     * Only clears the static reference; code that still holds the old instance keeps it, together
     * with its session.
     */
    public static void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    // 按配置类型分发渲染，未知类型直接回调空列表
    public final void dispatch(View view, final DynViewConfig dynConfig, Map properties, DynViewListener dynViewListener) {
        // dynConfig must be non-null, or reading the type throws before any rendering starts.
        int type = dynConfig.getType();
        switch (type) {
            case 1:
                ViewRenderer viewRenderer = new ViewRenderer();
                viewRenderer.render(dynConfig, view, properties, dynViewListener);
                // Read after render returns, so the field holds whatever session that renderer
                // set, possibly null; it replaces any earlier session without pausing or ending
                // it.
                session = viewRenderer.session;
                return;
            // These five types share the primary rendering path and do not touch the session
            // field.
            case 102:
            case 202:
            case 302:
            case 802:
            case 904:
                new ViewRenderer().renderPrimary(dynConfig, view, properties, dynViewListener);
                return;
            case 4:
                new ViewRenderer().renderSimple(dynConfig, view, dynViewListener);
                return;
            case 5:
                new ViewRenderer().renderSecondary(dynConfig, view, properties, dynViewListener);
                return;
            default:
                // For any type not listed, the listener gets the original view and an empty list,
                // so dynViewListener must be non-null even for unknown types.
                dynViewListener.onComplete(view, new ArrayList<>());
                break;
        }
    }

    private void startSession(DynViewConfig config, View view, Map properties, DynViewListener dynViewListener) {
        ViewRenderer viewRenderer = new ViewRenderer();
        viewRenderer.render(config, view, properties, dynViewListener);
        // Like the type-1 branch of dispatch, this overwrites session with the new renderer's
        // session.
        session = viewRenderer.session;
    }

    private void pauseSession() {
        if (session != null) {
            session.pause();
        }
    }

    private void endSession() {
        if (session != null) {
            session.end();
        }
    }
}
