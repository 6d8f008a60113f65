package master.flame.danmaku.danmaku.model;

/**
 * Stands in for DanmakuFlameMaster's danmaku item (not served): what to show, when, and how big.
 */
public class BaseDanmaku {
    public final int type;
    private long time;
    public CharSequence text;
    public int padding;
    public byte priority;
    public boolean isLive;
    public float textSize = -1;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    public float paintWidth = -1;
    public float paintHeight = -1;
    /** The line of the view it scrolls on. */
    public int line;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
