package cn.renrador.views.view;

import android.graphics.Canvas;

/**
 * A layer of a board that can draw itself into a recording (or picture) canvas at a scale.
 */
public interface IRecordView {
    void onRecordDraw(Canvas canvas, float scale);
}
