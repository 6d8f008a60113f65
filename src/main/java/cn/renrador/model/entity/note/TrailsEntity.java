package cn.renrador.model.entity.note;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔迹: one stroke of one block (page) of a note, in one colour (transparent for the rubber). A
 * stored trail keeps its points in data, 20 bytes each (see PointEntity); a trail being written
 * keeps them in its point list.
 */
@Entity
public class TrailsEntity {
    @Id(autoincrement = true)
    private Long id;
    private String block;
    private int color;
    private byte[] data;

    @Transient
    private List<PointEntity> trails;

    public TrailsEntity(Long id, String block, int color, byte[] data) {
        this.id = id;
        this.block = block;
        this.color = color;
        this.data = data;
    }

    public TrailsEntity() {
    }

    /**
     * The points, read from data the first time.
     */
    public List<PointEntity> getTrails() {
        if (trails == null) {
            trails = new ArrayList<>();
            for (int i = 0; data != null && i + 20 <= data.length; i += 20) {
                byte[] record = new byte[20];
                System.arraycopy(data, i, record, 0, 20);
                PointEntity point = new PointEntity();
                point.initPoint(record);
                trails.add(point);
            }
        }
        return trails;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
