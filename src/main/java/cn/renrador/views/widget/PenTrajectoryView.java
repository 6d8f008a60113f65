package cn.renrador.views.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.entity.note.PointEntity;
import cn.renrador.model.entity.note.TrailsEntity;
import cn.renrador.model.symbol.DeviceType;
import cn.renrador.views.utils.FrameSizeUtil;
import cn.renrador.views.view.IPenTrajectoryView;

/**
 * 轨迹板: the board a draw layer (PenDrawSimplifyView, or PenDrawView on a WhiteBoardView) writes
 * on. A finger's scene is the board itself, so the window fills the frame at scale 1. The points
 * of the stroke being written are collected into a trail, which goes back to the layer when the
 * stroke ends.
 */
public class PenTrajectoryView extends RelativeLayout implements IPenTrajectoryView {

    public enum BoardEvent {
        ON_POINT, WRITE_BAN
    }

    /**
     * What the board's user sets: the pen, the rubber (a width above 0 while it is on), and who
     * hears the board's events.
     */
    public interface PenTrajectoryInterface {
        float getPenWeight();

        int getPenColor();

        float getIsRubber();

        float getIsPenRubber();

        boolean getIsHorizontal();

        boolean getIsPressure();

        void onEvent(BoardEvent event, Object data);
    }

    private final FrameSizeUtil mFrameSize = new FrameSizeUtil();
    private TrailsEntity mTrails;

    public PenTrajectoryView(Context context) {
        super(context);
        mFrameSize.setDeviceType(DeviceType.TOUCH);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mFrameSize.frameWidth = mFrameSize.sceneWidth = w;
        mFrameSize.frameHeight = mFrameSize.sceneHeight = h;
        mFrameSize.initWindowSize(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public FrameSizeUtil getFrameSizeObject() {
        return mFrameSize;
    }

    @Override
    public boolean isWrite() {
        return true;
    }

    @Override
    public boolean isTouchWrite() {
        return true;
    }

    /**
     * Nothing on the board follows the pen; the layer shows the pen icon itself.
     */
    @Override
    public void reportPenRouteStatus(boolean isRoute, float x, float y) {
    }

    @Override
    public TrailsEntity devicePointToTrails(DevicePoint point, int color, float width, float scale, int deltaTime) {
        if (mTrails == null) {
            mTrails = new TrailsEntity();
            mTrails.setColor(color);
        }
        mTrails.getTrails().add(new PointEntity(point.getOriginalX(), point.getOriginalY(), width, deltaTime));
        if (point.isRoute()) {
            return null;
        }
        TrailsEntity trails = mTrails;
        mTrails = null;
        return trails;
    }

    /**
     * The board keeps no archive of its strokes: what was written is the layer's picture.
     */
    @Override
    public void saveTrailsEntity(TrailsEntity trailsEntity) {
    }
}
