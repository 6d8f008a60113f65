package cn.renrador.model.entity.note;

import java.nio.ByteBuffer;

/**
 * 笔迹点: one point of a trail in device coordinates, with its pen width, its speed (0..1) and its
 * time since the stroke began (ms). A trail stores its points as 20-byte records: x, y, width and
 * speed as floats, then the time as an int.
 */
public class PointEntity {
    private float x;
    private float y;
    private float width;
    private float speed;
    private int time;

    public PointEntity() {
    }

    public PointEntity(float x, float y, float width, int time) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.time = time;
    }

    public void initPoint(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        x = buffer.getFloat();
        y = buffer.getFloat();
        width = buffer.getFloat();
        speed = buffer.getFloat();
        time = buffer.getInt();
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public float getSpeed() {
        return speed;
    }

    public int getTime() {
        return time;
    }
}
