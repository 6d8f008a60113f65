package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

/**
 * Stands in for DanmakuFlameMaster's loader factory (not served): the Bilibili-style XML loader
 * reads the whole stream; its data source hands the bytes to the parser.
 */
public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    /** null for a format other than TAG_BILI. */
    public static ILoader create(String tag) {
        if (!TAG_BILI.equals(tag)) return null;
        return new ILoader() {
            private byte[] data = new byte[0];

            @Override
            public void load(InputStream in) throws IllegalDataException {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    data = out.toByteArray();
                } catch (IOException e) {
                    throw new IllegalDataException(e);
                }
            }

            @Override
            public IDataSource<byte[]> getDataSource() {
                return new IDataSource<byte[]>() {
                    @Override
                    public byte[] data() {
                        return data;
                    }
                };
            }
        };
    }
}
