// Stand-in for DanmakuFlameMaster's BaseDanmakuParser: the fields subclasses read and the parse hook.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    protected IDataSource<?> mDataSource;
    protected DanmakuTimer mTimer;
    protected float mDispDensity;
    protected DanmakuContext mContext;

    protected abstract Danmakus parse();
}
