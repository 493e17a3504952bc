// Stand-in for DanmakuFlameMaster's IDanmakuView: the members the app calls.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {
    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    void enableDanmakuDrawingCache(boolean enable);

    void setCallback(DrawHandler.Callback callback);

    void start();

    void show();

    void pause();

    void resume();

    boolean isPaused();

    long getCurrentTime();

    void addDanmaku(BaseDanmaku item);
}
