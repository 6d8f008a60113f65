package master.flame.danmaku.danmaku.model;

/**
 * Stands in for DanmakuFlameMaster's play clock (not served).
 */
public class DanmakuTimer {
    public long currMillisecond;
}
