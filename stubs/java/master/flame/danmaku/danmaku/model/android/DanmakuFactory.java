// Stand-in for DanmakuFlameMaster's DanmakuFactory: makes a plain item of the given type.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        return createDanmaku(type);
    }
}
