// Stand-in for DanmakuFlameMaster's BaseDanmakuParser: data source, timer and context for parse().
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class BaseDanmakuParser {
    protected IDataSource<?> mDataSource;
    protected DanmakuTimer mTimer = new DanmakuTimer();
    protected DanmakuContext mContext = DanmakuContext.create();
    protected float mDispDensity = 1f;

    public BaseDanmakuParser load(IDataSource<?> source) {
        mDataSource = source;
        return this;
    }

    public BaseDanmakuParser setConfig(DanmakuContext context) {
        mContext = context;
        return this;
    }

    protected abstract IDanmakus parse();
}
