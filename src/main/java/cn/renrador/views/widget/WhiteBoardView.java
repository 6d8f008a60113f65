package cn.renrador.views.widget;

import android.content.Context;

import cn.renrador.views.view.IWhiteBoardView;

/**
 * 白板: a board whose layer is a PenDrawView, which writes with a finger (through the stroke
 * smoother) and rubs out with the rubber.
 */
public class WhiteBoardView extends PenTrajectoryView implements IWhiteBoardView {

    public interface WhiteBoardInterface extends PenTrajectoryInterface {
        /**
         * A touch point as the board took it: position, pressure, state (0x11 writing, 0x00
         * lifted) and 1 for the pen, 0 for the rubber.
         */
        void onTouchOutPoint(float x, float y, int pressure, byte state, int type);

        /**
         * Replay speed steps; each step takes 12 ms off a replayed frame.
         */
        int onPlaySpeed();
    }

    private final PenDrawView mPenDrawView;

    public WhiteBoardView(Context context, WhiteBoardInterface pi) {
        super(context);
        mPenDrawView = new PenDrawView(context, this, pi);
        addView(mPenDrawView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPenDrawView.initBitmap(getFrameSizeObject().windowWidth, getFrameSizeObject().windowHeight);
    }

    /**
     * Hands a command to the layer: 0x0D clears the board.
     */
    public void command(int command) {
        mPenDrawView.command(command);
    }
}
