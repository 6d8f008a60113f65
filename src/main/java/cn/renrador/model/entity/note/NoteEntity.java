package cn.renrador.model.entity.note;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.UUID;

/**
 * 笔记: a note of one user, written with one device, made of blocks (pages). Its key names it to
 * its blocks; the update time is in seconds.
 */
@Entity
public class NoteEntity {
    @Id(autoincrement = true)
    private Long noteID;
    private String noteKey;
    private String title;
    private long userId;
    private int deviceType;
    private int isHorizontal;
    private int updateTime = (int) (System.currentTimeMillis() / 1000);

    public NoteEntity(Long noteID, String noteKey, String title, long userId, int deviceType, int isHorizontal,
            int updateTime) {
        this.noteID = noteID;
        this.noteKey = noteKey;
        this.title = title;
        this.userId = userId;
        this.deviceType = deviceType;
        this.isHorizontal = isHorizontal;
        this.updateTime = updateTime;
    }

    public NoteEntity() {
    }

    public static String newNoteKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public Long getNoteID() {
        return noteID;
    }

    public void setNoteID(Long noteID) {
        this.noteID = noteID;
    }

    public String getNoteKey() {
        return noteKey;
    }

    public void setNoteKey(String noteKey) {
        this.noteKey = noteKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getIsHorizontal() {
        return isHorizontal;
    }

    public void setIsHorizontal(int isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }
}
