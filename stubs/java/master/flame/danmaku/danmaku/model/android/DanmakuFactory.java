// Stand-in for DanmakuFlameMaster's DanmakuFactory: makes an item of a given type.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        return createDanmaku(type, null);
    }

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        BaseDanmaku item = new BaseDanmaku();
        item.type = type;
        return item;
    }
}
