package master.flame.danmaku.danmaku.model;

/**
 * Stands in for DanmakuFlameMaster's danmaku collection (not served).
 */
public interface IDanmakus {
    int size();
}
