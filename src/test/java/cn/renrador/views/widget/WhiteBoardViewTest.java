package cn.renrador.views.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A finger's stroke on the white board leaves ink; the rubber over it takes the ink away. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteBoardViewTest {
    private float rubber;

    @Test
    public void strokeLeavesInkAndTheRubberRubsItOut() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WhiteBoardView board = new WhiteBoardView(activity, new Settings());
        board.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 400, 300);

        swipe(board);
        assertTrue(inkAt(board, 200, 150));
        assertFalse(inkAt(board, 200, 100));

        rubber = 60;
        swipe(board);
        assertFalse(inkAt(board, 200, 150));
    }

    private static void swipe(View board) {
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 150, 0));
        for (int x = 60; x < 350; x += 10) {
            board.dispatchTouchEvent(MotionEvent.obtain(0, x, MotionEvent.ACTION_MOVE, x, 150, 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, 350, 150, 0));
    }

    private static boolean inkAt(View board, int x, int y) {
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(picture));
        return Color.alpha(picture.getPixel(x, y)) > 0;
    }

    private class Settings implements WhiteBoardView.WhiteBoardInterface {
        public float getPenWeight() { return 8; }
        public int getPenColor() { return Color.BLACK; }
        public float getIsRubber() { return rubber; }
        public float getIsPenRubber() { return 0; }
        public boolean getIsHorizontal() { return false; }
        public boolean getIsPressure() { return false; }
        public void onEvent(PenTrajectoryView.BoardEvent event, Object data) { }
        public void onTouchOutPoint(float x, float y, int pressure, byte state, int type) { }
        public int onPlaySpeed() { return 0; }
    }
}
