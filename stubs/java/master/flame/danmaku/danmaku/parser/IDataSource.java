package master.flame.danmaku.danmaku.parser;

/**
 * Stands in for DanmakuFlameMaster's loaded danmaku data (not served).
 */
public interface IDataSource<T> {
    T data();
}
