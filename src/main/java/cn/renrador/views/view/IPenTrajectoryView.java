package cn.renrador.views.view;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.entity.note.TrailsEntity;
import cn.renrador.views.utils.FrameSizeUtil;

/**
 * The board a draw layer writes on: its frame and scene sizes, whether it may be written on, and
 * the trails its strokes make.
 */
public interface IPenTrajectoryView {
    FrameSizeUtil getFrameSizeObject();

    boolean isWrite();

    /**
     * Whether a finger writes (the rubber always does).
     */
    boolean isTouchWrite();

    /**
     * The pen is writing (true) or has lifted (false) at this window point.
     */
    void reportPenRouteStatus(boolean isRoute, float x, float y);

    /**
     * Adds a drawn point to the stroke being written; returns the whole trail once the point ends
     * the stroke, else null.
     */
    TrailsEntity devicePointToTrails(DevicePoint point, int color, float width, float scale, int deltaTime);

    void saveTrailsEntity(TrailsEntity trailsEntity);
}
