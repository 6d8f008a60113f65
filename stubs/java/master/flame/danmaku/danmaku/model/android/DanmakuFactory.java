package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Stands in for DanmakuFlameMaster's danmaku factory (not served): type 1 scrolls right to left,
 * the only kind made here.
 */
public class DanmakuFactory {
    public static final int TYPE_SCROLL_RL = 1;

    /** null for a type this replacement does not draw. */
    public BaseDanmaku createDanmaku(int type) {
        return type == TYPE_SCROLL_RL ? new BaseDanmaku(type) : null;
    }
}
