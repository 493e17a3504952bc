// Stand-in for DanmakuFlameMaster's DanmakuTimer: the current play time in ms.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
