package cn.renrador.model.entity.note;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 笔记块: one page of a note; its trails name it by its block key.
 */
@Entity
public class BlockEntity {
    @Id(autoincrement = true)
    private Long id;
    private String blockKey;
    private String noteKey;
    private int pageNumber;

    public BlockEntity(Long id, String blockKey, String noteKey, int pageNumber) {
        this.id = id;
        this.blockKey = blockKey;
        this.noteKey = noteKey;
        this.pageNumber = pageNumber;
    }

    public BlockEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBlockKey() {
        return blockKey;
    }

    public void setBlockKey(String blockKey) {
        this.blockKey = blockKey;
    }

    public String getNoteKey() {
        return noteKey;
    }

    public void setNoteKey(String noteKey) {
        this.noteKey = noteKey;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
