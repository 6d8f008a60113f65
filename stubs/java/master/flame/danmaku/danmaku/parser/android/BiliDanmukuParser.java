package master.flame.danmaku.danmaku.parser.android;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stands in for DanmakuFlameMaster's Bilibili XML parser (not served): each
 * {@code <d p="seconds,type,size,color,...">text</d>} becomes a danmaku of that time, size and
 * colour; types this replacement doesn't draw are skipped.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus result = new Danmakus();
        if (mDataSource == null || !(mDataSource.data() instanceof byte[])) return result;
        try {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput(new ByteArrayInputStream((byte[]) mDataSource.data()), "UTF-8");
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG || !"d".equals(xml.getName())) continue;
                String[] p = xml.getAttributeValue(null, "p").split(",");
                BaseDanmaku item = mContext.mDanmakuFactory.createDanmaku(Integer.parseInt(p[1]));
                if (item == null) continue;
                item.setTime((long) (Float.parseFloat(p[0]) * 1000));
                item.textSize = Float.parseFloat(p[2]);
                item.textColor = (int) (Long.parseLong(p[3]) | 0xFF000000L);
                item.text = xml.nextText();
                result.addItem(item);
            }
        } catch (Exception e) {
            // a broken file gives the danmakus read before the fault
        }
        return result;
    }
}
