package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * A small working replacement for DanmakuFlameMaster's view (the library is not served): each
 * danmaku scrolls across the view from right to left, starting at its time on the view's clock,
 * on the next of the view's lines (three unless the settings say otherwise). It draws on the UI
 * thread, with no cache.
 */
public class DanmakuView extends View implements IDanmakuView {
    private static final long DURATION = 3800;
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private DanmakuContext config = DanmakuContext.create();
    private boolean prepared, started, paused, visible = true;
    private long clockBase, pausedAt;
    private int nextLine;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        IDanmakus loaded = parser.getDanmakus(config);
        if (loaded instanceof Danmakus) {
            for (BaseDanmaku item : ((Danmakus) loaded).items) addDanmaku(item);
        }
        prepared = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.prepared();
            }
        });
    }

    @Override
    public void showFPS(boolean show) {
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void start() {
        started = true;
        paused = false;
        clockBase = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    public void pause() {
        if (started && !paused) {
            pausedAt = getCurrentTime();
            paused = true;
        }
    }

    @Override
    public void resume() {
        if (paused) {
            clockBase = SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    @Override
    public void release() {
        items.clear();
        prepared = started = false;
    }

    @Override
    public long getCurrentTime() {
        if (!started) return 0;
        return paused ? pausedAt : SystemClock.uptimeMillis() - clockBase;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        setPaint(item);
        config.cacheStuffer.measure(item, paint, false);
        Integer lines = config.maximumLines.get(item.type);
        item.line = nextLine % (lines == null ? 3 : lines);
        nextLine++;
        items.add(item);
        invalidate();
    }

    public void show() {
        visible = true;
        invalidate();
    }

    public void hide() {
        visible = false;
        invalidate();
    }

    @Override
    public boolean isShown() {
        return visible && super.isShown();
    }

    private void setPaint(BaseDanmaku item) {
        float size = item.textSize > 0 ? item.textSize : 25 * getResources().getDisplayMetrics().density;
        paint.setTextSize(size * config.scaleTextSize);
        paint.setColor(item.textColor);
    }

    private float left(BaseDanmaku item, long now) {
        long duration = (long) (DURATION / config.scrollSpeedFactor);
        return getWidth() - (getWidth() + item.paintWidth) * (now - item.getTime()) / duration;
    }

    private float top(BaseDanmaku item) {
        return item.line * item.paintHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!visible || !started) return;
        long now = getCurrentTime();
        for (BaseDanmaku item : new ArrayList<>(items)) {
            if (now < item.getTime()) continue;
            float left = left(item, now);
            if (left + item.paintWidth < 0) {
                items.remove(item);
                if (config.cacheStufferProxy != null) config.cacheStufferProxy.releaseResource(item);
                continue;
            }
            if (config.cacheStufferProxy != null) config.cacheStufferProxy.prepareDrawing(item, false);
            setPaint(item);
            config.cacheStuffer.drawBackground(item, canvas, left, top(item));
            config.cacheStuffer.drawText(item, canvas, left, top(item), paint);
        }
        if (!items.isEmpty() && !paused) postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || clickListener == null || !visible) return false;
        long now = getCurrentTime();
        Danmakus hit = new Danmakus();
        for (BaseDanmaku item : items) {
            float left = left(item, now);
            if (now >= item.getTime() && event.getX() >= left && event.getX() <= left + item.paintWidth
                    && event.getY() >= top(item) && event.getY() <= top(item) + item.paintHeight) {
                hit.addItem(item);
            }
        }
        if (hit.size() == 0) return false;
        clickListener.onDanmakuClick(hit.items.get(hit.size() - 1));
        clickListener.onDanmakuClick(hit);
        return true;
    }
}
