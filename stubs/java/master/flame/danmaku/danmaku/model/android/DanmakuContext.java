// Stand-in for DanmakuFlameMaster's DanmakuContext: holds the item factory.
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    public static DanmakuContext create() { return new DanmakuContext(); }
}
