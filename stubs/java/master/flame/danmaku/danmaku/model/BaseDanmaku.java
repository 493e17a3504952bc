// Stand-in for DanmakuFlameMaster's BaseDanmaku: one danmaku item's data.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public long time;
    public CharSequence text;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public int index;
    public int type;
    public DanmakuTimer timer;
    public int padding;
    public byte priority;
    public boolean isLive;

    public void setTime(long time) { this.time = time; }
    public long getTime() { return time; }
    public void setTimer(DanmakuTimer timer) { this.timer = timer; }
}
