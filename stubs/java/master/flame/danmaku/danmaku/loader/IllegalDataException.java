package master.flame.danmaku.danmaku.loader;

/**
 * Stands in for DanmakuFlameMaster's error for a danmaku file that can't be read (not served).
 */
public class IllegalDataException extends Exception {
    public IllegalDataException(Throwable cause) {
        super(cause);
    }
}
