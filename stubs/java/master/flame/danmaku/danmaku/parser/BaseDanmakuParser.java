package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/**
 * Stands in for DanmakuFlameMaster's parser base (not served): turns a data source into the
 * danmakus a view starts with.
 */
public abstract class BaseDanmakuParser {
    protected IDataSource<?> mDataSource;
    protected DanmakuContext mContext;

    public BaseDanmakuParser load(IDataSource<?> source) {
        mDataSource = source;
        return this;
    }

    public IDanmakus getDanmakus(DanmakuContext context) {
        mContext = context;
        return parse();
    }

    protected abstract IDanmakus parse();
}
