/*
 * Manages notes and their pages (blocks) and strokes (trails) in a greenDAO database, keyed by a
 * note key string. It uses either a session passed in or one opened on its own database file.
 * Notes are created with a fresh or given key, and an insert is skipped when the key is already
 * taken. Deleting a note cascades by hand to its blocks and their trails. A temporary note with
 * key "tmp" can be promoted to a real note by re-keying its blocks and renaming its file folder.
 */
package cn.renrador.views.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.renrador.model.db.BlockEntityDao;
import cn.renrador.model.db.DaoMaster;
import cn.renrador.model.db.DaoSession;
import cn.renrador.model.db.NoteEntityDao;
import cn.renrador.model.db.TrailsEntityDao;
import cn.renrador.model.entity.note.BlockEntity;
import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.model.symbol.DeviceType;
import cn.renrador.utils.FileUtils;

import java.io.File;
import java.util.List;

/**
 * 笔记管理
 */

public class NoteManageModule {
    private DaoSession mDaoSession;
    private NoteEntityDao mNoteEntityDao;

    public NoteManageModule(Context context) {
        initModule(context, null);
    }

    public NoteManageModule(Context context, DaoSession daoSession) {
        initModule(context, daoSession);
    }

    /**
     * When no session is passed, the "defaut.db" file is opened with greenDAO's DevOpenHelper, and
     * each such instance opens its own helper.
     */
    private void initModule(Context context, DaoSession daoSession) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "defaut.db");
            SQLiteDatabase db = devOpenHelper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            mDaoSession = daoMaster.newSession();
        } else {
            mDaoSession = daoSession;
        }
        mNoteEntityDao = mDaoSession.getNoteEntityDao();
    }

    //检查category标识是否有占用
    public boolean checkCategoryhaving(String noteKey) {
        // Returns true when no note uses the key, meaning the key is free, and false when one
        // exists.
        NoteEntity dbNote = mNoteEntityDao.queryBuilder().where(NoteEntityDao.Properties.NoteKey.eq(noteKey)).unique();
        return dbNote == null;
    }

    public NoteEntity createNote(String title, boolean isHorizontal, long userId) {
        // Defaults the device type to TOUCH.
        return createNote(title, isHorizontal, userId, DeviceType.TOUCH.getValue());
    }

    public NoteEntity createNote(String title, boolean isHorizontal, long userId, int deviceType) {
        NoteEntity note = new NoteEntity();
        note.setTitle(title);
        note.setNoteKey(NoteEntity.newNoteKey());
        note.setIsHorizontal(isHorizontal ? 1 : 0);
        note.setUserId(userId);
        note.setDeviceType(deviceType);
        // createNote(note) returns 0 when the key already exists, so the returned note then has ID
        // 0, and callers check for an ID greater than 0.
        long noteId = createNote(note);
        note.setNoteID(noteId);
        return note;
    }

    public NoteEntity createNote(String title, boolean isHorizontal, long userId, String noteKey, boolean isNoteKey) {
        return createNote(title, isHorizontal, userId, DeviceType.TOUCH.getValue(), noteKey, isNoteKey);
    }

    public NoteEntity createNote(String title, boolean isHorizontal, long userId, int deviceType, String noteKey, boolean isNoteKey) {
        NoteEntity note = new NoteEntity();
        note.setTitle(title);
        // isNoteKey picks between the supplied key and a newly generated one.
        if (isNoteKey) {
            note.setNoteKey(noteKey);
        } else {
            note.setNoteKey(NoteEntity.newNoteKey());
        }
        note.setIsHorizontal(isHorizontal ? 1 : 0);
        note.setUserId(userId);
        note.setDeviceType(deviceType);
        long noteId = createNote(note);
        note.setNoteID(noteId);
        return note;
    }

    public long createNote(NoteEntity note) {
        // A null note or an existing key inserts nothing and gives 0; otherwise the insert's row
        // ID is returned.
        if (note != null && getNoteEntity(note.getNoteKey()) == null) {
            return mNoteEntityDao.insert(note);
        }
        return 0;
    }

    public boolean deleteNote(String noteKey) {
        if (!TextUtils.isEmpty(noteKey)) {
            // The note row is deleted first. Blocks are then listed by the same key, each block's
            // trails are deleted by block key, and the blocks go last. Entities already cached in
            // the session are not detached. An empty key deletes nothing, and the result is always
            // true.
            mNoteEntityDao.queryBuilder().where(NoteEntityDao.Properties.NoteKey.eq(noteKey)).buildDelete().executeDeleteWithoutDetachingEntities();
            BlockEntityDao blockEntityDao = mDaoSession.getBlockEntityDao();
            TrailsEntityDao trailsEntityDao = mDaoSession.getTrailsEntityDao();
            List<BlockEntity> blockEntityList = blockEntityDao.queryBuilder().where(BlockEntityDao.Properties.NoteKey.eq(noteKey)).list();
            for (BlockEntity block : blockEntityList) {
                trailsEntityDao.queryBuilder().where(TrailsEntityDao.Properties.Block.eq(block.getBlockKey())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            blockEntityDao.deleteInTx(blockEntityList);

        }
        return true;
    }

    public List<NoteEntity> getAllNotes() {
        // Newest-updated notes come first.
        return mNoteEntityDao.queryBuilder().orderDesc(NoteEntityDao.Properties.UpdateTime).list();
    }

    public BlockEntity getBlockByNoteKeyAndPageNumber(String noteKey, int pageNumber) {
        // Returns the single block for this note and page, or null.
        return mDaoSession.getBlockEntityDao().queryBuilder().where(BlockEntityDao.Properties.NoteKey.eq(noteKey),
                BlockEntityDao.Properties.PageNumber.eq(pageNumber)).limit(1).unique();
    }

    public List<BlockEntity> getNoteBlockList(String noteKey) {
        List<BlockEntity> blockEntities = null;
        if (!TextUtils.isEmpty(noteKey)) {
            BlockEntityDao blockEntityDao = mDaoSession.getBlockEntityDao();
            // Sorted from highest page number down. An empty key gives null, not an empty list.
            blockEntities = blockEntityDao.queryBuilder().where(BlockEntityDao.Properties.NoteKey.eq(noteKey)).orderDesc(BlockEntityDao.Properties.PageNumber).list();
        }
        return blockEntities;
    }

    public NoteEntity getNoteEntity(String noteKey) {
        return mNoteEntityDao.queryBuilder().where(NoteEntityDao.Properties.NoteKey.eq(noteKey)).limit(1).unique();
    }

    public List<NoteEntity> getNoteLately() {
        // Passes the current Unix time in seconds, so the query below returns the notes updated
        // before now.
        return getNotes((int) (System.currentTimeMillis() / 1000));
    }

    public List<NoteEntity> getNotes(int serverTime) {
        return getNotes(serverTime, 20);
    }

    public List<NoteEntity> getNotes(int serverTime, int offset) {
        // The offset argument is used as the row limit: at most that many notes with UpdateTime
        // strictly below serverTime, newest first.
        return mNoteEntityDao.queryBuilder().where(NoteEntityDao.Properties.UpdateTime.lt(serverTime)).orderDesc(NoteEntityDao.Properties.UpdateTime).limit(offset).list();
    }

    public void moveNoteTrails(String tmpKey, String noteKey) {
        if (TextUtils.isEmpty(tmpKey) || TextUtils.isEmpty(noteKey)) return;
        // Raw SQL moves every block row from tmpKey to noteKey. Trails are found by block key, so
        // they follow their blocks unchanged.
        mDaoSession.getBlockEntityDao().getDatabase().execSQL("update " + "BLOCK_ENTITY" + " set " + BlockEntityDao.Properties.NoteKey.columnName + "=? where " +
                BlockEntityDao.Properties.NoteKey.columnName + "=?", new Object[]{noteKey, tmpKey});
    }

    /**
     * 将临时笔记保存为新笔记
     *
     * @param noteTitle 新笔记标题
     * @param userId    用户ID(临时笔记存在时使用其用户ID)
     * @param root      临时文件所在的根目录
     * @return 新笔记，创建失败时为null
     */
    public NoteEntity tmpSaveToNote(String noteTitle, long userId, String root) {
        NoteEntity tmpNote = getNoteEntity("tmp");
        int tmpDeviceType = 0;
        // If a temporary note exists, its user ID and device type replace the given user ID.
        if (tmpNote != null && tmpNote.getNoteID() > 0) {
            userId = tmpNote.getUserId();
            tmpDeviceType = tmpNote.getDeviceType();
        }
        NoteEntity note = createNote(noteTitle, false, userId, tmpDeviceType);
        if (note != null && note.getNoteID() > 0) {
            // Blocks must be re-keyed before deleteNote("tmp"). Otherwise that delete would find
            // them and remove their trails too.
            moveNoteTrails("tmp", note.getNoteKey());
            if (!TextUtils.isEmpty(root)) {
                // root is joined directly to the folder name, so it needs a trailing separator:
                // the folder root + "tmp" is renamed to root + the new key.
                FileUtils.fileRename(root + "tmp" + File.separator, root + note.getNoteKey() + File.separator);
            }
            deleteNote("tmp");
            return note;
        }
        return null;
    }
}
