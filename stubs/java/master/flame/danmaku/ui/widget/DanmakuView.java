// Stand-in for DanmakuFlameMaster's DanmakuView: a plain view that keeps the state it is given and the items added.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    public final List<BaseDanmaku> items = new ArrayList<>();
    private DrawHandler.Callback callback;
    private boolean paused = true;
    private long startTime = -1;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Like the library, "prepared" is reported later on the UI thread, once a callback is there.
    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        new Handler(Looper.getMainLooper()).post(() -> { if (callback != null) callback.prepared(); });
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        paused = false;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        if (startTime >= 0) paused = false;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public long getCurrentTime() {
        return startTime < 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        items.add(item);
        if (callback != null) callback.danmakuShown(item);
    }
}
